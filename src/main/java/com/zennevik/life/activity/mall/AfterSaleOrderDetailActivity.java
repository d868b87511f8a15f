/*
 * Shows a single after-sale exchange request and lets the user act on it. initView reads the r_id
 * extra, and every onResume calls loadDetail, which posts that id and keeps the reply in detail.
 * refreshDetail then fills the views from detail and shows the action buttons that fit its status.
 * Each button asks for confirmation, then calls cancel, delete or comfirm with detail.r_id. When
 * the server answers code 1, these post a RefreshOrderEvent, which this activity also receives and
 * answers by reloading.
 */
package com.zennevik.life.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.ExchangeReasonPicAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityAfterSaleOrderDetailBinding;
import com.zennevik.life.entity.AfterSaleOrderDetail;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.OrderGoods;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.RefreshOrderEvent;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售后订单详情
 */
public class AfterSaleOrderDetailActivity extends BaseActivity<ActivityAfterSaleOrderDetailBinding> {

    /**
     * Id of the request being shown, read once from the "r_id" intent extra. It is sent as the
     * only parameter of the detail request.
     */
    private String r_id;
    /**
     * Last detail the server returned, or null until the first successful load. The click handlers
     * read detail.r_id and detail.seller_delivery from it, so they rely on a load having finished.
     */
    private AfterSaleOrderDetail detail;
    /**
     * Adapter for the horizontal strip of reason images. Its list is replaced with detail.imgs on
     * every refresh.
     */
    private ExchangeReasonPicAdapter picAdapter;

