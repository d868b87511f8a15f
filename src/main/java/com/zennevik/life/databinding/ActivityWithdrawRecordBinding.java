/*
 * Binds the activity_withdraw_record layout: a LinearLayout root with the title view wrapped by
 * LayoutTitleBinding, a SlidingTabLayout named slidingTab, and a ViewPager named viewpager.
 * inflate builds the tree and passes it to bind. bind requires all three views in the order
 * layoutTitle, slidingTab, viewpager. It returns the holder, or throws with the resource name of
 * the first view that is missing.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zennevik.life.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final SlidingTabLayout slidingTab;

  @NonNull
  public final ViewPager viewpager;

  private ActivityWithdrawRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull SlidingTabLayout slidingTab,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.slidingTab = slidingTab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only guides the layout params; the root is attached by addView below,
    // not by the inflater.
    View root = inflater.inflate(R.layout.activity_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    missingId: {
      // The title is checked first, so a layout missing both layoutTitle and viewpager reports
      // layoutTitle.
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.slidingTab;
      // The typed assignment casts the found view, so a view under slidingTab that is not a
      // SlidingTabLayout throws ClassCastException instead of counting as missing.
      SlidingTabLayout slidingTab = rootView.findViewById(id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only once all three lookups are non-null; the root must be a LinearLayout for the
      // cast to succeed.
      return new ActivityWithdrawRecordBinding((LinearLayout) rootView, binding_layoutTitle,
          slidingTab, viewpager);
    }
    // The thrown message is built from the id left by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
