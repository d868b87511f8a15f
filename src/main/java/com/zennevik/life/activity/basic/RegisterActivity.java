/*
 * Registers an account by phone number. A picture captcha is fetched on load and again on tap. Its
 * unique_id and the typed captcha text are sent to request an SMS code, with a countdown on the
 * get-code button. The register button checks the form in a fixed order, then posts phone,
 * password, SMS code, invite code and the wechat extra given at launch. On success the user info
 * and token are saved, the main screen opens and a LoginChangeEvent is posted, which this activity
 * also receives and uses to finish itself.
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
import com.zennevik.life.databinding.ActivityRegisterBinding;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.PicCode;
import com.zennevik.life.entity.RegisterInfo;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.LoginChangeEvent;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.TimeCountUtil;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding>{
    /**
     * Countdown bound to the get-code button: 60000 ms in 1000 ms ticks, that is 60 one-second
     * steps. It is cancelled in onDestroy.
     */
    private TimeCountUtil timeCountUtil;
    /**
     * Read from the intent's "wechat" extra and forwarded unchanged as the wechat parameter of the
     * register request. getStringExtra yields null when the caller set no such extra.
     */
    private String wechat;
    /**
     * Latest captcha returned by the server. It is null until the first load with data succeeds,
     * and getCode checks it before asking for an SMS code.
     */
    private PicCode picCode;
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        wechat = getIntent().getStringExtra("wechat");
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, mBinding.tvGetCode);
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadPicCode();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.ivClose.setOnClickListener(v -> onBackPressed());
        mBinding.tvLogin.setOnClickListener(v -> onBackPressed());
        // The protocol checkbox state lives in the image view's selected flag. A tap flips it, and
        // the register handler reads it back.
        mBinding.ivProtocol.setOnClickListener(v -> mBinding.ivProtocol.setSelected(!mBinding.ivProtocol.isSelected()));
        // Both protocol links open SinglePageDetailActivity and differ only in the string id
        // passed.
        mBinding.tvUserProtocol.setOnClickListener(v -> startActivity(SinglePageDetailActivity.actionToActivity(mContext, "1")));
        mBinding.tvPrivateProtocol.setOnClickListener(v -> startActivity(SinglePageDetailActivity.actionToActivity(mContext, "11")));

        mBinding.ivPicCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                loadPicCode();
            }
        });
        mBinding.tvGetCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Get-code needs the phone and the typed captcha text, checked in that order. The
                // first empty field shows its tip and stops the handler.
                String phone = mBinding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(R.string.tip_enter_phone);
                    return;
                }
                String picCode = mBinding.etPicCode.getText().toString().trim();
                if (TextUtils.isEmpty(picCode)) {
                    ToastUtils.showToast(R.string.tip_enter_pic_code);
                    return;
                }

                getCode(phone, picCode);
            }
        });
        mBinding.btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Checks run in a fixed order and stop at the first failure: phone, password,
                // repeat password, both equal, SMS code, captcha text, then the protocol box. For
                // example, with matching passwords but an empty SMS code, only the code tip
                // appears and no request is sent.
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
                String pw2 = mBinding.etPw2.getText().toString().trim();
                if (TextUtils.isEmpty(pw2)) {
                    ToastUtils.showToast(R.string.tip_enter_password_2);
                    return;
                }
                if (!pw.equals(pw2)) {
                    ToastUtils.showToast(R.string.tip_two_password_no_equal);
                    return;
                }
                String code = mBinding.etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(R.string.tip_enter_code);
                    return;
                }
                String picCode = mBinding.etPicCode.getText().toString().trim();
                if (TextUtils.isEmpty(picCode)) {
                    ToastUtils.showToast(R.string.tip_enter_pic_code);
                    return;
                }

                if (!mBinding.ivProtocol.isSelected()) {
                    ToastUtils.showToast(R.string.tip_read_protocol);
                    return;
                }
                // The invite code is not trimmed and may be empty. It is sent as the ref
                // parameter.
                String inviteCode = mBinding.etInviteCode.getText().toString();
                register(phone, pw, code, inviteCode);
            }
        });
    }

    /*获取验证码*/
    private void getCode(String phone, String imgCode) {
        // Without a captcha from the server there is no unique_id to send. The tip is shown and a
        // fresh captcha is requested instead of an SMS code.
        if (picCode == null) {
            ToastUtils.showToast(R.string.tip_enter_pic_code);
            loadPicCode();
            return;
        }
        // The countdown is flagged before the request goes out. A reply code of 1 starts it, and
        // both failure paths clear the flag and call onFinish on it.
        timeCountUtil.setIsLag(true);
        String url = "https://api.example/api/Sms/send";
        OkGo.getInstance().cancelTag(url);
        OkGo.<BaseResp>post(url)
                .params("mobile", phone)
                .params("scene", 1)
                .params("unique_id", picCode.unique_id)
                .params("img_code", imgCode)
                .tag(url)
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在获取验证码...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        // Only a body code of 1 counts as sent. Any other code shows the server's
                        // msg and resets the countdown as on error.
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
                        // The exception's message is shown as the toast, then the countdown is
                        // reset.
                        ToastUtils.showToast(response.getException().getMessage());
                        if (timeCountUtil != null) {
                            timeCountUtil.setIsLag(false);
                            timeCountUtil.onFinish();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Closes the loading dialog opened in onStart once the request ends,
                        // whichever way it ended.
                        super.onFinish();
                        hideLoading();
                    }
                });
    }
    /*图形验证码*/
    private void loadPicCode() {
        String url = "https://api.example/api/Verify/verifyCode";
        // Cancelling any pending captcha request first means repeated taps on the image lead to
        // one image load per reply that still arrives.
        OkGo.getInstance().cancelTag(url);
        OkGo.<BaseTResp<PicCode>>get(url)
                .tag(url)
                .execute(new JsonCallback<BaseTResp<PicCode>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<PicCode>> response) {
                        // A reply without data keeps the previous captcha and its image.
                        if (response.body().data != null) {
                            picCode = response.body().data;
                            GlideManager.loadImg(picCode.verify_url, mBinding.ivPicCode);
                        }
                    }
                });
    }
    /*用户注册*/
    private void register(String phone, String pw, String code, String ref) {
        String url = "https://api.example/api/Account/register";
        OkGo.getInstance().cancelTag(url);
        OkGo.<BaseTResp<RegisterInfo>>post(url)
                .params("mobile", phone)
                .params("password", pw)
                .params("ref", ref)
                .params("code", code)
                .params("wechat", wechat)
                .tag(url)
                .execute(new JsonCallback<BaseTResp<RegisterInfo>>() {
                    @Override
                    public void onStart(Request<BaseTResp<RegisterInfo>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在注册...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp<RegisterInfo>> response) {
                        // Success is judged by data being present, not by a code. Without data
                        // only the server's msg is shown.
                        if (response.body().data != null) {
                            SPHelper.saveUserInfo(response.body().data.user_info);
                            // The token is stored under "token" in shared preferences after the
                            // user info, and both happen before the main screen starts.
                            SPHelper.setStringSF("token", response.body().data.access_token);
                            startActivity(new Intent(mContext, MainActivity.class));
                            // This activity's own onMessageEvent receives the event too and
                            // finishes the registration screen after MainActivity has been
                            // started.
                            EventBus.getDefault().post(new LoginChangeEvent());
                        } else {
                            ToastUtils.showToast(response.body().msg);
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

    /**
     * Stores the value under "wechat", the same key initView reads.
     */
    public static Intent actionToActivity(Context context, String wechat) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("wechat", wechat);
        return intent;
    }

    /**
     * Called on the main thread for any IEvent, but only a LoginChangeEvent closes this screen,
     * whoever posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        if (event instanceof LoginChangeEvent) {
            finish();
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped when the screen is destroyed. timeCountUtil is created in
        // initView.
        timeCountUtil.cancel();
        super.onDestroy();
    }
}
