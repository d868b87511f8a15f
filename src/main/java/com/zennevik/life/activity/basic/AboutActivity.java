/*
 * Shows the about screen. It fits the title bar under the status bar with dark status icons, sets
 * the about title and closes from the back arrow.
 */
package com.zennevik.life.activity.basic;

import android.os.Bundle;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.databinding.ActivityAboutBinding;
import com.gyf.immersionbar.ImmersionBar;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();
        mBinding.layoutTitle.tvTitle.setText(R.string.about_title);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The back arrow behaves like the system back key.
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
    }
}
