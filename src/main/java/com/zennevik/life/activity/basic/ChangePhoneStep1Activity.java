/*
 * First step of changing the account phone: it verifies the phone stored in the saved user info
 * with an SMS code. The stored number is shown masked in a disabled field, while the unmasked
 * value kept in the phone field is what both requests send. getCode asks the server to text a code
 * and drives the TimeCountUtil on the get-code view. verify submits the phone and code, and a
 * successful verification opens ChangePhoneStep2Activity with the key the server returns, then
 * closes this screen.
 */
package com.zennevik.life.activity.basic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityChangePhoneStep1Binding;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.entity.VerifyOldPhone;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.RegexUtil;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.TimeCountUtil;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 原手机号验证
 */
public class ChangePhoneStep1Activity extends BaseActivity<ActivityChangePhoneStep1Binding> {

    /**
     * Tied to the get-code view and created in initView. onDestroy calls cancel on it directly, so
     * initView must have run first.
     */
    private TimeCountUtil timeCountUtil;
    /**
     * The unmasked stored number. The field shows only the masked form from RegexUtil.phoneNoHide.
     */
    private String phone;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        timeCountUtil = new TimeCountUtil(this, 60 * 1000, 1000, mBinding.tvGetCode);
        UserInfo userInfo = SPHelper.getUserInfo();
        // Without saved user info there is no number to verify, so the screen closes.
        if (userInfo == null) {
            finish();
        } else {
            phone = userInfo.mobile;
            mBinding.etPhone.setText(RegexUtil.phoneNoHide(phone));
            // Disabled so the user cannot replace the number being verified.
            mBinding.etPhone.setEnabled(false);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.ivClose.setOnClickListener(v -> onBackPressed());
        mBinding.tvGetCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                getCode(phone);
            }
        });
        mBinding.btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Only the code is checked here, because the phone comes from saved user info
                // rather than user input.
                String code = mBinding.etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(R.string.tip_enter_code);
                    return;
                }
                verify(phone, code);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before the base class tears the screen down.
        timeCountUtil.cancel();
        super.onDestroy();
    }

    private void getCode(String phone) {
        // Set before the request is sent. Each failure path sets it back to false and calls
        // onFinish on the timer, while success starts it.
        timeCountUtil.setIsLag(true);
        OkGo.getInstance().cancelTag("https://app.example/api/Sms/send");
        OkGo.<BaseResp>post("https://app.example/api/Sms/send")
                .tag("https://app.example/api/Sms/send")
                .params("mobile", phone)
                .params("scene", 5)
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在获取验证码...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        // A body code of 1 is success. Any other code shows the server message and
                        // resets the timer state.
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
                        // A network or parse failure resets the timer the same way as a rejected
                        // send.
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

    private void verify(String phone, String code) {
        OkGo.getInstance().cancelTag("https://app.example/api/Account/verifyOriginalMobile");
        OkGo.<BaseTResp<VerifyOldPhone>>post("https://app.example/api/Account/verifyOriginalMobile")
                .tag("https://app.example/api/Account/verifyOriginalMobile")
                .params("mobile", phone)
                .params("code", code)
                .execute(new JsonCallback<BaseTResp<VerifyOldPhone>>() {
                    @Override
                    public void onStart(Request<BaseTResp<VerifyOldPhone>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在验证...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp<VerifyOldPhone>> response) {
                        // On code 1 the server's key is handed to step 2, which sends it with the
                        // new number. This screen then finishes, so back does not return here.
                        if (1 == response.body().code) {
                            startActivity(ChangePhoneStep2Activity.actionToActivity(mContext, response.body().data.key));
                            finish();
                        } else {
                            ToastUtils.showToast(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<VerifyOldPhone>> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }
}
