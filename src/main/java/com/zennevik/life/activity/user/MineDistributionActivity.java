/*
 * Shows the distribution summary screen: initView styles the title bar and asks the server once
 * for the reward figures, and initEvent links each entry on the page to its own detail screen. The
 * request result is the only data the screen holds. Its success callback writes four amounts into
 * text views, and when the response has no data or fails, those views keep the values from the
 * layout.
 */
package com.zennevik.life.activity.user;

import android.content.Intent;
import android.os.Bundle;

import com.zennevik.life.R;
import com.zennevik.life.activity.basic.SharePosterActivity;
import com.zennevik.life.activity.basic.SinglePageDetailActivity;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityMineDistributionBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.DistributionIndex;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 我的分销页
 */
public class MineDistributionActivity extends BaseActivity<ActivityMineDistributionBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.mine_distribution_title);
        mBinding.layoutTitle.tvRight.setText(R.string.mine_distribution_rule);

        loadIndex();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        // The right-hand title text opens a single detail page chosen by the fixed id "4", the
        // same screen that is used with id "2" for the frozen reward entry below.
        mBinding.layoutTitle.tvRight.setOnClickListener(v -> startActivity(SinglePageDetailActivity.actionToActivity(mContext, "4")));
        mBinding.llMoreReward.setOnClickListener(v -> startActivity(new Intent(mContext, MoreRewardActivity.class)));
        mBinding.llMinePerformance.setOnClickListener(v -> startActivity(new Intent(mContext, MinePerformanceActivity.class)));
        mBinding.llMineTeam.setOnClickListener(v -> startActivity(new Intent(mContext, MineTeamActivity.class)));
        mBinding.llPromotionPoster.setOnClickListener(v -> startActivity(new Intent(mContext, SharePosterActivity.class)));
        mBinding.llFreezeReward.setOnClickListener(v -> startActivity(SinglePageDetailActivity.actionToActivity(mContext, "2")));
        // The bottom button and the poster entry both open the same share poster screen.
        mBinding.btn.setOnClickListener(v -> startActivity(new Intent(mContext, SharePosterActivity.class)));
    }

    private void loadIndex() {
        String url = "https://wapapp.mall.example/api/Distribut/index";
        // Any request still pending under this URL tag is cancelled first, so if loading is
        // triggered again, only the newest response updates the views.
        OkGo.getInstance().cancelTag(url);
        OkGo.<BaseTResp<DistributionIndex>>post(url).tag(url).execute(new JsonCallback<BaseTResp<DistributionIndex>>() {
            @Override
            public void onSuccess(Response<BaseTResp<DistributionIndex>> response) {
                DistributionIndex data = response.body().data;
                // When data is null, the text views are left untouched rather than cleared.
                if (data != null) {
                    // The fields are set as received, so the server decides how the amounts are
                    // formatted.
                    mBinding.tvTotalReward.setText(data.commission);
                    mBinding.tvFreezeReward.setText(data.freeze_money);
                    mBinding.tvMoreReward.setText(data.other_award);
                    mBinding.tvTodayReward.setText(data.today_award);
                }
            }

            @Override
            public void onError(Response<BaseTResp<DistributionIndex>> response) {
                // Failures get only the shared callback handling and change nothing on this
                // screen.
                super.onError(response);
            }
        });
    }
}
