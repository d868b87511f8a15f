/*
 * Checkout screen that takes a SubmitOrder from its launching intent, lists its goods, loads the
 * user's default address and stored balances, and works out goods total plus freight. The user
 * picks one of four payment modes, and addOrder posts the order with that mode. The reply is then
 * handed to WXUtil or AilPay, or, for balance and card, treated as paid at once. mAddress, payType
 * and mTotalPrice are shared state: refreshPrice must run again whenever mAddress changes, because
 * freight depends on the province. Results from all three payment paths open MineOrderActivity
 * with 2 on success or 1 on failure, then finish this screen.
 */
package com.zennevik.life.activity.mall;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.SubmitOrderGoodsAdapter;
import com.zennevik.life.alipay.AilPay;
import com.zennevik.life.alipay.PayResult;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivitySubmitOrderBinding;
import com.zennevik.life.entity.Address;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.PayInfo;
import com.zennevik.life.entity.SubmitOrder;
import com.zennevik.life.entity.SubmitOrderGoods;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.ReloadUserInfoEvent;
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
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Depends on the base class providing mBinding, mContext, showLoading/hideLoading and the
 * initView/initEvent/loadData lifecycle hooks.
 */
public class SubmitOrderActivity extends BaseActivity<ActivitySubmitOrderBinding> {

    /**
     * These codes are sent unchanged as the pay_mode parameter and are matched again in addOrder's
     * success switch.
     */
    private static final int PAY_TYPE_WECHAT = 1;
    private static final int PAY_TYPE_ALIPAY = 2;
    private static final int PAY_TYPE_BALANCE = 3;
    private static final int PAY_TYPE_CARD = 4;

    private SubmitOrderGoodsAdapter mAdapter;
    private final int REQUEST_SELECT_ADDRESS = 1;
    private Address mAddress;
    /**
     * Zero means no payment mode chosen yet, and the pay button refuses to submit while it stays
     * zero.
     */
    private int payType=0;
    /**
     * Starts at zero, so the pay price reads 0 until refreshPrice has run at least once.
     */
    private BigDecimal mTotalPrice=new BigDecimal(0);
    private BigDecimal balance;
    private BigDecimal cardBalance;
    private SubmitOrder order;
    private boolean isFromBuyNow;
    private String goodsId;
    private String goodsNum;
    private String itemId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.layoutTitle.flTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mBinding.layoutTitle.tvTitle.setText(R.string.submit_order_title);
        mBinding.layoutTitle.tvTitle.setTextColor(Color.WHITE);
        // mutate() gives this view its own drawable state, so the white tint does not leak into
        // other users of the same back icon resource.
        mBinding.layoutTitle.ivBack.getDrawable().mutate().setTint(Color.WHITE);
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(false).init();

