/*
 * Shows the user's orders as five swipeable pages with a tab strip. Four pages are order lists for
 * indexes 0 to 3 and the fifth is the after-sale list. The tab named by the "pos" extra opens
 * first.
 */
package com.zennevik.life.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.base.BaseViewPagerAdapter;
import com.zennevik.life.databinding.ActivityMineOrderBinding;
import com.zennevik.life.fragment.AfterSaleOrderListFragment;
import com.zennevik.life.fragment.OrderListFragment;
import com.gyf.immersionbar.ImmersionBar;

public class MineOrderActivity extends BaseActivity<ActivityMineOrderBinding> {

    /**
     * Index of the tab to open first; 0 when the extra is absent.
     */
    private int pos;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        pos = getIntent().getIntExtra("pos", 0);

        mBinding.layoutTitle.tvTitle.setText(R.string.mine_order_title);
        // Pages are added in the same order as tabTitles below, so tab i shows page i.
        BaseViewPagerAdapter pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(OrderListFragment.getInstance(0));
        pagerAdapter.addFragment(OrderListFragment.getInstance(1));
        pagerAdapter.addFragment(OrderListFragment.getInstance(2));
        pagerAdapter.addFragment(OrderListFragment.getInstance(3));
        pagerAdapter.addFragment(AfterSaleOrderListFragment.getInstance());
        mBinding.viewpager.setAdapter(pagerAdapter);
        // Keeps three pages on each side of the current one; from page 0, pages 1 to 3 stay loaded
        // and page 4 is rebuilt when reached.
        mBinding.viewpager.setOffscreenPageLimit(3);
        String[] tabTitles = {
                getString(R.string.mine_order_tab_1),
                getString(R.string.mine_order_tab_2),
                getString(R.string.mine_order_tab_3),
                getString(R.string.mine_order_tab_4),
                getString(R.string.mine_order_tab_5),};
        mBinding.slidingTab.setViewPager(mBinding.viewpager, tabTitles);
        // pos goes straight to the tab strip, so callers should pass 0 to 4 to match one of the
        // five tabs.
        mBinding.slidingTab.setCurrentTab(pos);
    }

    /**
     * Builds the launch intent; the extra key "pos" must match the one read in initView.
     */
    public static Intent actionToActivity(Context context, int pos) {
        Intent intent = new Intent(context, MineOrderActivity.class);
        intent.putExtra("pos", pos);
        return intent;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());

    }
}
