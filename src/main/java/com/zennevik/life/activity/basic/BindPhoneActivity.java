/*
 * Completes a WeChat sign-in by linking it to a phone account. The user enters a phone and
 * password, and a login request sends them together with the wechat value taken from the launching
 * intent. On success the returned user info and access token are stored, MainActivity is started
 * and a LoginChangeEvent is posted. This screen subscribes to that event and finishes itself when
 * it arrives. A response without data, or a failed request, leaves the screen open with a toast.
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
import com.zennevik.life.databinding.ActivityBindPhoneBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.RegisterInfo;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.LoginChangeEvent;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> {

    /**
     * Passed in by actionToActivity and sent unchanged as the wechat parameter of the login
     * request.
     */
    private String wechat;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        wechat = getIntent().getStringExtra("wechat");
    }

    /**
     * Answers true to the base class. onMessageEvent only receives events while the screen is
     * registered with EventBus.
     */
    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.ivClose.setOnClickListener(v -> onBackPressed());
        mBinding.btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Both fields are trimmed and checked in order. An empty phone stops before the
                // password is read, so only one toast shows.
                String phone = mBinding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(R.string.tip_enter_phone);
                    return;
                }
                String pw = mBinding.etPw.getText().toString().trim();
                if (TextUtils.isEmpty(pw)) {
                    ToastUtils.showToast(R.string.tip_enter_password);
                    return;
                }
                login(phone, pw);
            }
        });
    }

    private void login(String phone, String pw) {
        // Cancels any earlier login still in flight under the same tag, so repeated submits leave
        // one request running.
        OkGo.getInstance().cancelTag("https://app.example/api/Account/login");
        OkGo.<BaseTResp<RegisterInfo>>post("https://app.example/api/Account/login")
                .tag("https://app.example/api/Account/login")
                .params("mobile", phone)
                .params("password", pw)
                .params("wechat", wechat)   //绑定微信
                .execute(new JsonCallback<BaseTResp<RegisterInfo>>() {
                    @Override
                    public void onStart(Request<BaseTResp<RegisterInfo>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在绑定...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp<RegisterInfo>> response) {
                        // Success is judged by the presence of data. When data is null, the
                        // server's msg is shown instead.
                        if (response.body().data != null) {
                            //保存用户信息
                            SPHelper.saveUserInfo(response.body().data.user_info);
                            // User info and token are stored before MainActivity opens and before
                            // the event is posted, so anything reacting to either already sees the
                            // new session.
                            SPHelper.setStringSF("token", response.body().data.access_token);
                            startActivity(new Intent(mContext, MainActivity.class));
                            EventBus.getDefault().post(new LoginChangeEvent());
                        } else {
                            ToastUtils.showToast(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<RegisterInfo>> response) {
                        super.onError(response);
                        // Shows the exception's message. The loading dialog is still hidden in
                        // onFinish.
                        ToastUtils.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, balancing the showLoading call in onStart.
                        hideLoading();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        // Other event types are ignored. A LoginChangeEvent, including the one this screen posts
        // after binding, closes it.
        if (event instanceof LoginChangeEvent) {
           finish();
        }
    }

    public static Intent actionToActivity(Context context, String wechat) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("wechat", wechat);
        return intent;
    }
}