        mBinding.rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter=new SubmitOrderGoodsAdapter();
        mBinding.rvGoods.setAdapter(mAdapter);
        mBinding.rvGoods.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(mContext,10)));

        Intent intent = getIntent();
        order = (SubmitOrder) intent.getSerializableExtra("order");
        isFromBuyNow=intent.getBooleanExtra("isFromBuyNow",false);
        goodsId=intent.getStringExtra("goodsId");
        itemId=intent.getStringExtra("itemId");
        goodsNum=intent.getStringExtra("goodsNum");
        // Without an order there is nothing to show or price, so the screen closes; loadData
        // checks the same condition before touching order.
        if(order==null){
            finish();
            return;
        }
        mAdapter.setList(order.cartList);
        if(order.cartPriceInfo!=null){
            SubmitOrder.PriceInfo priceInfo = order.cartPriceInfo;
            // The balance and card rows appear only when the server flags is_balance and is_food
            // equal 1; otherwise those modes cannot be picked.
            mBinding.llBalance.setVisibility(priceInfo.is_balance==1?View.VISIBLE:View.GONE);
            mBinding.llCard.setVisibility(priceInfo.is_food==1?View.VISIBLE:View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v->onBackPressed());
        mBinding.llWechat.setOnClickListener(view -> {
            // Re-selecting the current mode is ignored, so the icons and pay price are only
            // redrawn on a real change.
            if(payType!=1){
                payType=1;
                refreshPayType();
            }
        });
        mBinding.llAlipay.setOnClickListener(view -> {
            if(payType!=2){
                payType=2;
                refreshPayType();
            }
        });
        mBinding.llBalance.setOnClickListener(view -> {
            if(payType!=3){
                payType=3;
                refreshPayType();
            }
        });
        mBinding.llCard.setOnClickListener(view -> {
            if(payType!=4){
                payType=4;
                refreshPayType();
            }
        });
        mBinding.tvPay.setOnClickListener(new NoDoubleClickListener(){

            @Override
            public void onNoDoubleClick(View v) {
                // Both checks must pass before addOrder runs, because it reads mAddress.address_id
                // and sends payType as pay_mode.
                if(mAddress==null){
                    ToastUtils.showToast("请填写地址");
                    return;
                }
                if(payType==0){
                    ToastUtils.showToast("请选择支付方式");
                    return;
                }
                addOrder();
            }
        });
        // The picked address comes back through onActivityResult under REQUEST_SELECT_ADDRESS.
        mBinding.llAddress.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, AddressManagerActivity.class);
            intent.putExtra("isFromSelect",true);
            startActivityForResult(intent,REQUEST_SELECT_ADDRESS);
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // refreshPrice dereferences order.freight, so nothing loads when initView found no order.
        if(order==null)return;
        loadAddress();
        loadBalance();
        // This first pass prices the goods without freight; loadAddress calls refreshPrice again
        // once the address list request ends.
        refreshPrice();
    }

    /**
     * Fills the "available" labels from the locally saved UserInfo, or shows 0.00 and zero amounts
     * when none is saved.
     */
    private void loadBalance() {
        UserInfo userInfo = SPHelper.getUserInfo();
        if(userInfo!=null){
            mBinding.tvBalanceMoney.setText("（可用￥"+userInfo.user_money+"）");
            mBinding.tvCardBalance.setText("（可用￥"+userInfo.card_money+"）");
            balance = new BigDecimal(userInfo.user_money);
            cardBalance = new BigDecimal(userInfo.card_money);
        }else {
            mBinding.tvBalanceMoney.setText("（可用￥0.00）");
            mBinding.tvCardBalance.setText("（可用￥0.00）");
            balance = new BigDecimal(0);
            cardBalance = new BigDecimal(0);
        }
    }

    private void loadAddress() {
        String url= "https://shop-api.example/api/Address/getAddressList";
        // Cancelling by the same tag drops any earlier address request still in flight, so only
        // the latest response updates the screen.
        OkGo.getInstance().cancelTag(url);
        OkGo.<BaseTResp<List<Address>>>post(url)
                .tag(url).execute(new JsonCallback<BaseTResp<List<Address>>>() {
            @Override
            public void onSuccess(Response<BaseTResp<List<Address>>> response) {
                if(response.body().data!=null){
                    // Takes the first address with is_default equal to 1. If there is none,
                    // mAddress keeps its current value and the empty-address hint stays visible.
                    for (Address address:response.body().data) {
                        if(address.is_default==1){
                            mAddress=address;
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
                // onFinish runs after both success and error, so the price is recomputed even when
                // the address request fails.
                refreshPrice();
            }
        });
    }

    /**
     * Needs a non-null mAddress; it hides the empty hint and shows the location and contact rows.
     */
    private void refreshAddress() {
        mBinding.tvEmptyAddress.setVisibility(View.GONE);
        mBinding.tvLocation.setText(mAddress.province+mAddress.city+mAddress.district+mAddress.address);
        mBinding.tvContract.setText(mAddress.mobile+" "+mAddress.consignee);
        mBinding.llLocation.setVisibility(View.VISIBLE);
        mBinding.llContract.setVisibility(View.VISIBLE);
    }

    /**
     * Sums price times quantity over the adapter's goods, then adds freight only when an address
     * is known. Example: price 10.5 × qty 2 = 21. With freight.amount 50, 21 < 50, so fee 8
     * applies. If the province is in special.city, special.fee 5 is added, giving freight 13 and
     * total 34.
     */
    private void refreshPrice(){
        BigDecimal goodsPrice = new BigDecimal(0);
        BigDecimal totalPrice = new BigDecimal(0);
        BigDecimal freight = new BigDecimal(0);
        for (SubmitOrderGoods goods:mAdapter.getData()) {
            goodsPrice=goodsPrice.add(new BigDecimal(goods.goods_price).multiply(new BigDecimal(goods.goods_num)));
        }
        Logger.e("order.freight.amount:"+order.freight.amount);
        Logger.e("order.freight.fee:"+order.freight.fee);
        if(mAddress!=null){
            // The free-shipping threshold is strict: goods totalling exactly the amount pay no
            // base fee.
            if(goodsPrice.compareTo(new BigDecimal(order.freight.amount)) < 0){
                freight=new BigDecimal(order.freight.fee);
            }
            // The special fee is added on top of any base fee, even when the base fee was waived.
            if(order.freight.special.city.contains(mAddress.province)){
                freight=freight.add(new BigDecimal(order.freight.special.fee));
            }
            mBinding.llFreight.setVisibility(View.VISIBLE);
            mBinding.tvFreightTitle.setText("配送费（满"+order.freight.amount+"包邮）");
        }else {
            mBinding.llFreight.setVisibility(View.VISIBLE);
            mBinding.tvFreightTitle.setText("配送费" );
        }
        totalPrice=totalPrice.add(goodsPrice);
        totalPrice=totalPrice.add(freight);

        // Stored so refreshPayPrice, which also runs on pay-type changes, can redraw the amount
        // without recomputing it.
        mTotalPrice = totalPrice;

        mBinding.tvGoodsTotalPrice.setText("￥"+goodsPrice.toString());
        mBinding.tvFreight.setText("￥"+freight);
        mBinding.tvTotalPrice.setText(Html.fromHtml("<font color='#03522c'>￥"+totalPrice+"</font>"));
        refreshPayPrice();
    }



    private void refreshPayType(){
        // Exactly one icon is selected when payType is 1–4, and none while it is 0.
        mBinding.ivWechat.setSelected(PAY_TYPE_WECHAT==payType);
        mBinding.ivAlipay.setSelected(PAY_TYPE_ALIPAY==payType);
        mBinding.ivBalance.setSelected(PAY_TYPE_BALANCE==payType);
        mBinding.ivCard.setSelected(PAY_TYPE_CARD==payType);
        refreshPayPrice();
    }

    private void refreshPayPrice() {
        mBinding.tvPayPrice.setText(""+mTotalPrice);
    }

    /**
     * The request sends goodsId, itemId and goodsNum from the launching intent, with type fixed at
     * 1 and the chosen address and pay mode.
     */
    private void addOrder(){
        String url= "https://shop-api.example/api/Cart/addOrder";
        OkGo.getInstance().cancelTag(url);
        OkGo.<BaseTResp<PayInfo>>post(url)
                .params("goods_id",goodsId)
                .params("item_id",itemId)
                .params("goods_num",goodsNum)
                .params("type",1)
                .params("address_id",mAddress.address_id)
                .params("pay_mode",payType)
                .params("user_note",mBinding.etRemark.getText().toString().trim())
                .tag(url).execute(new JsonCallback<BaseTResp<PayInfo>>() {
                @Override
                public void onStart(Request<BaseTResp<PayInfo>, ? extends Request> request) {
                    super.onStart(request);
                    showLoading("正在提交...");
                }

                @Override
                public void onSuccess(Response<BaseTResp<PayInfo>> response) {
                    PayInfo payInfo = response.body().data;
                    // A null data body leaves the screen open with no message; only the loading
                    // dialog is dismissed by onFinish.
                    if(payInfo!=null){
                        switch (payType){
                            case PAY_TYPE_WECHAT:
                                // WeChat's outcome does not come back here; it arrives later as a
                                // WXPayResultEvent in onMessageEvent.
                                WXUtil.pay(payInfo.appid,payInfo.partnerid,payInfo.prepayid,payInfo.noncestr,payInfo.paySign,payInfo.timestamp);
                                break;
                            case PAY_TYPE_ALIPAY:
                                String orderInfo =payInfo.pay_str;
                                // AilPay reports back through mHandler, whose case 1 handles the
                                // result map.
                                AilPay.aliPay(orderInfo,SubmitOrderActivity.this,mHandler);
                                break;
                            case PAY_TYPE_BALANCE:
                            // Balance and card share one branch: creating the order is taken as
                            // the payment itself, so success is shown and the screen moves on
                            // immediately.
                            case PAY_TYPE_CARD:
                                ToastUtils.showToast("支付成功");
                                if(isContainHealthCard()){
                                    EventBus.getDefault().post(new ReloadUserInfoEvent());
                                }
                                startActivity(MineOrderActivity.actionToActivity(mContext,2));
                                finish();
                                break;
                        }
                    }
                }

                @Override
                public void onError(Response<BaseTResp<PayInfo>> response) {
                    super.onError(response);
                    // Shows the exception's own message to the user after the base callback has
                    // handled the error.
                    ToastUtils.showToast(response.getException().getMessage());
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Runs on success and on error, so the dialog opened in onStart is always
                    // dismissed.
                    hideLoading();
                }
            });
    }

    /**
     * Returns true as soon as any goods in the order has goods_id "100", and false for an empty
     * list. A true result makes every success path post ReloadUserInfoEvent.
     */
    private boolean isContainHealthCard(){
        List<SubmitOrderGoods> goodsList = order.cartList;
        for (SubmitOrderGoods goods: goodsList) {
            if("100".equals(goods.goods_id)){
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * The extra keys here must match the ones initView reads back; order must be non-null or the
     * screen closes at once.
     */
    public static Intent actionToActivity(Context context, SubmitOrder order, boolean isFromBuyNow, String goodsId, String itemId,String goodsNum) {
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("isFromBuyNow", isFromBuyNow);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("goodsNum", goodsNum);
        return intent;
    }

    private Handler mHandler = new Handler(){
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            // Case 1 carries the AilPay result map in msg.obj; other message codes are ignored.
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    @SuppressWarnings("unused")
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success. Any other status, including a cancel,
                    // goes to the failure branch and opens MineOrderActivity with 1.
                    if (TextUtils.equals(resultStatus, "9000")&&isContainHealthCard()) {
                        EventBus.getDefault().post(new ReloadUserInfoEvent());
                    }
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        startActivity(MineOrderActivity.actionToActivity(mContext,2));
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        startActivity(MineOrderActivity.actionToActivity(mContext,1));
                    }
                    // Finishes after either outcome, so the user cannot return to this order form
                    // and resubmit it.
                    finish();
                    break;
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for a successful result from the address picker; freight is then
        // recomputed for the new province.
        if(requestCode==REQUEST_SELECT_ADDRESS&&resultCode== Activity.RESULT_OK){
            mAddress= (Address) data.getSerializableExtra("address");
            refreshAddress();
            refreshPrice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        if(event instanceof WXPayResultEvent){
            WXPayResultEvent payResultEvent = (WXPayResultEvent) event;
            if(payResultEvent.isSuccess&&isContainHealthCard()){
                EventBus.getDefault().post(new ReloadUserInfoEvent());
            }
            // Mirrors the AilPay handler: success opens MineOrderActivity with 2, failure with 1,
            // and the screen then finishes.
            if(payResultEvent.isSuccess){
                startActivity(MineOrderActivity.actionToActivity(mContext,2));
            }else {
                startActivity(MineOrderActivity.actionToActivity(mContext,1));
            }
            finish();
        }
    }
}
