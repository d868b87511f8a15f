/*
 * Binds the activity_course_detail layout to typed fields for a JzvdStd player, placeholder frame
 * and image, recommendation list, SlidingTabLayout, CustomViewPager and three text views. The
 * inflate overloads create the tree and pass its root to bind. bind resolves every id in
 * field-name order, wraps the included title in LayoutTitleBinding, and constructs the binding
 * only after all eleven child lookups succeed. If any lookup finds nothing, bind throws and names
 * the first missing id. No field is ever null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.zennevik.life.R;
import com.zennevik.life.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 课程详情
 */
public final class ActivityCourseDetailBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flHolder;

    @NonNull
    public final ImageView ivHolder;

    @NonNull
    public final JzvdStd jzVideo;

    /**
     * Nested binding for the included title layout, built by LayoutTitleBinding.bind in bind.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout llRecommend;

    @NonNull
    public final RecyclerView rvRecommend;

    /**
     * Declared as SlidingTabLayout, so bind's lookup throws ClassCastException if the view with
     * that id is some other class.
     */
    @NonNull
    public final SlidingTabLayout slidingTab;

    @NonNull
    public final TextView tvCollegaTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final CustomViewPager viewpager;

    /**
     * Private constructor; only bind calls it, and only with views it has already checked for
     * null.
     */
    private ActivityCourseDetailBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flHolder, @NonNull ImageView ivHolder,
            @NonNull JzvdStd jzVideo, @NonNull LayoutTitleBinding layoutTitle,
            @NonNull LinearLayout llRecommend, @NonNull RecyclerView rvRecommend,
            @NonNull SlidingTabLayout slidingTab, @NonNull TextView tvCollegaTitle,
            @NonNull TextView tvDesc, @NonNull TextView tvDuration,
            @NonNull CustomViewPager viewpager) {
        this.rootView = rootView;
        this.flHolder = flHolder;
        this.ivHolder = ivHolder;
        this.jzVideo = jzVideo;
        this.layoutTitle = layoutTitle;
        this.llRecommend = llRecommend;
        this.rvRecommend = rvRecommend;
        this.slidingTab = slidingTab;
        this.tvCollegaTitle = tvCollegaTitle;
        this.tvDesc = tvDesc;
        this.tvDuration = tvDuration;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that inflates detached, with no parent to resolve layout parameters
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the attachToParent flag is applied separately below.
        // A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the code after the block can report which one
        // failed.
        int id;
        // Each failed lookup leaves the block at once, so later views are never searched. If
        // slidingTab and viewpager are both absent, only slidingTab is named.
        missingId: {
            id = R.id.fl_holder;
            FrameLayout flHolder = rootView.findViewById(id);
            if (flHolder == null) {
                break missingId;
            }

            id = R.id.iv_holder;
            ImageView ivHolder = rootView.findViewById(id);
            if (ivHolder == null) {
                break missingId;
            }

            id = R.id.jz_video;
            JzvdStd jzVideo = rootView.findViewById(id);
            if (jzVideo == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The include is stored as a LayoutTitleBinding, not as a View.
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.ll_recommend;
            LinearLayout llRecommend = rootView.findViewById(id);
            if (llRecommend == null) {
                break missingId;
            }

            id = R.id.rv_recommend;
            RecyclerView rvRecommend = rootView.findViewById(id);
            if (rvRecommend == null) {
                break missingId;
            }

            id = R.id.slidingTab;
            SlidingTabLayout slidingTab = rootView.findViewById(id);
            if (slidingTab == null) {
                break missingId;
            }

            id = R.id.tv_collega_title;
            TextView tvCollegaTitle = rootView.findViewById(id);
            if (tvCollegaTitle == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            // The assignment to CustomViewPager casts the found view. A plain view with this id
            // would throw ClassCastException instead of breaking.
            id = R.id.viewpager;
            CustomViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // Runs only when every lookup above found its view. The root is cast to LinearLayout,
            // which throws if the layout root is another type.
            return new ActivityCourseDetailBinding((LinearLayout) rootView, flHolder, ivHolder,
                    jzVideo, binding_layoutTitle, llRecommend, rvRecommend, slidingTab,
                    tvCollegaTitle, tvDesc, tvDuration, viewpager);
        }
        // Only reached by a break. The id of the failed lookup is turned into its
        // package:type/entry name for the message, for example ending in id/viewpager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
