package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivityMineDistributionBinding implements ViewBinding {
  /**
   * Private and exposed as LinearLayout through getRoot; this type matches the cast in bind, so a
   * different root element in the layout makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView ivFreezeRewardInfo;

  /**
   * Holds the included title bar's own binding rather than its root view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llFreezeReward;

  @NonNull
  public final LinearLayout llMinePerformance;

  @NonNull
  public final LinearLayout llMineTeam;

  @NonNull
  public final LinearLayout llMoreReward;

  @NonNull
  public final LinearLayout llPromotionPoster;

  @NonNull
  public final TextView tvFreezeReward;

  @NonNull
  public final TextView tvMoreReward;

  @NonNull
  public final TextView tvTodayReward;

  @NonNull
  public final TextView tvTotalReward;

  /**
   * Thirteen arguments, passed straight from bind in lookup order. The parameter order must stay
   * aligned with the fields because several share a type; with five LinearLayouts, swapping two
   * would still compile.
   */
  private ActivityMineDistributionBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull ImageView ivFreezeRewardInfo, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout llFreezeReward, @NonNull LinearLayout llMinePerformance,
      @NonNull LinearLayout llMineTeam, @NonNull LinearLayout llMoreReward,
      @NonNull LinearLayout llPromotionPoster, @NonNull TextView tvFreezeReward,
      @NonNull TextView tvMoreReward, @NonNull TextView tvTodayReward,
      @NonNull TextView tvTotalReward) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivFreezeRewardInfo = ivFreezeRewardInfo;
    this.layoutTitle = layoutTitle;
    this.llFreezeReward = llFreezeReward;
    this.llMinePerformance = llMinePerformance;
    this.llMineTeam = llMineTeam;
    this.llMoreReward = llMoreReward;
    this.llPromotionPoster = llPromotionPoster;
    this.tvFreezeReward = tvFreezeReward;
    this.tvMoreReward = tvMoreReward;
    this.tvTodayReward = tvTodayReward;
    this.tvTotalReward = tvTotalReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView gives the same tree as attaching during
   * inflation, while a non-null parent still supplies layout parameters; with attachToParent true,
   * a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityMineDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineDistributionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    // Twelve lookups and one nested bind run in sequence; each check stops at the first null, so
    // later views are never searched.
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv_freeze_reward_info;
      ImageView ivFreezeRewardInfo = rootView.findViewById(id);
      if (ivFreezeRewardInfo == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built before ll_freeze_reward is searched, so the nested binding exists for the rest of
      // the chain but is discarded if a later view turns out missing.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_freeze_reward;
      LinearLayout llFreezeReward = rootView.findViewById(id);
      if (llFreezeReward == null) {
        break missingId;
      }

      id = R.id.ll_mine_performance;
      LinearLayout llMinePerformance = rootView.findViewById(id);
      if (llMinePerformance == null) {
        break missingId;
      }

      id = R.id.ll_mine_team;
      LinearLayout llMineTeam = rootView.findViewById(id);
      if (llMineTeam == null) {
        break missingId;
      }

      id = R.id.ll_more_reward;
      LinearLayout llMoreReward = rootView.findViewById(id);
      if (llMoreReward == null) {
        break missingId;
      }

      id = R.id.ll_promotion_poster;
      LinearLayout llPromotionPoster = rootView.findViewById(id);
      if (llPromotionPoster == null) {
        break missingId;
      }

      id = R.id.tv_freeze_reward;
      TextView tvFreezeReward = rootView.findViewById(id);
      if (tvFreezeReward == null) {
        break missingId;
      }

      id = R.id.tv_more_reward;
      TextView tvMoreReward = rootView.findViewById(id);
      if (tvMoreReward == null) {
        break missingId;
      }

      id = R.id.tv_today_reward;
      TextView tvTodayReward = rootView.findViewById(id);
      if (tvTodayReward == null) {
        break missingId;
      }

      id = R.id.tv_total_reward;
      TextView tvTotalReward = rootView.findViewById(id);
      if (tvTotalReward == null) {
        break missingId;
      }

      return new ActivityMineDistributionBinding((LinearLayout) rootView, btn, ivFreezeRewardInfo,
          binding_layoutTitle, llFreezeReward, llMinePerformance, llMineTeam, llMoreReward,
          llPromotionPoster, tvFreezeReward, tvMoreReward, tvTodayReward, tvTotalReward);
    }
    // getResourceName yields "package:type/entry", e.g. "com.zennevik.life:id/btn" when btn is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
