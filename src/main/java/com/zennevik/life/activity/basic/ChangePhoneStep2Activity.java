/*
 * Second step of changing the account phone. The user enters a new number, requests an SMS code
 * for it and submits both with the key carried over from the verification step. getCode uses the
 * same TimeCountUtil handling as step 1, but with scene 6 and the typed number. bind posts the
 * number, code and key. On a code of 1 it shows a success toast, posts ReloadUserInfoEvent for any
 * subscriber and closes the screen.
 */
package com.zennevik.life.activity.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityChangePhoneStep2Binding;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.ResetPwCert;
import com.zennevik.life.event.ReloadUserInfoEvent;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.TimeCountUtil;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 新手机号绑定
 */
public class ChangePhoneStep2Activity extends BaseActivity<ActivityChangePhoneStep2Binding> {

    /**
     * Bound to the get-code view. It is started only after the server accepts a send and is
     * cancelled in onDestroy.
     */
    private TimeCountUtil timeCountUtil;
    /**
     * Set from the intent that ChangePhoneStep1Activity builds through actionToActivity, and sent
     * unchanged with bind.
     */
    private String key;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        key = getIntent().getStringExtra("key");
        timeCountUtil = new TimeCountUtil(this, 60 * 1000, 1000, mBinding.tvGetCode);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.ivClose.setOnClickListener(v -> onBackPressed());
        mBinding.tvGetCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The code request needs only the typed number. The code field is not checked
                // until submit.
                String phone = mBinding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(R.string.tip_enter_phone);
                    return;
                }
                getCode(phone);
            }
        });
        mBinding.btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The phone is re-read and re-checked on submit, since it may have been edited
                // after the code was requested.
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
                bind(phone, code);
            }
        });
    }

    private void getCode(String phone) {
        // Marked before sending. Both failure paths reset it and call onFinish on the timer, while
        // a success code starts it.
        timeCountUtil.setIsLag(true);
        OkGo.getInstance().cancelTag("https://app.example/api/Sms/send");
        OkGo.<BaseResp>post("https://app.example/api/Sms/send")
                .tag("https://app.example/api/Sms/send")
                .params("mobile", phone)
                .params("scene", 6)
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在获取验证码...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        // Code 1 means the send was accepted. Otherwise the server message is
                        // shown and the timer is reset.
                        if (1 == response.body().code) {
                            timeCountUtil.start();
                        } else {
                            ToastUtils.showToast(response.body().msg);
                            if (timeCountUtil != null) {
                                timeCountUtil.setIsLag(false);
                                timeCountUtil.onFinish();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResp> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                        if (timeCountUtil != null) {
                            timeCountUtil.setIsLag(false);
                            timeCountUtil.onFinish();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    private void bind(String phone, String code) {
        OkGo.getInstance().cancelTag("https://app.example/api/Account/bindNewMobile");
        OkGo.<BaseTResp<ResetPwCert>>post("https://app.example/api/Account/bindNewMobile")
                .tag("https://app.example/api/Account/bindNewMobile")
                .params("mobile", phone)
                .params("code", code)
                .params("key", key)
                .execute(new JsonCallback<BaseTResp<ResetPwCert>>() {
                    @Override
                    public void onStart(Request<BaseTResp<ResetPwCert>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在绑定新手机...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp<ResetPwCert>> response) {
                        // Success is judged by code 1 rather than by the presence of data, unlike
                        // BindPhoneActivity.
                        if (1 == response.body().code) {
                            ToastUtils.showToast("绑定成功");
                            // Stored user info is not updated on this screen. This event is the
                            // only signal of the change that the screen sends before it closes.
                            EventBus.getDefault().post(new ReloadUserInfoEvent());
                            finish();
                        } else {
                            ToastUtils.showToast(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<ResetPwCert>> response) {
                        super.onError(response);
                        // Shows the exception message. The loading dialog is hidden in onFinish.
                        ToastUtils.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    /**
     * Step 1 uses this to pass along the key it received from the server.
     */
    public static Intent actionToActivity(Context context, String key) {
        Intent intent = new Intent(context, ChangePhoneStep2Activity.class);
        intent.putExtra("key", key);
        return intent;
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before the base teardown runs.
        timeCountUtil.cancel();
        super.onDestroy();
    }
}
