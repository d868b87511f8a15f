/*
 * Binds fragment_tab_category: a LinearLayout root with a FrameLayout, an ImageView and a
 * CommonTabLayout beneath it. bind finds the three views in order and passes them, with the cast
 * root, to the private constructor. inflate only builds the tree and delegates to bind.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;
import com.flyco.tablayout.CommonTabLayout;

public final class FragmentTabCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final CommonTabLayout tabLayout;

  private FragmentTabCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivSearch,
      @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the flag below, so the
    // returned root is always the inflated view.
    View root = inflater.inflate(R.layout.fragment_tab_category, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // This id constant is tabLayout in camel case, unlike the snake_case ids around it, so it
      // must match the layout's android:id exactly or the lookup returns null.
      id = R.id.tabLayout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Casting the root after the lookups means a wrong root type surfaces as ClassCastException
      // only when all three children exist.
      return new FragmentTabCategoryBinding((LinearLayout) rootView, flContent, ivSearch, tabLayout);
    }
    // id names the first of fl_content, iv_search or tabLayout that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
