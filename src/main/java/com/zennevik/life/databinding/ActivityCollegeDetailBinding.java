/*
 * Wraps the activity_college_detail layout so callers reach its views through typed final fields
 * instead of repeated findViewById calls. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required child by id, wraps the included title view in a
 * LayoutTitleBinding, and passes everything to the private constructor. An instance is built only
 * after every lookup succeeds, so no field is null. A missing view ends bind with an exception
 * that names the first absent id.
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

public final class ActivityCollegeDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it has to be a LinearLayout because bind casts the view it is
     * given to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final FrameLayout flHolder;

    @NonNull
    public final ImageView ivHolder;

    @NonNull
    public final JzvdStd jzVideo;

    /**
     * Holds a nested binding for the included title layout rather than a plain View, so that
     * layout's own children are reached through this object.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout llRecommend;

    @NonNull
    public final RecyclerView rvRecommend;

    @NonNull
    public final TextView tvCollegaTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDuration;

    /**
     * Private, so instances come only from bind, which passes an argument here only after it was
     * found in the tree.
     */
    private ActivityCollegeDetailBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContent, @NonNull FrameLayout flHolder,
            @NonNull ImageView ivHolder, @NonNull JzvdStd jzVideo,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llRecommend,
            @NonNull RecyclerView rvRecommend, @NonNull TextView tvCollegaTitle,
            @NonNull TextView tvDesc, @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.flHolder = flHolder;
        this.ivHolder = ivHolder;
        this.jzVideo = jzVideo;
        this.layoutTitle = layoutTitle;
        this.llRecommend = llRecommend;
        this.rvRecommend = rvRecommend;
        this.tvCollegaTitle = tvCollegaTitle;
        this.tvDesc = tvDesc;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollegeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollegeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are built for it. False stops
        // the inflater from attaching, because attaching is done just below. When attachToParent
        // is true, parent must not be null or addView fails.
        View root = inflater.inflate(R.layout.activity_college_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollegeDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break out of the block it still holds the id of the
        // view that was not found.
        int id;
        // Lookups run in field-name order and stop at the first miss. If both fl_holder and
        // tv_desc are absent, only fl_holder is reported.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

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
            // Stores the result of LayoutTitleBinding.bind rather than the raw include view, which
            // matches the type of the layoutTitle field.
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

            // Reached only after every lookup above succeeded. The cast throws ClassCastException
            // if the layout's root is not a LinearLayout.
            return new ActivityCollegeDetailBinding((LinearLayout) rootView, flContent, flHolder,
                    ivHolder, jzVideo, binding_layoutTitle, llRecommend, rvRecommend,
                    tvCollegaTitle, tvDesc, tvDuration);
        }
        // Reached only through a break. getResourceName turns the stored id into
        // package:type/entry form, so a missing fl_content gives a message ending in
        // id/fl_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
