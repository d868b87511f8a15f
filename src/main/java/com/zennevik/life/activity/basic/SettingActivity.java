/*
 * Settings screen that shows the stored user profile, cache size and app version, and wires each
 * row to an action. loadData reads the user from SPHelper and shows or hides the profile block and
 * logout button; it runs again after logout and on every UserInfoEvent. Changing the avatar is a
 * chain: the gallery hands a cropped, compressed image to PictureSelectCallback, uploadPic posts
 * the file, and updateHead sends the returned URL, saves it locally and posts UserInfoEvent, which
 * reloads this screen. Each request first cancels any pending one with its tag and shows a loading
 * dialog until it finishes.
 */
package com.zennevik.life.activity.basic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.azhon.appupdate.manager.DownloadManager;
import com.zennevik.life.R;
import com.zennevik.life.activity.user.EditNicknameActivity;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivitySettingBinding;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.Language;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.entity.VersionInfo;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.LoginChangeEvent;
import com.zennevik.life.event.UserInfoEvent;
import com.zennevik.life.utils.AppUtils;
import com.zennevik.life.utils.DataCleanManager;
import com.zennevik.life.utils.GlideEngine;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.widget.popup.SelectLanguagePopup;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    /**
     * Holds one entry, built in initView, and is passed unchanged to each new SelectLanguagePopup.
     */
    private List<Language> languages;
    /**
     * Snapshot taken by the last loadData call, null when no user is stored; the phone row's click
     * handler and updateHead read it at the time they run.
     */
    private UserInfo userInfo;
    /**
     * Built once in initPictureSelectStyle and reused for every gallery launch from the head row.
     */
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Dark status-bar icons suit the white title bar, and titleBar pads the title layout so it
        // sits below the status bar.
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();
        mBinding.layoutTitle.tvTitle.setText(R.string.setting_title);

        languages = new ArrayList<>();
        // The single entry is created already marked as selected.
        languages.add(new Language("中文", true));

        // The styles have to exist before the head row can open the gallery, so they are built
        // here rather than on each click.
        initPictureSelectStyle();
    }

    /**
     * Also called after logout and on each UserInfoEvent, so it has to both show and hide the
     * logged-in views rather than only fill them in.
     */
    @Override
    protected void loadData() {
        super.loadData();
        // Re-read from storage on every call; after logout stores null, this becomes null and the
        // else branch hides the profile block and logout button.
        userInfo = SPHelper.getUserInfo();
        if (userInfo != null) {
            mBinding.llUserinfo.setVisibility(View.VISIBLE);
            mBinding.btnLogout.setVisibility(View.VISIBLE);

            GlideManager.loadCircleImg(userInfo.head_pic, mBinding.ivHead, R.mipmap.default_head);
            mBinding.tvInviteCode.setText(userInfo.user_id);
            mBinding.tvNickname.setText(userInfo.nickname);

            // weixin is an int flag: only the value 1 shows the bound label in orange, and any
            // other value shows the unbound label in grey.
            if (userInfo.weixin == 1) {
                mBinding.tvBindWechat.setText("已绑定");
                mBinding.tvBindWechat.setTextColor(Color.parseColor("#ffbf34"));
            } else {
                mBinding.tvBindWechat.setText("未绑定");
                mBinding.tvBindWechat.setTextColor(Color.parseColor("#999999"));
            }

            // A null or empty mobile shows the bind label, otherwise the change-binding label; the
            // phone row's click handler applies the same emptiness test.
            if (TextUtils.isEmpty(userInfo.mobile)) {
                mBinding.tvBindPbone.setText("绑定");
            } else {
                mBinding.tvBindPbone.setText("更改绑定");
            }
        } else {
            mBinding.llUserinfo.setVisibility(View.GONE);
            mBinding.btnLogout.setVisibility(View.GONE);
        }
        // Cache size and version are refreshed whether or not a user is stored.
        mBinding.tvCache.setText(DataCleanManager.getTotalCacheSize(mContext));
        mBinding.tvVersion.setText(AppUtils.getVersionName(mContext));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        // Opens the image gallery with cropping and compression at quality 60, a circular dimmed
        // layer and no crop frame or grid; the result goes to PictureSelectCallback, which calls
        // uploadPic with the compressed path.
        mBinding.llHead.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .setPictureStyle(mPictureParameterStyle)
                .setPictureCropStyle(mCropParameterStyle)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isEnableCrop(true)
                .isCompress(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .compressQuality(60)
                .forResult(new PictureSelectCallback(this)));
        mBinding.llNickname.setOnClickListener(v -> startActivity(new Intent(mContext, EditNicknameActivity.class)));
        mBinding.llBindWechat.setOnClickListener(v -> {

        });
        mBinding.llBindPhone.setOnClickListener(v -> {
            // The change-phone flow opens only when a mobile number is already stored.
            if (!TextUtils.isEmpty(userInfo.mobile)) {
                startActivity(new Intent(mContext, ChangePhoneStep1Activity.class));
            }
        });
        mBinding.llLanguage.setOnClickListener(v -> {
            // Because the popup is destroyed on dismiss, each tap builds a fresh
            // SelectLanguagePopup with a new LanguageSelectCallback.
            new XPopup.Builder(mContext)
                    .hasShadowBg(true)
                    .enableDrag(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new SelectLanguagePopup(mContext, languages, new LanguageSelectCallback(this)))
                    .show();
        });
        mBinding.llCache.setOnClickListener(v -> {
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .asConfirm("", getString(R.string.setting_clear_cache_tip), getString(R.string.cancel), getString(R.string.sure),
                            () -> {
                                DataCleanManager.clearAllCache(mContext);
                                // The label is recomputed with getTotalCacheSize after clearing
                                // rather than being set directly.
                                mBinding.tvCache.setText(DataCleanManager.getTotalCacheSize(mContext));
                            }, null, false)
                    .show();
        });
        mBinding.btnLogout.setOnClickListener(v -> {
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .asConfirm("", getString(R.string.setting_logout_tip), getString(R.string.cancel), getString(R.string.sure),
                            () -> {
                                // Order matters: the stored user and token are cleared first,
                                // other subscribers get LoginChangeEvent, and loadData then reads
                                // a null user and hides the profile block and logout button at
                                // once.
                                SPHelper.saveUserInfo(null);
                                SPHelper.setStringSF("token", "");
                                EventBus.getDefault().post(new LoginChangeEvent());
                                loadData();
                            }, null, false)
                    .show();
        });
        mBinding.llCheckUpdate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // checkUpdate cancels any request still pending under its tag before sending, so
                // repeated triggers leave at most one check in flight.
                checkUpdate();
            }
        });
    }

    /**
     * Called by PictureSelectCallback with the compressed image path. It posts the file as the
     * multipart field "file". The avatar changes only through updateHead, which runs only after
     * the upload succeeds.
     */
    void uploadPic(String localPath) {
        // Cancelling by the same tag first drops any earlier upload still in flight, so only the
        // most recently picked image reaches updateHead.
        OkGo.getInstance().cancelTag("https://wapapp.shopapp.example/api/Util/uploadFiles");
        OkGo.<BaseTResp<List<String>>>post("https://wapapp.shopapp.example/api/Util/uploadFiles")
                .params("file", new File(localPath))
                .tag("https://wapapp.shopapp.example/api/Util/uploadFiles")
                .execute(new JsonCallback<BaseTResp<List<String>>>() {
                    @Override
                    public void onStart(Request<BaseTResp<List<String>>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在上传头像...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp<List<String>>> response) {
                        BaseTResp<List<String>> body = response.body();

                        // Only the first URL in the returned list is used, since a single file is
                        // sent.
                        updateHead(body.data.get(0));
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<String>>> response) {
                        super.onError(response);

                        // Failures are shown as a toast with the exception's message.
                        ToastUtils.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so the loading dialog opened
                        // in onStart is always closed.
                        hideLoading();
                    }
                });
    }

    /**
     * Stores the uploaded image URL as the user's head_pic. The current nickname is sent alongside
     * it, so the edit request resubmits the nickname unchanged.
     */
    private void updateHead(String url) {
        OkGo.getInstance().cancelTag("https://wapapp.shopapp.example/api/User/edit");
        OkGo.<BaseResp>post("https://wapapp.shopapp.example/api/User/edit")
                .params("nickname", userInfo.nickname)
                .params("head_pic", url)
                .tag("https://wapapp.shopapp.example/api/User/edit")
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在更新头像...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        // A code of 1 means success; any other code shows the server's msg and
                        // leaves the stored profile untouched.
                        if (1 == response.body().code) {
                            // This local shadows the field: a fresh copy is read from storage,
                            // given the new URL and saved back. UserInfoEvent then reaches
                            // onMessageEvent, whose loadData redraws the avatar from that saved
                            // copy.
                            UserInfo userInfo = SPHelper.getUserInfo();
                            userInfo.head_pic = url;
                            SPHelper.saveUserInfo(userInfo);
                            EventBus.getDefault().post(new UserInfoEvent());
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
     * Uses mContext to resolve colours, so it runs in initView before the head row can open the
     * gallery.
     */
    private void initPictureSelectStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");

        // 相册列表默认标题右边向上箭头
        mPictureParameterStyle.pictureTitleUpResId = R.mipmap.picture_icon_orange_arrow_up;
        // 相册列表默认标题右边向下箭头
        mPictureParameterStyle.pictureTitleDownResId = R.mipmap.picture_icon_orange_arrow_down;
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.mipmap.picture_icon_back_arrow;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(mContext, R.color.black);
        // 标题栏右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(mContext, R.color.black);
        // 选择图片样式0/9
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_fa);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_fa632d);
        // 相册列表底下不可预览文字色值
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_9b);
        // 相册列表已完成色值
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_fa632d);
        // 相册列表未完成色值
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_9b);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = Color.parseColor("#53575e");
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;

        // The crop screen gets white for its first two colours and black for the third, and it
        // copies the gallery's status-bar font setting so both screens switch the font colour the
        // same way.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(mContext, R.color.white),
                ContextCompat.getColor(mContext, R.color.white),
                ContextCompat.getColor(mContext, R.color.black),
                mPictureParameterStyle.isChangeStatusBarFontColor
        );
    }

    /**
     * Asks the server for the latest version with type 1 and compares its verCode with the
     * installed version code. A newer build opens a confirm dialog whose confirm action downloads
     * the APK through DownloadManager, naming the file with verString. An equal or older build
     * shows an up-to-date toast, and missing data shows the server's msg.
     */
    private void checkUpdate() {
        OkGo.getInstance().cancelTag("https://wapapp.shopapp.example/api/Version/upgrade");
        OkGo.<BaseTResp<VersionInfo>>post("https://wapapp.shopapp.example/api/Version/upgrade")
                .params("type", 1)
                .tag("https://wapapp.shopapp.example/api/Version/upgrade")
                .execute(new JsonCallback<BaseTResp<VersionInfo>>() {
                    @Override
                    public void onStart(Request<BaseTResp<VersionInfo>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("检查新版本...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp<VersionInfo>> response) {
                        BaseTResp<VersionInfo> body = response.body();
                        VersionInfo info = body.data;
                        if (info != null) {
                            // verCode arrives as text and is parsed before the comparison. For
                            // example, verCode "12" against installed code 11 prompts an update,
                            // while "11" against 11 shows the up-to-date toast.
                            if (Integer.valueOf(info.verCode) > AppUtils.getVersionCode(mContext)) {
                                // 更新app
                                new XPopup.Builder(mContext)
                                        .isDestroyOnDismiss(true)
                                        .asConfirm("检查到新版本(v" + info.verString + ")", "更新日志：" + info.upgrade_desc, "暂不更新", "立即更新",
                                                () -> DownloadManager.getInstance(mContext)
                                                        .setApkName("好物v" + info.verString + ".apk")
                                                        .setApkUrl(info.apk_url)
                                                        .setSmallIcon(R.mipmap.ic_launcher)
                                                        .download(), null, false)
                                        .show();
                            } else {
                                // 已经为最新版本
                                ToastUtils.showToast("当前已为最新版本");
                            }
                        } else {
                            // When data is null, the response's msg is shown instead.
                            ToastUtils.showToast(body.msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<VersionInfo>> response) {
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
     * Delivered on the main thread, so loadData can update views directly; only UserInfoEvent
     * triggers a reload, and other events are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        if (event instanceof UserInfoEvent) {
            loadData();
        }
    }
}