    /**
     * Builds the white-on-primary title bar, reads r_id and attaches the image adapter. No data is
     * loaded here; onResume starts the first load.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        mBinding.layoutTitle.flTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mBinding.layoutTitle.tvTitle.setText(R.string.order_detail_title);
        mBinding.layoutTitle.tvTitle.setTextColor(Color.WHITE);
        // mutate() gives this view its own drawable state, so the white tint does not reach other
        // views that use the same back-arrow resource.
        mBinding.layoutTitle.ivBack.getDrawable().mutate().setTint(Color.WHITE);

        // Passing the title layout to titleBar lets ImmersionBar add status-bar padding above it.
        // Light status-bar text keeps it readable on the primary colour.
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(false)
                .init();

        // If the extra is absent this is null, and the detail request is still sent with that
        // value.
        r_id = getIntent().getStringExtra("r_id");

        mBinding.rvPic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        picAdapter = new ExchangeReasonPicAdapter();
        mBinding.rvPic.setAdapter(picAdapter);

        // The HTML font tag colours only the leading "warm tip" label; the rest of the sentence
        // keeps the view's own colour.
        mBinding.tvExchangeTip.setText(Html.fromHtml("<font color='#ffcc01'>温馨提示：</font>发货后请填写物流公司以及运单号，如查询不到换货物流信息或到付换货商品，则平台不予以换货。"));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(view -> onBackPressed());
        // Opens the express screen with the seller's delivery data from the loaded detail.
        mBinding.llExpressDetail.setOnClickListener(view -> startActivity(ExpressActivity.actionToActivity(mContext, detail.seller_delivery)));
        // The cancel, delete and confirm buttons each open a destroy-on-dismiss confirm dialog.
        // Only its positive button runs the request; the null listener means dismissing does
        // nothing.
        mBinding.tvCancel.setOnClickListener(view ->
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .asConfirm("", "确认撤销申请?", getString(R.string.cancel), getString(R.string.sure), () -> cancel(detail.r_id), null, false)
                        .show()
        );
        mBinding.tvDel.setOnClickListener(view ->
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .asConfirm("", "确认删除订单?", getString(R.string.cancel), getString(R.string.sure), () -> delete(detail.r_id), null, false)
                        .show()
        );
        mBinding.tvComfirm.setOnClickListener(view ->
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .asConfirm("", "确认已完成换货?", getString(R.string.cancel), getString(R.string.sure), () -> comfirm(detail.r_id), null, false)
                        .show()
        );
        // Sends only the request id to the screen where the user enters a courier and tracking
        // number. When the user comes back, onResume reloads the detail.
        mBinding.tvEnterExpress.setOnClickListener(view -> startActivity(EnterExpressActivity.actionToActivity(mContext, detail.r_id)));
    }

    private void loadDetail() {
        // Drops any detail request still in flight under this tag before posting a new one. Both
        // onResume and RefreshOrderEvent can start a load, and this keeps only the newest one
        // alive.
        OkGo.getInstance().cancelTag("https://api.mall.example/api/ReturnGoods/getInfo");
        OkGo.<BaseTResp<AfterSaleOrderDetail>>post("https://api.mall.example/api/ReturnGoods/getInfo")
                .params("r_id", r_id)
                .tag("https://api.mall.example/api/ReturnGoods/getInfo")
                .execute(new JsonCallback<BaseTResp<AfterSaleOrderDetail>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<AfterSaleOrderDetail>> response) {
                        // When data is null, the earlier detail and the views stay as they were.
                        if (response.body().data != null) {
                            detail = response.body().data;
                            refreshDetail();
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<AfterSaleOrderDetail>> response) {
                        super.onError(response);
                        // Shows the exception message that OkGo attaches to the failed response.
                        ToastUtils.showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * Writes every part of detail into the views. It runs again after each load, so each
     * visibility is set both ways instead of only being shown.
     */
    private void refreshDetail() {

        if (detail == null)
            return;

        if (detail.order_info != null) {
            AfterSaleOrderDetail.OrderInfo orderInfo = detail.order_info;
            // The address parts are joined with no separator between them.
            mBinding.tvAddress.setText(orderInfo.province + orderInfo.city + orderInfo.district + orderInfo.address);
            mBinding.tvContract.setText(orderInfo.mobile + " " + orderInfo.consignee);
        }

        mBinding.tvSn.setText(detail.order_sn);
        mBinding.tvReason.setText(detail.reason);

        // imgs must not be null here. An empty list hides the strip but is still passed to the
        // adapter, which clears any old images.
        if (detail.imgs.size() > 0)
            mBinding.rvPic.setVisibility(View.VISIBLE);
        else
            mBinding.rvPic.setVisibility(View.GONE);

        picAdapter.setList(detail.imgs);

        // Codes 0 to 5 and 9 each get a fixed label; any other code leaves the status text blank.
        switch (detail.status) {
            case 0:
                mBinding.tvStatus.setText("申请中");
                break;
            case 1:
                mBinding.tvStatus.setText("用户取消");
                break;
            case 2:
                mBinding.tvStatus.setText("不同意");
                break;
            case 3:
                mBinding.tvStatus.setText("通过");
                break;
            case 4:
                mBinding.tvStatus.setText("已提交");
                break;
            case 5:
                mBinding.tvStatus.setText("已发货");
                break;
            case 9:
                mBinding.tvStatus.setText("换货完成");
                break;
            default:
                mBinding.tvStatus.setText("");
                break;
        }

        //检验商品信息
        if (detail.goods != null) {
            OrderGoods goods = detail.goods;
            mBinding.tvName.setText(goods.goods_name);
            mBinding.tvSpec.setText(goods.spec_key_name);
            mBinding.tvPrice.setText("￥" + goods.goods_price);
            mBinding.tvQuantity.setText("x" + goods.goods_num);
            GlideManager.loadRoundImg(goods.original_img, mBinding.ivIcon, 7.0F, R.mipmap.ic_placeholder);
            // The line total is computed with BigDecimal, so the displayed digits keep their exact
            // scale. For example, a price of "12.50" and a quantity of 3 display as 37.50.
            mBinding.tvAmountPrice.setText("" + new BigDecimal(goods.goods_price).multiply(new BigDecimal(goods.goods_num)));
        }

        AfterSaleOrderDetail.ReturnAddress address = detail.return_address;
        if (address != null) {
            mBinding.tvReceiverAddress.setText("换货地址：" + address.address);
            mBinding.tvReceiverName.setText("收件人：" + address.consignee);
            mBinding.tvReceiverMobile.setText("联系电话：" + address.mobile);
        }

        // The status decides which actions appear. Cancel shows for 0 and 3, delete for 1, 2 and
        // 9, and confirm plus the express row for 5. Entering tracking and the return-address info
        // show only for 3. Status 4 and unknown codes show none of these.
        mBinding.tvCancel.setVisibility((detail.status == 0 || detail.status == 3) ? View.VISIBLE : View.GONE);
        mBinding.tvDel.setVisibility((detail.status == 1 || detail.status == 2 || detail.status == 9) ? View.VISIBLE : View.GONE);
        mBinding.tvComfirm.setVisibility((detail.status == 5) ? View.VISIBLE : View.GONE);
        mBinding.tvEnterExpress.setVisibility((detail.status == 3) ? View.VISIBLE : View.GONE);
        mBinding.llInfo.setVisibility((detail.status == 3) ? View.VISIBLE : View.GONE);
        mBinding.llExpress.setVisibility((detail.status == 5) ? View.VISIBLE : View.GONE);
    }

