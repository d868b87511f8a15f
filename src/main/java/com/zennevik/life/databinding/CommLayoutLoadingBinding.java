/*
 * Holds the views of the comm_layout_loading layout. inflate builds the view tree from that layout
 * and passes its root to bind, which finds the content container and the tip text view and stores
 * them in final fields. Callers can inflate a new tree or bind a root they already have, then use
 * the public fields and getRoot.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class CommLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTip;

  private CommLayoutLoadingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching happens below only on request. A non-null
    // parent still supplies the layout params, and parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.comm_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommLayoutLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // The cast throws ClassCastException when the root is not a FrameLayout, even if both child
      // views were found.
      return new CommLayoutLoadingBinding((FrameLayout) rootView, llContent, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
