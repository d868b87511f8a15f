/*
 * Shows a static protocol screen. It sets an immersive status bar with dark icons over the title
 * bar, sets the title text and wires the back arrow to the normal back behaviour.
 */
package com.zennevik.life.activity.basic;

import android.os.Bundle;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.databinding.ActivityPrivateProtocolBinding;
import com.gyf.immersionbar.ImmersionBar;

public class PrivateProtocolActivity extends BaseActivity<ActivityPrivateProtocolBinding>{
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.private_protocol_title);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
    }
}
