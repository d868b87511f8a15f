/*
 * Form for binding or editing the user's Alipay account and real name. When started through
 * actionToActivity with existing info, both fields are prefilled from the serializable extra. On
 * submit both fields are checked in order, and bindAlipay posts them while a loading dialog is
 * shown. A reply with code 1 posts BindAlipayEvent and closes the screen; any other code shows the
 * server message and keeps the form open.
 */
package com.zennevik.life.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityBindAlipayBinding;
import com.zennevik.life.entity.AlipayInfo;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.event.BindAlipayEvent;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

public class BindAlipayActivity extends BaseActivity<ActivityBindAlipayBinding> {
    private AlipayInfo alipayInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar
                .with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();

        mBinding.layoutTitle.tvTitle.setText("绑定支付宝");

        Intent intent = getIntent();
        // The key must match the one written in actionToActivity; with no extra, both fields start
        // empty.
        alipayInfo = (AlipayInfo) intent.getSerializableExtra("alipay");
        if (alipayInfo != null) {
            // The account number is held in bank_card, the same field name that bindAlipay sends
            // back.
            mBinding.etNo.setText(alipayInfo.bank_card);
            mBinding.etName.setText(alipayInfo.realname);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());

        mBinding.btnBind.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Values are trimmed, so whitespace-only input counts as empty, and the first
                // empty field stops submission with a toast.
                String no = mBinding.etNo.getText().toString().trim();
                if (TextUtils.isEmpty(no)) {
                    ToastUtils.showToast("请输入支付宝号");
                    return;
                }

                String name = mBinding.etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入真实姓名");
                    return;
                }

                bindAlipay(no, name);
            }
        });
    }

    /**
     * 支付宝绑定
     */
    private void bindAlipay(String no, String name) {
        // Cancels an earlier bind request still in flight before posting this one.
        OkGo.getInstance().cancelTag("https://wapapp.shop-portal.example/api/Bank/editAlipay");
        OkGo.<BaseResp>post("https://wapapp.shop-portal.example/api/Bank/editAlipay")
                .params("bank_card", no)
                .params("realname", name)
                .tag("https://wapapp.shop-portal.example/api/Bank/editAlipay")
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在绑定...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        // Only code 1 counts as success; the event tells subscribers that the
                        // binding changed before the screen closes.
                        if (1 == response.body().code) {
                            EventBus.getDefault().post(new BindAlipayEvent());
                            finish();
                        } else {
                            ToastUtils.showToast(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResp> response) {
                        super.onError(response);
                        // A failed request shows the exception's message and leaves the form open
                        // for another try.
                        ToastUtils.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the dialog opened in onStart, after both success and error.
                        hideLoading();
                    }
                });
    }

    /**
     * Builds the start intent under the same key that initView reads; a null info opens an empty
     * form.
     */
    public static Intent actionToActivity(Context context, AlipayInfo info) {
        Intent intent = new Intent(context, BindAlipayActivity.class);
        intent.putExtra("alipay", info);
        return intent;
    }
}
