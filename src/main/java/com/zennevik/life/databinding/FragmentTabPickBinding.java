/*
 * Binds the fragment_tab_pick layout. Either inflate overload builds the tree and passes its root
 * to bind, which finds the SlidingTabLayout, TextView and ViewPager by id. bind then constructs
 * the immutable holder or throws, naming the first id not found. The root must be a LinearLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.zennevik.life.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentTabPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout slidingTab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  private FragmentTabPickBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout slidingTab, @NonNull TextView tvTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.slidingTab = slidingTab;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the returned view is this layout's own
    // root and bind searches it; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_tab_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPickBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in the order slidingTab, tv_title, viewpager. If the last two were both missing,
      // only tv_title would appear in the exception.
      id = R.id.slidingTab;
      SlidingTabLayout slidingTab = (SlidingTabLayout) rootView.findViewById(id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even after all
      // three children were found.
      return new FragmentTabPickBinding((LinearLayout) rootView, slidingTab, tvTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
