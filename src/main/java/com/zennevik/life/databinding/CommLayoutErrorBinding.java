/*
 * Binds the comm_layout_error layout to a FrameLayout root with the ImageView ivIcon, the
 * LinearLayout llContent and the TextView tvTip. It has the same field shape and ids as the
 * empty-state binding but inflates its own layout. inflate builds the tree and hands it to bind.
 * bind checks iv_icon, ll_content and tv_tip in order, then returns the holder or throws with the
 * first missing id's name.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class CommLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances are built only by bind after every lookup succeeds.
   */
  private CommLayoutErrorBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llContent, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned without being attached or sized for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the layout is comm_layout_error, so ids shared with comm_layout_empty resolve inside
    // this tree only.
    View root = inflater.inflate(R.layout.comm_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommLayoutErrorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    missingId: {
      // Checks run in field order. If ll_content and tv_tip are both missing, the break comes at
      // ll_content and that id is reported.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The FrameLayout cast requires the error layout's top element to be a FrameLayout,
      // otherwise ClassCastException is thrown here.
      return new CommLayoutErrorBinding((FrameLayout) rootView, ivIcon, llContent, tvTip);
    }
    // The resource name, not the integer id, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
