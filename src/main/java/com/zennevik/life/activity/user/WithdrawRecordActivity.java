/*
 * Withdrawal history shown in two tabs. Each tab is a WithdrawRecordFragment created with the
 * argument "1" or "2", hosted in a ViewPager and labelled by a sliding tab strip.
 */
package com.zennevik.life.activity.user;

import android.os.Bundle;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.base.BaseViewPagerAdapter;
import com.zennevik.life.databinding.ActivityWithdrawRecordBinding;
import com.zennevik.life.fragment.WithdrawRecordFragment;
import com.gyf.immersionbar.ImmersionBar;

//提现记录
public class WithdrawRecordActivity extends BaseActivity<ActivityWithdrawRecordBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.withdraw_record_title);
        BaseViewPagerAdapter myAdapter = new BaseViewPagerAdapter(getSupportFragmentManager());
        // Pages and titles are matched by order: the first page (argument "1") gets
        // withdraw_record_tab_1 and the second (argument "2") gets withdraw_record_tab_2.
        myAdapter.addFragment(WithdrawRecordFragment.newInstance("1"));
        myAdapter.addFragment(WithdrawRecordFragment.newInstance("2"));
        mBinding.viewpager.setAdapter(myAdapter);
        String[] mTitles = {getString(R.string.withdraw_record_tab_1), getString(R.string.withdraw_record_tab_2)};
        // The title array must have one entry per page, two here.
        mBinding.slidingTab.setViewPager(mBinding.viewpager, mTitles);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
    }
}
