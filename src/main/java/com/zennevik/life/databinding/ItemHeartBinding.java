/*
 * Binds the item_heart layout, whose whole content is a single ImageView root, exposed as both
 * rootView and iv. bind does no child lookup; it checks that the root is present and casts it.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ItemHeartBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView iv;

  private ItemHeartBinding(@NonNull ImageView rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the ImageView root, which bind uses directly.
    View root = inflater.inflate(R.layout.item_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name, since @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than ImageView causes a ClassCastException here.
    ImageView iv = (ImageView) rootView;

    return new ItemHeartBinding((ImageView) rootView, iv);
  }
}
