/*
 * Static page: initView fits the title bar under the status bar with dark status icons and fills
 * the title and body from string resources. initEvent adds one handler, so the back arrow gives
 * the same result as the system Back key.
 */
package com.zennevik.life.activity.basic;

import android.os.Bundle;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.databinding.ActivityConsumerProtocolBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 消费者权益保障协议: static page with a title, a back button and the protocol text.
 */
public class ConsumerProtocolActivity extends BaseActivity<ActivityConsumerProtocolBinding> {
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.consumer_protocol_title);
        mBinding.tvContent.setText(R.string.consumer_protocol_content);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // onBackPressed closes this screen, as it is the only thing on the page.
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
    }
}
