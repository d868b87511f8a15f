/*
 * Holds the views of the fragment_bonus_reward layout, whose root is a SmartRefreshLayout wrapping
 * a RecyclerView and four text views. inflate creates the tree and hands the root to bind. bind
 * looks up each child by id in declaration order, reuses the root as the refresh field, and either
 * returns a full binding or throws naming the first id it could not find.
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

public final class FragmentBonusRewardBinding implements ViewBinding {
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

  private FragmentBonusRewardBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentBonusRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means a non-null parent only supplies
    // layout params unless attaching is requested. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_bonus_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // refresh is not a child lookup but the root itself, so refresh and getRoot return the same
      // object. A root of any other type fails this cast with ClassCastException.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      // If recycler and tv_award are found but tv_point_money is missing, id equals
      // R.id.tv_point_money at the break and the exception names it. tv_total and tv_user_points
      // are then never checked.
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

      // rootView is passed twice in effect, once as the root and once through refresh.
      return new FragmentBonusRewardBinding((SmartRefreshLayout) rootView, recycler, refresh,
          tvAward, tvPointMoney, tvTotal, tvUserPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
