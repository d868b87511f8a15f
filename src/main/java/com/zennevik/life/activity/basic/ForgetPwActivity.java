/*
 * Resets access in two steps. getCode asks the SMS endpoint to send a code to the entered phone
 * and drives a 60-second countdown on the get-code button. verify sends phone and code to the
 * forget-password endpoint, and a non-null ResetPwCert opens ResetPwActivity with its randStr. The
 * timeCountUtil built in initView is shared by the button handlers and request callbacks and is
 * cancelled in onDestroy. Each click reads and checks the phone field again, so nothing entered
 * earlier is cached.
 */
package com.zennevik.life.activity.basic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityForgetPwBinding;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.ResetPwCert;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.TimeCountUtil;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 忘记密码: the phone number is proven with an SMS code; the server then hands out the randStr
 * that ResetPwActivity sends with the new password.
 */
public class ForgetPwActivity extends BaseActivity<ActivityForgetPwBinding> {
    /**
     * Created once in initView; cancelled in onDestroy so it stops ticking against a destroyed
     * view.
     */
    private TimeCountUtil timeCountUtil;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // 60 s countdown on the get-code button, ticking every second.
        timeCountUtil = new TimeCountUtil(this, 60 * 1000, 1000, mBinding.tvGetCode);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.ivClose.setOnClickListener(v -> onBackPressed());
        // NoDoubleClickListener filters out rapid repeated taps, so one tap sends one SMS request.
        mBinding.tvGetCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String phone = mBinding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(R.string.tip_enter_phone);
                    return;
                }
                getCode(phone);
            }
        });
        // The main button needs both phone and code. Each empty field shows its own toast and
        // stops before any request.
        mBinding.btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String phone = mBinding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(R.string.tip_enter_phone);
                    return;
                }
                String code = mBinding.etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(R.string.tip_enter_code);
                    return;
                }
                verify(phone, code);
            }
        });
    }

    /*获取验证码*/
    private void getCode(String phone) {
        // Success starts the countdown; both failure paths reset the button.
        timeCountUtil.setIsLag(true);
        // The URL is also the request tag, so cancelTag drops any code request still running
        // before a new one starts.
        String url = "https://api.example/api/Sms/send";
        OkGo.getInstance().cancelTag(url);
        OkGo.<BaseResp>post(url)
                .params("mobile", phone)
                .params("scene", 2)
                .tag(url)
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在获取验证码...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        if (1 == response.body().code) {
                            // Only code 1 starts the countdown; until then the button keeps its
                            // normal state.
                            timeCountUtil.start();
                        } else {
                            ToastUtils.showToast(response.body().msg);
                            // setIsLag(false) followed by onFinish puts the button back to its
                            // clickable state, so the user can ask again at once.
                            timeCountUtil.setIsLag(false);
                            timeCountUtil.onFinish();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResp> response) {
                        super.onError(response);
                        timeCountUtil.setIsLag(false);
                        timeCountUtil.onFinish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    /*验证手机号, 取得重置凭证*/
    private void verify(String phone, String code) {
        String url = "https://api.example/api/Account/forgetPwd";
        OkGo.getInstance().cancelTag(url);
        // The body is parsed as BaseTResp<ResetPwCert>; its data carries the randStr for the next
        // screen.
        OkGo.<BaseTResp<ResetPwCert>>post(url)
                .params("mobile", phone)
                .params("code", code)
                .tag(url)
                .execute(new JsonCallback<BaseTResp<ResetPwCert>>() {
                    @Override
                    public void onStart(Request<BaseTResp<ResetPwCert>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在验证...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp<ResetPwCert>> response) {
                        // A null data means no certificate was issued, so the user stays here with
                        // the server's message.
                        if (response.body().data != null) {
                            // Finishing here means Back from the reset screen returns to login.
                            startActivity(ResetPwActivity.actionToActivity(mContext, response.body().data.randStr));
                            finish();
                        } else {
                            ToastUtils.showToast(response.body().msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no further ticks reach the button.
        timeCountUtil.cancel();
        super.onDestroy();
    }
}
