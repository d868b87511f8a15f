/*
 * Sets a new password. The caller passes a randStr through actionToActivity; initView reads it
 * once and it is sent with the new password to the reset endpoint. The confirm button requires
 * both password fields to be non-empty and equal after trimming before anything is sent. The
 * screen closes only when the server answers with code 1; otherwise the server's message or the
 * exception message is shown and the user can submit again.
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
import com.zennevik.life.databinding.ActivityResetPwBinding;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class ResetPwActivity extends BaseActivity<ActivityResetPwBinding>{
    /**
     * Read from the intent's "randStr" extra and sent unchanged as the randStr parameter. It is
     * null when the caller set no such extra.
     */
    private String randStr;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        randStr = getIntent().getStringExtra("randStr");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.ivClose.setOnClickListener(v -> onBackPressed());
        mBinding.btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Both fields are trimmed, so " abc " and "abc" count as equal. The checks run as
                // first empty, second empty, then mismatch. For example, "abc" against "abd" shows
                // the mismatch tip and sends nothing.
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

                resetPw(pw);
            }
        });
    }

    private void resetPw(String pw) {
        String url = "https://api.example/api/Account/resetPwd";
        // Cancelling any pending reset request first keeps two quick submits from both delivering
        // callbacks.
        OkGo.getInstance().cancelTag(url);
        OkGo.<BaseResp>post(url)
                .params("randStr", randStr)
                .params("password", pw)
                .tag(url)
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在重设密码...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        // Only code 1 closes the screen. Other codes show the server's msg and
                        // leave the fields as typed for another try.
                        if (1 == response.body().code) {
                            finish();
                        } else {
                            ToastUtils.showToast(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResp> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        // Closes the loading dialog opened in onStart whether the request
                        // succeeded or failed.
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    /**
     * Stores the value under "randStr", the key initView reads back.
     */
    public static Intent actionToActivity(Context context, String randStr) {
        Intent intent = new Intent(context, ResetPwActivity.class);
        intent.putExtra("randStr", randStr);
        return intent;
    }
}
