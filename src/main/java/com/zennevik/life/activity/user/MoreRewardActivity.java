/*
 * Shows the reward breakdown screen as four swipeable reward tabs, with titles matched to the
 * pages by position from a string array. A caller picks the starting tab through the pos extra
 * that actionToActivity sets. Without that extra, for example when the screen is opened with a
 * plain Intent, the first tab is shown.
 */
package com.zennevik.life.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennevik.life.R;
import com.zennevik.life.activity.basic.SinglePageDetailActivity;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.base.BaseViewPagerAdapter;
import com.zennevik.life.databinding.ActivityMoreRewardBinding;
import com.zennevik.life.fragment.BonusRewardFragment;
import com.zennevik.life.fragment.PlayRewardFragment;
import com.zennevik.life.fragment.PromotionRewardFragment;
import com.zennevik.life.fragment.TeamRewardFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 更多奖励页
 */
public class MoreRewardActivity extends BaseActivity<ActivityMoreRewardBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.more_reward_title);
        mBinding.layoutTitle.tvRight.setText(R.string.more_reward_info);

        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager());
        // Fragment order must match the order of the MoreRewardTabs titles, because tabs and pages
        // are paired by index.
        adapter.addFragment(BonusRewardFragment.getInstance());
        adapter.addFragment(TeamRewardFragment.getInstance());
        adapter.addFragment(PromotionRewardFragment.getInstance());
        adapter.addFragment(PlayRewardFragment.getInstance());
        mBinding.viewpager.setAdapter(adapter);
        String[] tabs = getResources().getStringArray(R.array.MoreRewardTabs);
        mBinding.slidingTab.setViewPager(mBinding.viewpager, tabs);
        // The pos extra defaults to 0 when it is absent.
        int pos = getIntent().getIntExtra("pos", 0);
        // This runs after the adapter is set, since the pager can only select a page once it has
        // pages. The tab strip is moved separately, so both show the same index.
        mBinding.viewpager.setCurrentItem(pos);
        mBinding.slidingTab.setCurrentTab(pos);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        // The right-hand title text opens the single detail page chosen by the fixed id "5".
        mBinding.layoutTitle.tvRight.setOnClickListener(v -> startActivity(SinglePageDetailActivity.actionToActivity(mContext, "5")));
    }

    /**
     * Builds the Intent that opens this screen on a given tab index, which initView reads back
     * from the pos extra.
     */
    public static Intent actionToActivity(Context context, int pos) {
        Intent intent = new Intent(context, MoreRewardActivity.class);
        intent.putExtra("pos", pos);
        return intent;
    }
}
