/*
 * Form for adding a bank card: bank name, card number and account holder. Submit checks the three
 * fields in that order, then addBankCard posts them while a loading dialog is shown. A reply with
 * code 1 posts BindBankCardEvent, sets RESULT_OK and finishes, which makes BankCardListActivity
 * reload its list. Other codes show the server message and keep the form open.
 */
package com.zennevik.life.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityBindBankCardBinding;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.event.BindBankCardEvent;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

public class BindBankCardActivity extends BaseActivity<ActivityBindBankCardBinding> {
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar
                .with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();

        mBinding.layoutTitle.tvTitle.setText(R.string.bind_bankcard_title);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());

        mBinding.btnBind.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each value is trimmed before checking, so whitespace-only input counts as empty.
                String bankName = mBinding.etBank.getText().toString().trim();
                if (TextUtils.isEmpty(bankName)) {
                    ToastUtils.showToast("请输入银行名称");
                    return;
                }

                String bankCard = mBinding.etCardNo.getText().toString().trim();
                if (TextUtils.isEmpty(bankCard)) {
                    ToastUtils.showToast("请输入银行卡号");
                    return;
                }

                String realname = mBinding.etOpener.getText().toString().trim();
                if (TextUtils.isEmpty(realname)) {
                    ToastUtils.showToast("请输入开户人");
                    return;
                }

                // Reached only when all three trimmed fields are non-empty.
                addBankCard(bankName, bankCard, realname);
            }
        });
    }

    /**
     * 添加银行卡
     */
    private void addBankCard(String bankName, String bankCard, String realname) {
        // Cancels an earlier add request still in flight before posting this one.
        OkGo.getInstance().cancelTag("https://wapapp.shop-portal.example/api/Bank/add");
        OkGo.<BaseResp>post("https://wapapp.shop-portal.example/api/Bank/add")
                .params("bank_name", bankName)
                .params("bank_card", bankCard)
                .params("realname", realname)
                .tag("https://wapapp.shop-portal.example/api/Bank/add")
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在绑卡...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        // Only code 1 counts as success; otherwise the server's message is shown.
                        if (1 == response.body().code) {
                            EventBus.getDefault().post(new BindBankCardEvent());
                            // The result must be set before finish so that the caller's
                            // onActivityResult sees RESULT_OK and reloads its list.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.showToast(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResp> response) {
                        super.onError(response);
                        // A failed request shows the exception's message and leaves the entered
                        // values in place.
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
}
