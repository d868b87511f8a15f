/*
 * Shows the user service agreement with a string-resource title, a status-bar-aware title bar and
 * a back icon wired to onBackPressed.
 */
package com.zennevik.life.activity.basic;

import android.os.Bundle;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.databinding.ActivityUserProtocolBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 用户服务协议
 */
public class UserProtocolActivity extends BaseActivity<ActivityUserProtocolBinding> {
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.user_protocol_title);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
    }
}
