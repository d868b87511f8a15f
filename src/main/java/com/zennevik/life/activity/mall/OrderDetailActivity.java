/*
 * Shows one order fetched from the server and offers the actions its status allows: pay, remind,
 * track delivery, confirm receipt, cancel, or request an exchange. onResume reloads the order into
 * the shared detail field, and refreshDetail redraws every view and button from it. The click
 * handlers read that same field, so they depend on a load having finished. Paying takes two steps:
 * pay() fetches signed payment data, then hands off to the WeChat or Alipay SDK. WeChat's result
 * comes back as an EventBus event and Alipay's as a message to mHandler. Either kind of success,
 * and every successful cancel or confirm, reloads the order and posts RefreshOrderEvent so other
 * screens can refresh.
 */
package com.zennevik.life.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.OrderGoodsAdapter;
import com.zennevik.life.alipay.AilPay;
import com.zennevik.life.alipay.PayResult;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityOrderDetailBinding;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.OrderDetail;
import com.zennevik.life.entity.PayInfo;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.RefreshOrderEvent;
import com.zennevik.life.event.WXPayResultEvent;
import com.zennevik.life.utils.DateUtil;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.utils.WXUtil;
import com.zennevik.life.widget.popup.SelectPayTypePopup;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding> {

    /**
     * Seven days in milliseconds: 7 × 86,400,000 = 604,800,000. The L suffix makes the product
     * long.
     */
    private final long DAY_7 = 7 * 24 * 60 * 60 * 1000L;
    private String orderId;
    /**
     * Latest order from the server; null until the first successful load.
     */
    private OrderDetail detail;
    private OrderGoodsAdapter goodsAdapter;
    /**
     * Decides which amount field is shown as the order total in refreshDetail.
     */
    private boolean isFromPickPay;
    /**
     * Receives the Alipay result. AilPay.aliPay is given this handler, and only what == 1 is
     * handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success the order is reloaded here, and other screens are told to
                        // refresh through the event.
                        loadDetail();
                        EventBus.getDefault().post(new RefreshOrderEvent());
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.layoutTitle.flTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mBinding.layoutTitle.tvTitle.setText(R.string.order_detail_title);
        mBinding.layoutTitle.tvTitle.setTextColor(Color.WHITE);
        // mutate() gives this screen its own drawable state, so the white tint does not spread to
        // other users of the same back icon.
        mBinding.layoutTitle.ivBack.getDrawable().mutate().setTint(Color.WHITE);
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(false).init();
        mBinding.rvPickList.setLayoutManager(new LinearLayoutManager(mContext));
        goodsAdapter = new OrderGoodsAdapter();
        mBinding.rvPickList.setAdapter(goodsAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mBinding.rvPickList.addItemDecoration(decoration);

        // Only the intent is read here; the first load happens in onResume, which runs after this.
        orderId = getIntent().getStringExtra("orderId");
        isFromPickPay = getIntent().getBooleanExtra("isFromPickPay", false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());

        // The pay popup reads detail.total_amount, so this relies on a finished load.
        mBinding.tvPay.setOnClickListener(v -> showSelectPayTypePopup());

        mBinding.tvRemind.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                remind();
            }
        });

        // The delivery screen opens only when the loaded order has delivery info; otherwise the
        // tap does nothing.
        mBinding.tvExpress.setOnClickListener(v -> {
            if (detail.delivery != null) {
                startActivity(ExpressActivity.actionToActivity(mContext, detail.delivery));
            }
        });
        mBinding.tvCancel.setOnClickListener(v -> {
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .asConfirm("", getString(R.string.order_detail_cancel_tip), getString(R.string.cancel),
                            getString(R.string.sure), () -> {
                                cancel();
                            }, null, false)
                    .show();
        });
        mBinding.tvReceiver.setOnClickListener(v -> {
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .asConfirm("", getString(R.string.order_detail_receiver_tip), getString(R.string.cancel),
                            getString(R.string.sure), () -> {
                                // Confirm uses order_id from the loaded detail, not the orderId
                                // extra.
                                comfirmReceiver(detail.order_id);
                            }, null, false)
                    .show();
        });

        // Registers the exchange button so the child-click listener below is called for it.
        goodsAdapter.addChildClickViewIds(R.id.tv_exchange);
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_exchange) {
                startActivity(ApplyExchangeActivity.actionToActivity(mContext, goodsAdapter.getItem(position)));
            }
        });
    }

    private void loadDetail() {
        // Dropping any earlier request with the same tag means a quick reload, such as onResume
        // followed by a payment result, draws only the latest reply.
        OkGo.<BaseTResp<OrderDetail>>getInstance().cancelTag("https://mall.example/api/Order/getInfo");
        OkGo.<BaseTResp<OrderDetail>>post("https://mall.example/api/Order/getInfo")
                .params("order_id", orderId)
                .tag("https://mall.example/api/Order/getInfo")
                .execute(new JsonCallback<BaseTResp<OrderDetail>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<OrderDetail>> response) {
                        // A reply with no data keeps the previous detail and views unchanged.
                        if (response.body().data != null) {
                            detail = response.body().data;
                            refreshDetail();
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<OrderDetail>> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }
                });
    }

    private void refreshDetail() {
        if (detail != null) {
            mBinding.tvAddress.setText(detail.address);
            mBinding.tvContract.setText(detail.mobile + " " + detail.consignee);
            mBinding.tvSn.setText(detail.order_sn);
            // With the pick-pay flag the shown amount is order_amount; otherwise it is
            // total_amount, the same value the pay popup charges.
            if (isFromPickPay) {
                mBinding.tvPickAmountPrice.setText(detail.order_amount);
            } else {
                mBinding.tvPickAmountPrice.setText(detail.total_amount);
            }
            // add_time is in seconds; the long multiply avoids int overflow, which would hit once
            // seconds exceed 2,147,483.
            mBinding.tvPickTime.setText(DateUtil.formatDate(new Date(detail.add_time * 1000L), "yyyy-MM-dd"));
            goodsAdapter.setList(detail.goods);
            // Exchange is offered only for status 3 within 7 days of shipping_time, which is also
            // in seconds. For example, shipped 6 days ago gives 518,400,000 < 604,800,000, so the
            // button shows. Otherwise it is switched off.
            if (detail.order_status == 3 && System.currentTimeMillis() - detail.shipping_time * 1000L < DAY_7) {
                goodsAdapter.setShowExchangeBtn(true);
            } else {
                goodsAdapter.setShowExchangeBtn(false);
            }
            // Each button is set on every refresh, so reloading after a status change hides stale
            // actions. Status 1 shows pay, 2 shows remind, 3 shows delivery and receipt, and any
            // other status shows none.
            mBinding.tvPay.setVisibility(detail.order_status == 1 ? View.VISIBLE : View.GONE);
            mBinding.tvRemind.setVisibility(detail.order_status == 2 ? View.VISIBLE : View.GONE);
            mBinding.tvExpress.setVisibility(detail.order_status == 3 ? View.VISIBLE : View.GONE);
            mBinding.tvReceiver.setVisibility(detail.order_status == 3 ? View.VISIBLE : View.GONE);
            // Cancel needs both status 1 and source 1; a status 1 order from another source shows
            // only pay.
            mBinding.tvCancel.setVisibility(detail.order_status == 1 && detail.source == 1 ? View.VISIBLE : View.GONE);
        }
    }

    private void showSelectPayTypePopup() {
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(new SelectPayTypePopup(mContext, detail.total_amount, new SelectPayTypePopup.CallBack() {
                    @Override
                    public void onPayType(int payType) {
                        pay(payType);
                    }
                }))
                .show();
    }

    /**
     * pay_mode is sent as chosen. In the reply, 1 goes to the WeChat SDK and 2 to Alipay; any
     * other value does nothing.
     */
    private void pay(int payType) {
        OkGo.<BaseTResp<PayInfo>>getInstance().cancelTag("https://mall.example/api/Payment/paySign");
        OkGo.<BaseTResp<PayInfo>>post("https://mall.example/api/Payment/paySign")
                .params("order_sn", detail.order_sn)
                .params("pay_mode", payType)
                .tag("https://mall.example/api/Payment/paySign")
                .execute(new JsonCallback<BaseTResp<PayInfo>>() {
                    @Override
                    public void onStart(Request<BaseTResp<PayInfo>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在支付...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp<PayInfo>> response) {
                        PayInfo data = response.body().data;
                        if (data != null) {
                            if (payType == 1) {
                                // This only launches WeChat; its outcome arrives later as a
                                // WXPayResultEvent in onMessageEvent.
                                WXUtil.pay(data.appid, data.partnerid, data.prepayid, data.noncestr, data.paySign, data.timestamp);
                            } else if (payType == 2) {
                                String orderInfo = data.pay_str;
                                // Alipay reports back through mHandler with message what == 1.
                                AilPay.aliPay(orderInfo, OrderDetailActivity.this, mHandler);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<PayInfo>> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the loader once the signed data arrives, not when the payment
                        // itself ends.
                        hideLoading();
                    }
                });
    }

    private void remind() {
        OkGo.<BaseResp>getInstance().cancelTag("https://mall.example/api/Order/remind");
        OkGo.<BaseResp>post("https://mall.example/api/Order/remind")
                .params("order_id", orderId)
                .tag("https://mall.example/api/Order/remind")
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在发送提醒...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        // Code 1 means the server accepted; any other code shows the server's msg.
                        if (1 == response.body().code) {
                            ToastUtils.showToast("已发送提醒");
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
                        hideLoading();
                    }
                });
    }

    private void cancel() {
        OkGo.<BaseResp>getInstance().cancelTag("https://mall.example/api/Order/cancel");
        OkGo.<BaseResp>post("https://mall.example/api/Order/cancel")
                .params("order_id", orderId)
                .tag("https://mall.example/api/Order/cancel")
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在取消...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        if (1 == response.body().code) {
                            ToastUtils.showToast("订单已取消");
                            // The event is posted before the reload, so list screens can update
                            // while this one fetches the new status.
                            EventBus.getDefault().post(new RefreshOrderEvent());
                            loadDetail();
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
                        hideLoading();
                    }
                });

    }

    /**
     * The parameter shadows the orderId field; callers pass detail.order_id.
     */
    private void comfirmReceiver(String orderId) {
        OkGo.<BaseResp>getInstance().cancelTag("https://mall.example/api/Order/confirm");
        OkGo.<BaseResp>post("https://mall.example/api/Order/confirm")
                .params("order_id", orderId)
                .tag("https://mall.example/api/Order/confirm")
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在确认...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        if (1 == response.body().code) {
                            // On success the event is posted and this screen is reloaded to show
                            // the new status.
                            EventBus.getDefault().post(new RefreshOrderEvent());
                            loadDetail();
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
                        hideLoading();
                    }
                });
    }

    /**
     * Launch intent for the pick-pay flow; the flag picks order_amount for display.
     */
    public static Intent actionToActivity(Context context, String orderId, boolean isFromPickPay) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isFromPickPay", isFromPickPay);
        return intent;
    }

    /**
     * Same as the overload above with isFromPickPay set to false.
     */
    public static Intent actionToActivity(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isFromPickPay", false);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, including coming back from delivery, exchange or
        // a payment app, so status and buttons stay current.
        loadDetail();
    }

    /**
     * Delivered on the main thread, so loadDetail and the views can be touched directly. Failed
     * WeChat payments are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        if (event instanceof WXPayResultEvent) {
            if (((WXPayResultEvent) event).isSuccess) {
                loadDetail();
                EventBus.getDefault().post(new RefreshOrderEvent());
            }
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        // onMessageEvent only receives events while this screen is registered with EventBus.
        return true;
    }
}
