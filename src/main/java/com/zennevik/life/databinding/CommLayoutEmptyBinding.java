/*
 * Binds the comm_layout_empty layout to a FrameLayout root with the ImageView ivIcon, the
 * LinearLayout llContent and the TextView tvTip; it has no title child. inflate creates the tree
 * and passes it to bind. bind looks up iv_icon, ll_content and tv_tip in that order and returns
 * the holder, or throws naming the first absent id.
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

public final class CommLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so each instance comes from bind with all three views already found.
   */
  private CommLayoutEmptyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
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
  public static CommLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root has no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use its layout params. The root is
    // added to parent only in the branch below.
    View root = inflater.inflate(R.layout.comm_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommLayoutEmptyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    missingId: {
      // Lookup order decides the reported id: with iv_icon and tv_tip both absent, the block
      // breaks at iv_icon.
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

      // Unlike the activity bindings in this package, the root is cast to FrameLayout, so the
      // layout's top element must be a FrameLayout.
      return new CommLayoutEmptyBinding((FrameLayout) rootView, ivIcon, llContent, tvTip);
    }
    // Reached only after a break, so id names the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
