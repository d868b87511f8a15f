/*
 * Lets a user sign in with phone and password or through WeChat authorisation. The form path
 * checks that both fields are non-empty and then calls login. The WeChat path calls WXUtil.auth
 * and continues only when an AuthWXSuccessEvent with a code reaches onMessageEvent, which calls
 * loginByWx. On success, either request stores the returned user info and token, opens
 * MainActivity and posts LoginChangeEvent; this same activity receives that event and finishes
 * itself. A WeChat result carrying a non-empty wechat value instead offers to bind an existing
 * phone or to register, passing that value on.
 */
package com.zennevik.life.activity.basic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityLoginBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.RegisterInfo;
import com.zennevik.life.event.AuthWXSuccessEvent;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.LoginChangeEvent;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.utils.WXUtil;
import com.zennevik.life.widget.popup.LoginTypePopup;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // These screens open on top of the login page, which stays behind them.
        mBinding.tvForgetPw.setOnClickListener(view -> startActivity(new Intent(mContext, ForgetPwActivity.class)));

        mBinding.tvRegister.setOnClickListener(view -> startActivity(new Intent(mContext, RegisterActivity.class)));

        mBinding.ivClose.setOnClickListener(view -> onBackPressed());

        // Both fields are trimmed before the check, so input of only spaces counts as empty. The
        // phone is checked first, and each failure shows one toast and stops.
        mBinding.btnLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                String phone = mBinding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(R.string.tip_enter_phone);
                    return;
                }
                String password = mBinding.etPw.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(R.string.tip_enter_password);
                    return;
                }
                login(phone, password);
            }
        });

        mBinding.ivLoginByWechat.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // No request is sent here; loginByWx runs later, when an AuthWXSuccessEvent
                // reaches onMessageEvent.
                WXUtil.auth();
            }
        });

    }

    private void login(String phone, String password) {
        // Cancelling by tag first discards a login that is still running, so only the latest
        // attempt reaches the callbacks and the loading dialog.
        OkGo.<BaseTResp<RegisterInfo>>getInstance().cancelTag("https://app.example/api/Account/login");
        OkGo.<BaseTResp<RegisterInfo>>post("https://app.example/api/Account/login")
                .params("mobile", phone)
                .params("password", password)
                .tag("https://app.example/api/Account/login")
                .execute(new JsonCallback<BaseTResp<RegisterInfo>>() {
                    @Override
                    public void onStart(Request<BaseTResp<RegisterInfo>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在登录...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp<RegisterInfo>> response) {
                        // A successful response with null data is treated as a failed login.
                        // Otherwise the user info and token are stored before MainActivity starts,
                        // and LoginChangeEvent is posted afterwards. This activity closes when it
                        // receives that event rather than calling finish here.
                        if (response.body().data != null) {
                            SPHelper.saveUserInfo(response.body().data.user_info);
                            SPHelper.setStringSF("token", response.body().data.access_token);
                            startActivity(new Intent(mContext, MainActivity.class));
                            EventBus.getDefault().post(new LoginChangeEvent());
                        } else {
                            ToastUtils.showToast("登录失败");
                        }

                    }

                    @Override
                    public void onError(Response<BaseTResp<RegisterInfo>> response) {
                        super.onError(response);
                        // The toast text is whatever message the failure's exception carries.
                        ToastUtils.showToast(response.getException().getMessage());
                    }

                    // onFinish runs after either onSuccess or onError, so the loading dialog
                    // opened in onStart is hidden in every outcome.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    private void loginByWx(String code) {
        OkGo.<BaseTResp<RegisterInfo>>getInstance().cancelTag("https://app.example/api/Account/wechat");
        OkGo.<BaseTResp<RegisterInfo>>post("https://app.example/api/Account/wechat")
                .params("code", code)
                .tag("https://app.example/api/Account/wechat")
                .execute(new JsonCallback<BaseTResp<RegisterInfo>>() {
                    @Override
                    public void onStart(Request<BaseTResp<RegisterInfo>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在登录...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp<RegisterInfo>> response) {
                        // There are three outcomes. No data shows a failure toast. A non-empty
                        // wechat value sends the user to the bind-or-register choice and stores
                        // nothing. Otherwise the login completes exactly as in login.
                        RegisterInfo loginEntry = response.body().data;
                        if (loginEntry != null) {
                            if (!TextUtils.isEmpty(loginEntry.wechat)) {
                                showLoginTypePopup(loginEntry.wechat);
                            } else {
                                SPHelper.saveUserInfo(response.body().data.user_info);
                                SPHelper.setStringSF("token", response.body().data.access_token);
                                startActivity(new Intent(mContext, MainActivity.class));
                                EventBus.getDefault().post(new LoginChangeEvent());
                            }
                        } else {
                            ToastUtils.showToast("登录失败");
                        }

                    }

                    @Override
                    public void onError(Response<BaseTResp<RegisterInfo>> response) {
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

    // 选择登录方式
    private void showLoginTypePopup(final String wechat) {
        // Whichever option is chosen, the wechat value from the response goes to the next screen,
        // and the login page stays open underneath.
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(new LoginTypePopup(mContext, new LoginTypePopup.CallBack() {
                    @Override
                    public void onCallBack(boolean isBindPhone) {
                        if (isBindPhone) {//已有手机号，去绑定
                            startActivity(BindPhoneActivity.actionToActivity(mContext, wechat));
                        } else {//去注册
                            startActivity(RegisterActivity.actionToActivity(mContext, wechat));
                        }

                    }
                })).show();
    }

    // 登录成功时关闭页面，微信授权成功时用 code 登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent iEvent) {
        // Any LoginChangeEvent closes this page, whichever screen posted it.
        if (iEvent instanceof LoginChangeEvent) {
            finish();
        } else if (iEvent instanceof AuthWXSuccessEvent) {
            AuthWXSuccessEvent iWXSuccessEvent = (AuthWXSuccessEvent) iEvent;
            loginByWx(iWXSuccessEvent.code);
        }
    }

    /**
     * Returns true to opt in to event registration, which onMessageEvent needs in order to receive
     * the events above.
     */
    @Override
    protected boolean isRegisterEvent() {
        return true;
    }
}
