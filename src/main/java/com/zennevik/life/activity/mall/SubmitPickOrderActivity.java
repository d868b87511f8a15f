/*
 * Lets the user confirm a pick-up order of goods passed in by Intent, choose a delivery address
 * and a payment method, and pay the delivery fee. initView reads the SubmitPickOrder extra and
 * fills the goods list. loadData fetches the default address and the stored balance, and
 * refreshPrice then works out the fee from the order's freight rules and the address province.
 * Tapping pay joins the goods into an ids string for addOrder. Success reaches the same close-out
 * by one of three routes: addOrder directly (zero fee or balance), the Alipay Handler, or the
 * WeChat EventBus result.
 */
package com.zennevik.life.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.SubmitPickOrderGoodsAdapter;
import com.zennevik.life.alipay.AilPay;
import com.zennevik.life.alipay.PayResult;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivitySubmitPickOrderBinding;
import com.zennevik.life.entity.Address;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.PayInfo;
import com.zennevik.life.entity.SubmitPickOrder;
import com.zennevik.life.entity.SubmitPickOrderGoods;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.RefreshPickShipEvent;
import com.zennevik.life.event.ShowPickShippedEvent;
import com.zennevik.life.event.WXPayResultEvent;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.utils.WXUtil;
import com.zennevik.life.widget.SpacesItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitPickOrderActivity extends BaseActivity<ActivitySubmitPickOrderBinding> {

    /**
     * Request code for the address picker started from llAddress; onActivityResult matches on it.
     */
    private final int REQUEST_SELECT_ADDRESS = 1;
    private SubmitPickOrderGoodsAdapter mAdapter;
    /**
     * Null until a default address loads or the user picks one; it gates both the pay button and
     * the freight rules in refreshPrice.
     */
    private Address mAddress;

    /**
     * Read from the "order" extra written by actionToActivity; it supplies the goods list and the
     * freight rules.
     */
    private SubmitPickOrder order;

    /**
     * 0 means nothing chosen, 1 WeChat, 2 Alipay, 3 balance.
     */
    private int payType = 0;

    /**
     * Goods subtotal plus freight, shown only as the total line; it is not what the pay label
     * shows.
     */
    private BigDecimal mTotalPrice = new BigDecimal(0);
    /**
     * Recomputed from zero on every refreshPrice; a zero value makes addOrder send pay_mode 0 and
     * finish without any payment step.
     */
    private BigDecimal freightPrice = new BigDecimal(0);

    private BigDecimal balance;
    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.layoutTitle.flTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mBinding.layoutTitle.tvTitle.setText(R.string.submit_order_title);
        mBinding.layoutTitle.tvTitle.setTextColor(Color.WHITE);
        mBinding.layoutTitle.ivBack.getDrawable().mutate().setTint(Color.WHITE);
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(false)
                .init();

        mBinding.rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SubmitPickOrderGoodsAdapter();
        mBinding.rvGoods.setAdapter(mAdapter);
        mBinding.rvGoods.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(mContext,10)));
        // If the extra is missing the activity closes before the adapter is filled, so later code
        // assumes order is non-null.
        order = (SubmitPickOrder) getIntent().getSerializableExtra("order");
        if (order == null) {
            finish();
            return;
        }
        mAdapter.setList(order.goodsList);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        // Each payment row sets payType only when it changes, then refreshPayType updates the
        // checkmarks.
        mBinding.llWechat.setOnClickListener(v -> {
            if (payType != 1) {
                payType = 1;
                refreshPayType();
            }
        });
        mBinding.llAlipay.setOnClickListener(v -> {
            if (payType != 2) {
                payType = 2;
                refreshPayType();
            }
        });
        mBinding.llBalance.setOnClickListener(v -> {
            if (payType != 3) {
                payType = 3;
                refreshPayType();
            }
        });
        mBinding.tvPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // An address is required because addOrder sends mAddress.address_id and the fee
                // depends on its province.
                if (mAddress == null) {
                    ToastUtils.showToast("请填写地址");
                    return;
                }
                if (payType == 0) {
                    ToastUtils.showToast("请选择支付方式");
                    return;
                }

                // Builds "w_id:goods_num" pairs separated by ';', e.g. goods (5, 2) and (7, 1)
                // give "5:2;7:1;", and the substring drops the trailing ';' to leave "5:2;7:1".
                String sub_order = "";
                for (SubmitPickOrderGoods goods : mAdapter.getData()) {
                    sub_order += goods.w_id + ":" + goods.goods_num + ";";
                }
                sub_order = sub_order.substring(0, sub_order.length() - 1);
                addOrder(sub_order);
            }
        });

        // The picker is started with isFromSelect so it returns an address through
        // onActivityResult.
        mBinding.llAddress.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AddressManagerActivity.class);
            intent.putExtra("isFromSelect", true);
            startActivityForResult(intent, REQUEST_SELECT_ADDRESS);
        });

    }

    @Override
    protected void loadData() {
        super.loadData();
        // refreshPrice runs here at once with no address, so only the subtotal and a plain fee
        // title show; loadAddress runs it again when its request finishes.
        loadAddress();
        loadBalance();
        refreshPrice();
    }

    private void loadBalance() {
        // Shows the user_money from the locally stored UserInfo, or 0.00 when no user is stored.
        UserInfo userInfo = SPHelper.getUserInfo();
        if (userInfo != null) {
            mBinding.tvBalanceMoney.setText("（可用￥" + userInfo.user_money + "）");
            balance = new BigDecimal(userInfo.user_money);
        } else {
            mBinding.tvBalanceMoney.setText("（可用￥0.00）");
            balance = new BigDecimal(0);
        }
    }

    private void loadAddress() {
        // Cancelling by the same tag first means a repeated load leaves only the latest request
        // running.
        OkGo.getInstance().cancelTag("https://app.shop.example/api/Address/getAddressList");
        OkGo.<BaseTResp<List<Address>>>post("https://app.shop.example/api/Address/getAddressList")
                .tag("https://app.shop.example/api/Address/getAddressList")
                .execute(new JsonCallback<BaseTResp<List<Address>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<Address>>> response) {
                        if (response.body().data != null) {
                            // Takes the first address with is_default 1; if none is marked,
                            // mAddress stays null and the user must pick one.
                            for (Address address : response.body().data) {
                                if (address.is_default == 1) {
                                    mAddress = address;
                                    refreshAddress();
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<Address>>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs whether or not the request succeeded, so the fee matches whatever
                        // address is now set.
                        refreshPrice();
                    }
                });
    }

    private void refreshAddress() {
        mBinding.tvEmptyAddress.setVisibility(View.GONE);
        // Province, city, district and street are joined with no separators.
        mBinding.tvLocation.setText(mAddress.province + mAddress.city + mAddress.district + mAddress.address);
        mBinding.tvContract.setText(mAddress.mobile + " " + mAddress.consignee);
        mBinding.llLocation.setVisibility(View.VISIBLE);
        mBinding.llContract.setVisibility(View.VISIBLE);
    }

    /**
     * Fee rules apply only once an address is known. Example: amount "99", fee "10", two items at
     * 30 gives a subtotal of 60, below 99, so freight is 10. If the province is in special.city
     * with special fee "5", freight becomes 15 and the total 75.
     */
    private void refreshPrice() {
        BigDecimal goodsPrice = new BigDecimal(0);
        BigDecimal goodsAllPrice = new BigDecimal(0);
        freightPrice = new BigDecimal(0);
        for (SubmitPickOrderGoods goods : mAdapter.getData()) {
            goodsPrice = goodsPrice.add(new BigDecimal(goods.goods_price).multiply(new BigDecimal(goods.goods_num)));
        }
        goodsAllPrice = goodsAllPrice.add(goodsPrice);
        mBinding.llFreight.setVisibility(View.VISIBLE);
        if (mAddress != null) {
            // The base fee is charged only when the subtotal is below the free-delivery threshold;
            // at or above it, freight stays 0 unless the special surcharge applies.
            if (goodsPrice.compareTo(new BigDecimal(order.freight.amount)) < 0) {
                freightPrice = new BigDecimal(order.freight.fee);
            }
            // The province surcharge is added even when the base fee was waived.
            if (order.freight.special.city.contains(mAddress.province)) {
                freightPrice = freightPrice.add(new BigDecimal(order.freight.special.fee));
            }
            mBinding.tvFreightTitle.setText("配送费（满" + order.freight.amount + "包邮）");
        } else {
            mBinding.tvFreightTitle.setText("配送费");
        }
        mTotalPrice = goodsAllPrice.add(freightPrice);
        mBinding.tvGoodsTotalPrice.setText("￥" + goodsPrice.toString());
        mBinding.tvFreight.setText("￥" + freightPrice);
        mBinding.tvTotalPrice.setText(Html.fromHtml("合计：" + "<font color='#03522c'>￥" + mTotalPrice + "</font>"));

        // Always followed by the pay label update, since that label shows freightPrice.
        refreshPayPrice();
    }

    private void refreshPayType() {
        mBinding.ivWechat.setSelected(1 == payType);
        mBinding.ivAlipay.setSelected(2 == payType);
        mBinding.ivBalance.setSelected(3 == payType);
        refreshPayPrice();
    }

    private void refreshPayPrice() {
        // The amount shown next to the pay button is the delivery fee alone, not mTotalPrice.
        mBinding.tvPayPrice.setText(freightPrice + "");
    }

    /**
     * Callers start this screen with the returned Intent; the "order" key must match what initView
     * reads.
     */
    public static Intent actionToActivity(Context context, SubmitPickOrder order) {
        Intent intent = new Intent(context, SubmitPickOrderActivity.class);
        intent.putExtra("order", order);
        return intent;
    }

    private void addOrder(String sub_order) {
        OkGo.getInstance().cancelTag("https://app.shop.example/api/PickUpGoods/addOrder");
        OkGo.<BaseTResp<PayInfo>>post("https://app.shop.example/api/PickUpGoods/addOrder")
                .params("ids", sub_order)
                .params("address_id", mAddress.address_id)
                .params("pay_mode", freightPrice.compareTo(BigDecimal.ZERO) == 0 ? 0 : payType)
                .tag("https://app.shop.example/api/PickUpGoods/addOrder")
                .execute(new JsonCallback<BaseTResp<PayInfo>>() {
                    @Override
                    public void onStart(Request<BaseTResp<PayInfo>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在支付...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp<PayInfo>> response) {
                        PayInfo payInfo = response.body().data;
                        if (payInfo != null) {

                            // A zero fee needs no payment step, so the order counts as done here
                            // whatever payType is.
                            if (freightPrice.compareTo(BigDecimal.ZERO) == 0) {
                                ToastUtils.showToast("支付成功");
                                EventBus.getDefault().post(new ShowPickShippedEvent());
                                EventBus.getDefault().post(new RefreshPickShipEvent());
                                finish();
                                return;
                            }

                            // WeChat hands off to WXUtil and waits for a WXPayResultEvent; Alipay
                            // reports back through mHandler; balance is treated as paid once the
                            // server accepts the order.
                            switch (payType) {
                                case 1:
                                    WXUtil.pay(
                                            payInfo.appid,
                                            payInfo.partnerid,
                                            payInfo.prepayid,
                                            payInfo.noncestr,
                                            payInfo.paySign,
                                            payInfo.timestamp);
                                    break;
                                case 2:
                                    AilPay.aliPay(payInfo.pay_str, SubmitPickOrderActivity.this, mHandler);
                                    break;
                                case 3:
                                    // Posting both events before finish lets other screens show
                                    // the shipped state and reload their pick-ship lists; the
                                    // Alipay and WeChat paths post the same pair.
                                    ToastUtils.showToast("支付成功");
                                    EventBus.getDefault().post(new ShowPickShippedEvent());
                                    EventBus.getDefault().post(new RefreshPickShipEvent());
                                    finish();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<PayInfo>> response) {
                        super.onError(response);
                        // Shows the exception message from the failed response as the toast text.
                        ToastUtils.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the loading dialog from onStart is
                        // always dismissed.
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_ADDRESS && resultCode == RESULT_OK) {
            // A new address can change the province surcharge, so the price is recomputed right
            // after the address view.
            mAddress = (Address) data.getSerializableExtra("address");
            refreshAddress();
            refreshPrice();
        }
    }

    /**
     * Receives the message passed to AilPay.aliPay; what 1 carries a String map that PayResult
     * parses.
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
                        EventBus.getDefault().post(new ShowPickShippedEvent());
                        EventBus.getDefault().post(new RefreshPickShipEvent());
                        finish();
                    } else {
                        // A failure only shows a toast, so the screen stays open and the user can
                        // pay again.
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the main thread so finish and the event posts happen on the UI thread; only a
     * successful WXPayResultEvent is acted on, and other IEvent types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        if (event instanceof WXPayResultEvent) {
            if (((WXPayResultEvent) event).isSuccess) {
                EventBus.getDefault().post(new ShowPickShippedEvent());
                EventBus.getDefault().post(new RefreshPickShipEvent());
                finish();
            }
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }
}