    //撤销申请
    private void cancel(String r_id) {
        // Like the detail load, any earlier cancel request is dropped before a new one is posted.
        // The tag set below is what cancelTag matches.
        OkGo.getInstance().cancelTag("https://api.mall.example/api/ReturnGoods/cancel");
        OkGo.<BaseResp>post("https://api.mall.example/api/ReturnGoods/cancel")
                .params("r_id", r_id)
                .tag("https://api.mall.example/api/ReturnGoods/cancel")
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在撤销申请...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        // Code 1 marks success. Any other code shows the server's msg instead.
                        if (1 == response.body().code) {
                            ToastUtils.showToast("申请已撤销");
                            // This activity is also a subscriber, so the event reloads this screen
                            // along with any other order screens that listen for it.
                            EventBus.getDefault().post(new RefreshOrderEvent());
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

    //删除订单
    private void delete(String r_id) {
        // Removes the request on the server with the same cancel-then-post pattern used elsewhere
        // in this class.
        OkGo.getInstance().cancelTag("https://api.mall.example/api/ReturnGoods/remove");
        OkGo.<BaseResp>post("https://api.mall.example/api/ReturnGoods/remove")
                .params("r_id", r_id)
                .tag("https://api.mall.example/api/ReturnGoods/remove")
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在删除订单...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        if (1 == response.body().code) {
                            ToastUtils.showToast("删除成功");
                            EventBus.getDefault().post(new RefreshOrderEvent());
                            // A deleted request has nothing left to show, so the screen closes
                            // after the refresh event is posted.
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
                        hideLoading();
                    }
                });
    }

    //换货订单完成
    private void comfirm(String r_id) {
        // Marks the exchange finished. On success, only the refresh event gives feedback, because
        // the reload shows the new status.
        OkGo.getInstance().cancelTag("https://api.mall.example/api/ReturnGoods/finish");
        OkGo.<BaseResp>post("https://api.mall.example/api/ReturnGoods/finish")
                .params("r_id", r_id)
                .tag("https://api.mall.example/api/ReturnGoods/finish")
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在确认...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        if (1 == response.body().code) {
                            EventBus.getDefault().post(new RefreshOrderEvent());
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
     * Builds the intent that opens this screen. Callers must use this, since initView reads r_id
     * under the same "r_id" key.
     */
    public static Intent actionToActivity(Context context, String r_id) {
        Intent intent = new Intent(context, AfterSaleOrderDetailActivity.class);
        intent.putExtra("r_id", r_id);
        return intent;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on other screens, such as tracking
        // entered in EnterExpressActivity.
        loadDetail();
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true has BaseActivity register this activity with EventBus, which is what
        // makes onMessageEvent receive events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent iEvent) {
        // Only RefreshOrderEvent leads to a reload. The subscription delivers it on the main
        // thread, so the view updates run there.
        if (iEvent instanceof RefreshOrderEvent) {
            loadDetail();
        }
    }
}
