/*
 * Binds the item_spec layout, whose root is itself the single TextView, so tvSpec and the root are
 * the same view and no child lookup or missing-ID report is needed.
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

public final class ItemSpecBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpec;

  private ItemSpecBinding(@NonNull TextView rootView, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would pass through and yield a
    // holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a TextView.
    TextView tvSpec = (TextView) rootView;

    return new ItemSpecBinding((TextView) rootView, tvSpec);
  }
}
