/*
 * Lets the user apply to exchange one ordered item by showing the item passed in the launching
 * Intent, collecting a reason and up to three compressed photos, then posting the application.
 * Picked photos live in the adapter's list, and an adapter observer hides the add button once that
 * list holds three. On submit, each photo is uploaded in its own request, and checkFinish counts
 * the replies down through the shared uploadPicCount and imgs fields. After the last reply it
 * calls submit with the joined URLs. A successful application posts a refresh event, opens the
 * order list and closes this screen.
 */
package com.zennevik.life.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevik.life.R;
import com.zennevik.life.adapter.ApplyExchangePicAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityApplyExchangeBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.OrderGoods;
import com.zennevik.life.event.RefreshOrderEvent;
import com.zennevik.life.utils.GlideEngine;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyExchangeActivity extends BaseActivity<ActivityApplyExchangeBinding> {
    /**
     * Item read from the "goods" extra in initView; its rec_id identifies the item in the exchange
     * request.
     */
    private OrderGoods goods;
    /**
     * Picker styles built once by initPictureSelectStyle and reused on every selectPic call.
     */
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private ApplyExchangePicAdapter mAdapter;
    private RecyclerView.AdapterDataObserver observer;
    /**
     * Reason captured when the button is clicked and read again by checkFinish after the
     * asynchronous uploads finish.
     */
    private String reason;
    /**
     * Comma-joined URLs of uploaded photos, reset on each submit click and built up by
     * checkFinish.
     */
    private String imgs;
    /**
     * Uploads still awaiting a reply: set to the photo count before any upload starts and
     * decremented once per success or error.
     */
    private int uploadPicCount = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();
        mBinding.layoutTitle.tvTitle.setText("申请换货");

        // Photos are shown as a horizontal strip.
        mBinding.rvPic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ApplyExchangePicAdapter();
        mBinding.rvPic.setAdapter(mAdapter);

        // May be null when the screen is started without the extra, in which case the item views
        // keep their layout contents.
        goods = (OrderGoods) getIntent().getSerializableExtra("goods");
        if (goods != null) {
            mBinding.tvGoodsName.setText(goods.goods_name);
            mBinding.tvGoodsSpec.setText(goods.spec_key_name);
            mBinding.tvGoodsPrice.setText("￥" + goods.goods_price);
            mBinding.tvGoodsQuantity.setText("x" + goods.goods_num);
            // The total is price times quantity in BigDecimal, e.g. a price of 12.5 and quantity 2
            // show 25.
            mBinding.tvPrice.setText("商品金额：￥" + new BigDecimal(goods.goods_price).multiply(new BigDecimal(goods.goods_num)));
            GlideManager.loadRoundImg(goods.original_img, mBinding.ivGoodsIcon, 7, R.mipmap.ic_placeholder);
        }

        observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Three matches the picker's maxSelectNum, so the add button is hidden exactly
                // when no more photos can be chosen and shown for any other count.
                if (mAdapter.getData().size() == 3) {
                    mBinding.ivAdd.setVisibility(View.GONE);
                } else {
                    mBinding.ivAdd.setVisibility(View.VISIBLE);
                }
            }
        };
        // Paired with the unregister call in onDestroy.
        mAdapter.registerAdapterDataObserver(observer);

        initPictureSelectStyle();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(view -> onBackPressed());
        mBinding.btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                reason = mBinding.etReason.getText().toString();
                // An empty reason blocks the request before any upload starts.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showToast("请填写换货原因");
                    return;
                }
                // 存在图片，先上传图片获取地址，再拼合上传地址提交
                if (mAdapter.getData().size() > 0) {
                    // Clearing imgs drops URLs from an earlier attempt, and the count must be set
                    // before the first upload is queued because checkFinish submits as soon as it
                    // reaches zero.
                    imgs = "";
                    uploadPicCount = mAdapter.getData().size();
                    for (LocalMedia localMedia : mAdapter.getData()) {
                        // Uploads the compressed copy produced by isCompress(true), not the
                        // original file.
                        uploadPic(localMedia.getCompressPath());
                    }
                } else { // 否则直接提交申请
                    // With no photos the application is sent with an empty imgs value.
                    submit(reason, "");
                }
            }
        });
        mBinding.ivAdd.setOnClickListener(view -> selectPic());
        // Tapping an existing thumbnail also reopens the picker, where photos can be added or
        // deselected.
        mAdapter.setOnItemClickListener(((adapter, view, position) -> selectPic()));
    }

    private void selectPic() {
        // Opens a multi-select image picker limited to three photos.
        PictureSelector.create(ApplyExchangeActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .setPictureStyle(mPictureParameterStyle)
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(PictureConfig.MULTIPLE)
                .minSelectNum(0)
                .maxSelectNum(3)
                .isCompress(true)
                .selectionData(mAdapter.getData())
                .compressQuality(60)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        mAdapter.setList(result);
                        // Fires the observer's onChanged, which updates the add button for the new
                        // count.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Sends one file as the multipart "file" field; every call starts its own request, and all of
     * them share the URL as tag.
     */
    private void uploadPic(String filePath) {
        final String url = "https://app.example/api/Util/uploadFiles";
        OkGo.<BaseTResp<List<String>>>post(url)
                .params("file", new File(filePath))
                .tag(url)
                .execute(new JsonCallback<BaseTResp<List<String>>>() {
                    @Override
                    public void onStart(Request<BaseTResp<List<String>>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在上传图片...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp<List<String>>> response) {
                        // The reply holds a list of stored paths, and only the first is taken for
                        // this single file.
                        checkFinish(response.body().data.get(0));
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<String>>> response) {
                        super.onError(response);
                        // A failed upload still counts down with an empty URL, so the application
                        // is still sent once every reply is in, just without that photo.
                        checkFinish("");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    /**
     * Example with three photos where the second fails: the count goes 3, 2, 1, 0 while imgs
     * becomes "a,", stays "a,", then "a,b,"; at zero the trailing comma is cut and "a,b" is
     * submitted. URLs are joined in the order the replies arrive.
     */
    private void checkFinish(String url) {
        uploadPicCount--;
        if (!TextUtils.isEmpty(url)) {
            imgs += (url + ",");
        }
        if (uploadPicCount == 0) {
            // When every upload failed imgs stays empty and is submitted as is.
            if (!TextUtils.isEmpty(imgs)) {
                imgs = imgs.substring(0, imgs.length() - 1);
            }
            submit(reason, imgs);
        }
    }

    private void submit(String reason, String imgs) {
        final String url = "https://app.example/api/ReturnGoods/apply";
        // Cancels any earlier request still running under this tag before starting a new one.
        OkGo.getInstance().cancelTag(url);
        OkGo.<BaseTResp>post(url)
                .params("rec_id", goods.rec_id)
                .params("reason", reason)
                .params("imgs", imgs)
                .tag(url)
                .execute(new JsonCallback<BaseTResp>() {
                    @Override
                    public void onStart(Request<BaseTResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在提交...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp> response) {
                        // Lets subscribed order screens reload before this one is replaced.
                        EventBus.getDefault().post(new RefreshOrderEvent());
                        // Opens the order list through its own factory, then finish removes this
                        // screen from the back stack.
                        startActivity(MineOrderActivity.actionToActivity(mContext, 4));
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseTResp> response) {
                        super.onError(response);
                        // Shows the failure text from the exception that OkGo attaches to the
                        // response.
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
     * Builds the picker and crop themes: white status and title bars, black title text, and
     * orange-accented icons and text.
     */
    private void initPictureSelectStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        mPictureParameterStyle.pictureTitleUpResId = R.mipmap.picture_icon_orange_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = R.mipmap.picture_icon_orange_arrow_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.mipmap.picture_icon_back_arrow;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(mContext, R.color.black);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(mContext, R.color.black );
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_fa);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_9b);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = Color.parseColor("#53575e");
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;

        // The crop screen reuses the white bar colours, black title colour and status-bar font
        // flag from the picker style above.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(mContext, R.color.white),
                ContextCompat.getColor(mContext, R.color.white),
                ContextCompat.getColor(mContext, R.color.black),
                mPictureParameterStyle.isChangeStatusBarFontColor
        );
    }

    /**
     * Builds the Intent this screen expects, with the item under the "goods" key that initView
     * reads back as a Serializable.
     */
    public static Intent actionToActivity(Context context, OrderGoods goods) {
        Intent intent = new Intent(context, ApplyExchangeActivity.class);
        intent.putExtra("goods", goods);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the observer registered in initView so the adapter no longer calls back into
        // this finished screen.
        mAdapter.unregisterAdapterDataObserver(observer);
    }
}
