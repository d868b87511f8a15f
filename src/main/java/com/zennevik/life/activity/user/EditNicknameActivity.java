/*
 * Lets the user change their nickname: the field starts with the stored nickname, and the button
 * sends the trimmed text to the edit endpoint. A reply code of 1 writes the new nickname into the
 * stored user info, posts UserInfoEvent and closes the screen. Any other code, or a network error,
 * shows a toast and leaves the screen open for another try.
 */
package com.zennevik.life.activity.user;

import android.os.Bundle;
import android.view.View;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityEditNicknameBinding;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.event.UserInfoEvent;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

public class EditNicknameActivity extends BaseActivity<ActivityEditNicknameBinding> {
    private UserInfo userInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.edit_nickname_title);

        userInfo = SPHelper.getUserInfo();
        if (userInfo != null) {
            mBinding.etNickname.setText(userInfo.nickname);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        // NoDoubleClickListener filters out repeated taps, so one press sends one request.
        mBinding.btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                updateNickName();
            }
        });
    }

    private void updateNickName() {
        // The trimmed text is sent as it is; an empty string is not blocked here, and the server's
        // reply decides the outcome.
        String nickname = mBinding.etNickname.getText().toString().trim();
        // Cancelling by the tag first drops any earlier edit request still in flight.
        OkGo.getInstance().cancelTag("https://api.shop.example/api/User/edit");
        // The current head_pic from the stored info is sent along with the nickname, so the avatar
        // goes back unchanged; it is null when no user info is stored.
        PostRequest<BaseResp> request = OkGo.<BaseResp>post("https://api.shop.example/api/User/edit")
                .params("nickname", nickname)
                .params("head_pic", userInfo != null ? userInfo.head_pic : null)
                .tag("https://api.shop.example/api/User/edit");
        request.execute(new JsonCallback<BaseResp>() {
            @Override
            public void onStart(Request<BaseResp, ? extends Request> request) {
                super.onStart(request);
                showLoading("正在修改...");
            }

            @Override
            public void onSuccess(Response<BaseResp> response) {
                if (1 == response.body().code) {
                    // The stored info is read again here rather than taken from the userInfo
                    // field, and the nickname captured before sending is written, so storage
                    // matches exactly what the server accepted.
                    UserInfo info = SPHelper.getUserInfo();
                    if (info != null) {
                        info.nickname = nickname;
                        SPHelper.saveUserInfo(info);
                    }
                    // Posted even when no stored info existed, so subscribers such as
                    // IntegralCenterActivity still reload.
                    EventBus.getDefault().post(new UserInfoEvent());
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
                super.onFinish();
                // onFinish runs whichever way the request ends, so the loading dialog opened in
                // onStart is closed after both success and error.
                hideLoading();
            }
        });
    }
}
