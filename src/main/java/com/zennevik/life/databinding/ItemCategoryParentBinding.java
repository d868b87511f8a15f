/*
 * Binds the item_category_parent layout, whose root is itself the only exposed view, a TextView.
 * bind does no child lookup, and both rootView and tvParent refer to the same object.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ItemCategoryParentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvParent;

  private ItemCategoryParentBinding(@NonNull TextView rootView, @NonNull TextView tvParent) {
    this.rootView = rootView;
    this.tvParent = tvParent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryParentBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check gives a named
    // error for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the target view, so a root that is not a TextView fails here with
    // ClassCastException.
    TextView tvParent = (TextView) rootView;

    return new ItemCategoryParentBinding((TextView) rootView, tvParent);
  }
}
