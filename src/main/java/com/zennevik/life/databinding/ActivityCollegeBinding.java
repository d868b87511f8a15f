/*
 * Binds the college screen: a banner image, the included title section, a SlidingTabLayout and a
 * ViewPager. Both inflate overloads build the activity_college tree and pass it to bind. bind
 * looks up each view by id, wraps the title in its own binding, and only then calls the private
 * constructor. A missing required view ends bind with a NullPointerException that names its
 * resource.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zennevik.life.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityCollegeBinding implements ViewBinding {
  /**
   * Root of the tree, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Nested binding for the included title, not the raw included view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final SlidingTabLayout slidingTab;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCollegeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull SlidingTabLayout slidingTab,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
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
  public static ActivityCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root. The explicit addView below does so only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ActivityCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is iv_banner, layoutTitle, slidingTab, viewpager. The first view missing in that
    // order is the one named in the exception.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Made before slidingTab is looked up, so any failure inside the nested bind surfaces ahead
      // of a missing tab strip or pager.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.slidingTab;
      // The type is inferred from the assignment. A non-SlidingTabLayout view under this id throws
      // ClassCastException rather than breaking out.
      SlidingTabLayout slidingTab = rootView.findViewById(id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // This binding does not link the tab strip to the pager; it only hands over both references.
      return new ActivityCollegeBinding((LinearLayout) rootView, ivBanner, binding_layoutTitle,
          slidingTab, viewpager);
    }
    // If iv_banner and layoutTitle are found but slidingTab is not, the lookup id holds
    // slidingTab's id, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
