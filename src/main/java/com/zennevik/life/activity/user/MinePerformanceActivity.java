/*
 * Shows the performance screen as three swipeable tabs, each a PerformanceListFragment built from
 * an int argument. The tab titles come from a string array and are matched to the pages by
 * position.
 */
package com.zennevik.life.activity.user;

import android.os.Bundle;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.base.BaseViewPagerAdapter;
import com.zennevik.life.databinding.ActivityMinePerformanceBinding;
import com.zennevik.life.fragment.PerformanceListFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 我的业绩页
 */
public class MinePerformanceActivity extends BaseActivity<ActivityMinePerformanceBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.mine_performance_title);

        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager());
        // The arguments go in the order 0, 2, 1, so the second tab gets 2. Reordering these calls
        // or the MinePerformanceTabs array changes which title labels which list.
        adapter.addFragment(PerformanceListFragment.getInstance(0));
        adapter.addFragment(PerformanceListFragment.getInstance(2));
        adapter.addFragment(PerformanceListFragment.getInstance(1));
        mBinding.viewpager.setAdapter(adapter);
        String[] tabs = getResources().getStringArray(R.array.MinePerformanceTabs);
        mBinding.slidingTab.setViewPager(mBinding.viewpager, tabs);
        // There are only three pages, so a limit of 3 keeps every fragment alive and switching
        // tabs does not rebuild them.
        mBinding.viewpager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
    }
}
