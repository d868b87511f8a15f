/*
 * Binds fragment_promotion_reward: a SmartRefreshLayout root with a RecyclerView and four
 * TextViews beneath it. inflate builds the tree, and bind checks each child by id in turn, reusing
 * the root as the refresh field. The first child not found aborts with a NullPointerException
 * naming its resource. The binding keeps direct references to the live views, so changes made
 * through it show on screen without another lookup.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPromotionRewardBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvPointMoney;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserPoints;

  private FragmentPromotionRewardBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView tvAward, @NonNull TextView tvPointMoney, @NonNull TextView tvTotal,
      @NonNull TextView tvUserPoints) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvAward = tvAward;
    this.tvPointMoney = tvPointMoney;
    this.tvTotal = tvTotal;
    this.tvUserPoints = tvUserPoints;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate is detached, so the parent only supplies layout params. The flag then decides
    // whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promotion_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root doubles as refresh. A root that is not a SmartRefreshLayout fails here with
      // ClassCastException, before any TextView is checked.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      // The four TextViews are checked in this order: tv_award, tv_point_money, tv_total,
      // tv_user_points. For example, with tv_point_money and tv_user_points both absent, the error
      // names only tv_point_money.
      id = R.id.tv_award;
      TextView tvAward = rootView.findViewById(id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_point_money;
      TextView tvPointMoney = rootView.findViewById(id);
      if (tvPointMoney == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_user_points;
      TextView tvUserPoints = rootView.findViewById(id);
      if (tvUserPoints == null) {
        break missingId;
      }

      // This cast repeats the one made for refresh and cannot fail at this point.
      return new FragmentPromotionRewardBinding((SmartRefreshLayout) rootView, recycler, refresh,
          tvAward, tvPointMoney, tvTotal, tvUserPoints);
    }
    // id still holds the id of the lookup that returned null, which is either recycler or one of
    // the four TextViews.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
