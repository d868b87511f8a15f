/*
 * Lets the user enter return-shipping details for the return whose `r_id` arrives in the launch
 * intent. Tapping the courier card opens a popup whose callback stores the chosen `Shipping` in
 * `mShipping` and shows its name. The submit button checks that a courier is chosen and a waybill
 * number is typed, then posts `r_id`, `shipping_id` and `invoice_no`. On a response code of 1 it
 * broadcasts a `RefreshOrderEvent` and closes the screen.
 */
package com.zennevik.life.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityEnterExpressBinding;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.entity.Shipping;
import com.zennevik.life.event.RefreshOrderEvent;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.widget.popup.SelectShippingPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

public class EnterExpressActivity extends BaseActivity<ActivityEnterExpressBinding> {

    /**
     * Read once in initView and sent unchanged with the submit request; it is null if the activity
     * was started without the "r_id" extra.
     */
    private String r_id;
    /**
     * Stays null until the popup reports a selection, and the submit handler refuses to post while
     * it is null.
     */
    private Shipping mShipping;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();
        mBinding.layoutTitle.tvTitle.setText("填写物流信息");
        // The key must match the one written by actionToActivity.
        r_id = getIntent().getStringExtra("r_id");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.cvExpressCompany.setOnClickListener(v -> selectExpress());
        mBinding.btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The courier is checked before the number, so at most one prompt shows per tap.
                if (mShipping == null) {
                    ToastUtils.showToast("请选择物流公司");
                    return;
                }

                // Trimming makes input of only spaces count as empty, so "   " becomes "" and the
                // number prompt shows instead of a request.
                String invoiceNo = mBinding.etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(invoiceNo)) {
                    ToastUtils.showToast("请输入物流运单号");
                    return;
                }
                submitDelivery(mShipping.shipping_id, invoiceNo);
            }
        });
    }

    private void selectExpress() {
        // `isDestroyOnDismiss(true)` discards the popup on dismiss, so each tap builds a fresh
        // SelectShippingPopup.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(new SelectShippingPopup(this, new SelectShippingPopup.CallBack() {
                    @Override
                    public void onSelect(Shipping shipping) {
                        // A later selection overwrites the earlier one, and only the latest is
                        // submitted.
                        mShipping = shipping;
                        mBinding.tvRxpressCompany.setText(mShipping.shipping_name);
                    }
                }))
                .show();
    }

    private void submitDelivery(String shipping_id, String invoice_no) {
        String url = "https://app.example/api/ReturnGoods/delivery";
        // Cancelling by the URL tag drops any earlier submit still in flight, so only the newest
        // request reaches its callbacks.
        OkGo.<BaseResp>getInstance().cancelTag(url);
        OkGo.<BaseResp>post(url)
                .params("r_id", r_id)
                .params("shipping_id", shipping_id)
                .params("invoice_no", invoice_no)
                .tag(url)
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在提交...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        // Only code 1 counts as success; any other code shows the server's `msg`
                        // and keeps the screen open so the user can retry.
                        if (1 == response.body().code) {
                            ToastUtils.showToast("提交成功");
                            // Posted before finish so that subscribers to this event can reload
                            // their order data.
                            EventBus.getDefault().post(new RefreshOrderEvent());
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
                        // onFinish hides the loading dialog on both the success and error paths.
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    /**
     * Builds the launch intent under the same "r_id" key that initView reads.
     */
    public static Intent actionToActivity(Context context, String r_id) {
        Intent intent = new Intent(context, EnterExpressActivity.class);
        intent.putExtra("r_id", r_id);
        return intent;
    }
}
