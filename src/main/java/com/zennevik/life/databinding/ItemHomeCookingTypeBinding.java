/*
 * Binds the item_home_cooking_type layout, a LinearLayout with a SquareImageView icon and a title
 * TextView. The inflate overloads lead to bind, optionally after adding the root to a parent. bind
 * looks up iv_icon and then tv_title, returns the binding only if both are found, and otherwise
 * throws a NullPointerException whose message is the missing ID's resource name.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;
import com.zennevik.life.widget.SquareImageView;

public final class ItemHomeCookingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeCookingTypeBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCookingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no container layout params, left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCookingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false flag gives parent-based layout params but still returns this
    // layout's root.
    View root = inflater.inflate(R.layout.item_home_cooking_type, parent, false);
    if (attachToParent) {
      // Only valid when parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCookingTypeBinding bind(@NonNull View rootView) {
    // Keep the ID being looked up so a missing view can be named in the error.
    int id;
    // Breaking out skips straight to the error with id still naming the failed lookup, e.g.
    // R.id.iv_icon when the icon is absent.
    missingId: {
      id = R.id.iv_icon;
      // If the view with iv_icon is not a SquareImageView, this cast throws ClassCastException
      // before the null check runs.
      SquareImageView ivIcon = (SquareImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws here.
      return new ItemHomeCookingTypeBinding((LinearLayout) rootView, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
