/*
 * Binds the activity_vip_set_meal_detail layout: a LinearLayout root with the title view wrapped
 * by LayoutTitleBinding, the LinearLayout llInfo, a RecyclerView, a SmartRefreshLayout named
 * refresh, and the TextView tvTotal. inflate builds the tree and passes it to bind. bind requires
 * all five children before it constructs the holder, and throws with the name of the first absent
 * one. getRoot returns the LinearLayout root for use as the content view.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVipSetMealDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvTotal;

  private ActivityVipSetMealDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llInfo,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llInfo = llInfo;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipSetMealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the inflated root has no container and no inherited layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipSetMealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; whether the root is added to it depends on
    // attachToParent below.
    View root = inflater.inflate(R.layout.activity_vip_set_meal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipSetMealDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    missingId: {
      // Five lookups follow in a fixed order: layoutTitle, ll_info, recycler, refresh, tv_total.
      // id is overwritten before each one. If recycler and tv_total are both absent, id is left at
      // R.id.recycler and the message reports recycler.
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Assigning to a SmartRefreshLayout local casts the generic findViewById result, so a view
      // with this id but another class throws ClassCastException instead of being reported
      // missing.
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // All five locals are non-null here, which matches the @NonNull contract on the fields.
      return new ActivityVipSetMealDetailBinding((LinearLayout) rootView, binding_layoutTitle,
          llInfo, recycler, refresh, tvTotal);
    }
    // The message carries the failing view's resource name, so the layout entry to fix can be
    // found directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
