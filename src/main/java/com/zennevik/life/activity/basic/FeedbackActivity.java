/*
 * Collects a feedback type, text, a phone number, an optional name and at most one photo, then
 * posts them. The photo path picked in the gallery is kept in picPath and read again at submit
 * time. With a photo, uploadPic runs first and passes the first returned URL into submit as img;
 * without one, submit gets an empty img. Each request first cancels any request still running
 * under its own URL tag, and the screen finishes only when the submit response has code 1.
 */
package com.zennevik.life.activity.basic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.FeedbackTypeAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityFeedbackBinding;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.utils.GlideEngine;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.utils.KeyboardUtils;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.widget.GridSpaceItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 意见反馈: one type from the list, the text, a contact phone and name, and an optional photo (uploaded
 * first) are sent; the screen closes once the server accepts it.
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    /**
     * Holds the selected type; getSelectPos below 0 means nothing is chosen yet, which blocks
     * submission.
     */
    private FeedbackTypeAdapter typeAdapter;
    /**
     * An empty string means no photo. The picker overwrites it and nothing clears it, so picking
     * again replaces the earlier photo.
     */
    private String picPath = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();
        mBinding.layoutTitle.tvTitle.setText(R.string.feedback_title);

        // Three columns; the 3 passed to GridSpaceItemDecoration below must match this span count.
        mBinding.rvType.setLayoutManager(new GridLayoutManager(mContext, 3));
        typeAdapter = new FeedbackTypeAdapter();
        mBinding.rvType.setAdapter(typeAdapter);
        // 10 dp converted to pixels for the current screen, used as both spacing arguments.
        int space = AutoSizeUtils.dp2px(mContext, 10);
        mBinding.rvType.addItemDecoration(new GridSpaceItemDecoration(3, space, space));
        // The label strings themselves are the items, and the selected label is what is sent as
        // type.
        typeAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.feedback_types)));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        // A tap only records the position in the adapter; nothing is sent until submit.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> typeAdapter.setSelectPos(position));
        // Single-image mode with compression at quality 60, so only the compressed file is kept
        // and uploaded.
        mBinding.cvAddPic.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCompress(true)
                .compressQuality(60)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Single selection gives one item, and because compression is on,
                        // getCompressPath holds the file to show and upload.
                        picPath = result.get(0).getCompressPath();
                        GlideManager.loadImg(picPath, mBinding.ivPic);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
        mBinding.btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                KeyboardUtils.hideSoftInput(FeedbackActivity.this);
                // Checks run in this order: type, then content, then phone. The first failure
                // shows its toast and stops, and the name may stay empty.
                if (typeAdapter.getSelectPos() < 0) {
                    ToastUtils.showToast(R.string.feedback_tip_select_type);
                    return;
                }
                String content = mBinding.etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(R.string.feedback_tip_enter_content);
                    return;
                }
                String phone = mBinding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(R.string.tip_enter_phone);
                    return;
                }
                String type = typeAdapter.getItem(typeAdapter.getSelectPos());
                String user = mBinding.etUser.getText().toString().trim();
                // Decides whether the upload step runs before submit, based only on whether a
                // photo path was stored.
                if (TextUtils.isEmpty(picPath)) {
                    submit(type, content, phone, user, "");
                } else {
                    uploadPic(type, content, phone, user);
                }
            }
        });
    }

    private void uploadPic(String type, String content, String phone, String user) {
        String url = "https://api.example/api/Util/uploadFiles";
        // Uses the URL as the tag, so a second submit cancels an upload still in flight instead of
        // running two.
        OkGo.getInstance().cancelTag(url);
        OkGo.<BaseTResp<List<String>>>post(url)
                .params("file", new File(picPath))
                .tag(url)
                .execute(new JsonCallback<BaseTResp<List<String>>>() {
                    @Override
                    public void onStart(Request<BaseTResp<List<String>>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在上传图片...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp<List<String>>> response) {
                        // Only the first URL in the returned list is used as the feedback image.
                        submit(type, content, phone, user, response.body().data.get(0));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so the dialog always closes.
                        hideLoading();
                    }
                });
    }

    private void submit(String type, String content, String phone, String user, String img) {
        String url = "https://api.example/api/Feedback/add";
        // Same tag pattern as the upload: an earlier submit still running is cancelled before this
        // one starts.
        OkGo.getInstance().cancelTag(url);
        OkGo.<BaseResp>post(url)
                .params("type", type)
                .params("content", content)
                .params("mobile", phone)
                .params("name", user)
                .params("img", img)
                .tag(url)
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在提交...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        // Only code 1 closes the screen; the user's input stays in place
                        // otherwise.
                        if (1 == response.body().code) {
                            ToastUtils.showToast("提交成功，感谢您的反馈");
                            finish();
                        } else {
                            ToastUtils.showToast(response.body().msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }
}
