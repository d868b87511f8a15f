/*
 * Shows one message handed over by the caller. It reads a Message extra, then fills the title bar,
 * heading, body and send time. actionToActivity stores the message under the same "message" key
 * that initView reads back.
 */
package com.zennevik.life.activity.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.databinding.ActivityMessageDetailBinding;
import com.zennevik.life.entity.Message;
import com.zennevik.life.utils.DateUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Date;

public class MessageDetailActivity extends BaseActivity<ActivityMessageDetailBinding>{
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.message_detail_title);
        Message message = (Message) getIntent().getSerializableExtra("message");
        mBinding.tvMessageTitle.setText(message.title);
        mBinding.tvContent.setText(message.message);
        // send_time is cast to long before multiplying, so the product uses long arithmetic. It is
        // scaled by 1000 because Date takes milliseconds; for example, 60 becomes 60000 ms before
        // it is formatted as month.day hour:minute.
        mBinding.tvTime.setText(DateUtil.formatDate(new Date(((long) message.send_time) * 1000), "MM.dd HH:mm"));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
    }

    public static Intent actionToActivity(Context context, Message message) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("message", message);
        return intent;
    }
}
