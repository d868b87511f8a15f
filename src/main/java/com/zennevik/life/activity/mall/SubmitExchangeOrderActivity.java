/*
 * Lets the user exchange points for one goods item. The item comes in the intent, the quantity is
 * set with plus and minus buttons, and the shown total is unit points times quantity. A delivery
 * address is preselected from the server's list or picked on the address screen and returned
 * through onActivityResult. Submitting needs an address, then asks for a password in a popup and
 * posts the order; on success it broadcasts a points refresh and closes.
 */
package com.zennevik.life.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivitySubmitExchangeOrderBinding;
import com.zennevik.life.entity.Address;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.ExchangeGoodsDetail;
import com.zennevik.life.event.RefreshIntegralEvent;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.widget.popup.EnterPasswordPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmitExchangeOrderActivity extends BaseActivity<ActivitySubmitExchangeOrderBinding> {
    /**
     * Request code that ties the address picker's result back to this screen in onActivityResult.
     */
    private final int REQUEST_SELECT_ADDRESS = 0x01;

    private ExchangeGoodsDetail goods;
    /**
     * Chosen delivery address; it stays null until the default loads or one is picked, and the
     * exchange button will not submit while it is null.
     */
    private Address mAddress;

    /**
     * Quantity to exchange, starting at 1; the minus button never takes it below 1.
     */
    private int num = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The back icon's drawable is mutated before tinting, so the white tint does not spread to
        // other views that share the same drawable.
        mBinding.layoutTitle.flTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mBinding.layoutTitle.tvTitle.setText(R.string.submit_order_title);
        mBinding.layoutTitle.tvTitle.setTextColor(Color.WHITE);
        mBinding.layoutTitle.ivBack.getDrawable().mutate().setTint(Color.WHITE);
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(false).init();

        goods = (ExchangeGoodsDetail) getIntent().getSerializableExtra("goods");
        // Without goods the screen cannot show or price anything, so it closes and returns before
        // any goods field is read.
        if (goods == null) {
            finish();
            return;
        }

        mBinding.tvGoodsName.setText(goods.goods_name);

        mBinding.tvIntegral.setText(goods.integral + "积分");

        GlideManager.loadRoundImg(goods.original_img, mBinding.ivGoodsIcon, 7,
                R.mipmap.ic_placeholder);

        mBinding.tvQuantity.setText("" + num);
        refreshPrice();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });

        mBinding.ivSub.setOnClickListener(view -> {
            if (num > 1) {
                num -= 1;
                mBinding.tvQuantity.setText("" + num);
                refreshPrice();
            }
        });

        mBinding.ivAdd.setOnClickListener(view -> {
            num += 1;
            mBinding.tvQuantity.setText("" + num);
            refreshPrice();
        });

        mBinding.llAddress.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, AddressManagerActivity.class);
            intent.putExtra("isFromSelect", true);
            // The picked address comes back in onActivityResult under REQUEST_SELECT_ADDRESS.
            startActivityForResult(intent, REQUEST_SELECT_ADDRESS);
        });

        mBinding.tvExchange.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // An address is required before the password popup opens. The popup cannot be
                // closed by tapping outside, and the entered password goes straight to submit().
                if (mAddress == null) {
                    ToastUtils.showToast("请填写地址");
                    return;
                }
                new XPopup.Builder(mContext).hasShadowBg(true).enableDrag(false).isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false).asCustom(new EnterPasswordPopup(mContext, new EnterPasswordPopup.CallBack() {
                    @Override
                    public void onCallback(String password) {
                        submit(password);
                    }
                })).show();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadAddress();
    }

    private void loadAddress() {
        OkGo.getInstance().cancelTag("https://app.mall.example/api/Address/getAddressList");
        OkGo.<BaseTResp<List<Address>>>post("https://app.mall.example/api/Address/getAddressList")
                .tag("https://app.mall.example/api/Address/getAddressList")
                .execute(new JsonCallback<BaseTResp<List<Address>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<Address>>> response) {
                        // If data is null or no entry has is_default equal to 1, mAddress stays
                        // null and the empty-address placeholder stays shown.
                        if (response.body().data != null) {
                            // Preselect the first default address
                            for (Address addr : response.body().data) {
                                if (addr.is_default == 1) {
                                    mAddress = addr;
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
                    }
                });
    }

    private void submit(String password) {
        OkGo.getInstance().cancelTag("https://app.mall.example/api/Exchange/addOrder");
        // Sends the goods id, quantity, chosen address id and entered password; goods and mAddress
        // are non-null here because initView and the click handler checked them.
        OkGo.<BaseTResp>post("https://app.mall.example/api/Exchange/addOrder")
                .params("goods_id", goods.goods_id)
                .params("goods_num", num)
                .params("address_id", mAddress.address_id)
                .params("password", password)
                .tag("https://app.mall.example/api/Exchange/addOrder")
                .execute(new JsonCallback<BaseTResp>() {

                    @Override
                    public void onStart(Request<BaseTResp, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog shown here is hidden in onFinish, which runs after
                        // both success and error.
                        showLoading("正在兑换...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp> response) {
                        // Only code 1 counts as success: it posts RefreshIntegralEvent for
                        // subscribers, then closes. Any other code shows the server's message and
                        // keeps the screen open for another try.
                        if (1 == response.body().code) {
                            ToastUtils.showToast("兑换成功");
                            EventBus.getDefault().post(new RefreshIntegralEvent());
                            finish();
                        } else {
                            ToastUtils.showToast(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp> response) {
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

    private void refreshAddress() {
        mBinding.tvEmptyAddress.setVisibility(View.GONE);
        // The parts are joined without separators, so province, city, district and street run
        // together as one string.
        mBinding.tvLocation.setText(mAddress.province + mAddress.city + mAddress.district + mAddress.address);
        mBinding.tvContract.setText(mAddress.mobile + " " + mAddress.consignee);
        mBinding.llLocation.setVisibility(View.VISIBLE);
        mBinding.llContract.setVisibility(View.VISIBLE);
    }

    private void refreshPrice() {
        // The total is unit points times quantity; for example, 200 points with a quantity of 3
        // shows 600.
        mBinding.tvTotalIntegral.setText(goods.integral * num + "积分");
    }

    /**
     * Builds the launch intent; the goods object travels as a Serializable extra that initView
     * reads back.
     */
    public static Intent actionToActivity(Context context, ExchangeGoodsDetail goods) {
        Intent intent = new Intent(context, SubmitExchangeOrderActivity.class);
        intent.putExtra("goods", goods);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address picker started above updates the address; a
        // cancelled pick keeps the previous one.
        if (requestCode == REQUEST_SELECT_ADDRESS && resultCode == RESULT_OK) {
            mAddress = (Address) data.getSerializableExtra("address");
            Logger.e("mAddress:" + mAddress.address_id);
            refreshAddress();
        }
    }
}
