/*
 * Runs a countdown on a TextView that acts as a resend button. Each tick disables it and shows the
 * whole seconds left, and the finish restores its text and makes it clickable again.
 */
package com.zennevik.life.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 发送验证码倒计时Util
 */
public class TimeCountUtil extends CountDownTimer {
    private long millisInFuture = 60*1000;
    private TextView btn ;
    /**
     * When false, ticks leave the button untouched, so only onFinish changes it.
     */
    private boolean isLag = true;
    public TimeCountUtil(Activity context, long millisInFuture, long countDownInterval, TextView btn) {
        super(millisInFuture, countDownInterval);
        this.millisInFuture = millisInFuture ;
        this.btn =  btn ;
    }

    /**
     * 是否有延迟
     * true：有；false：没有
     * */
    public void setIsLag(boolean isLag) {
        this.isLag = isLag;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(isLag){
            btn.setClickable(false);
            // Integer division rounds down: 59,400 ms left shows 59.
            btn.setText("重新发送" + millisUntilFinished / 1000 + "S");
            SpannableString spannableString = new SpannableString(btn.getText().toString());
            ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
            // Colours the first four characters, the fixed prefix before the number, white.
            spannableString.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            btn.setText(spannableString);
        }
    }

    @Override
    public void onFinish() {
        btn.setText("重新获取");
        btn.setClickable(true);
    }
}
