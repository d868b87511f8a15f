/*
 * Shows a share screen with a horizontal strip of poster categories above an auto-scrolling banner
 * of that category's posters, each marked with a QR code and the user's invite code. Two requests
 * run at start, one for the poster list and one for the invite link, and both feed refreshBanner
 * through the shared fields posterLists, inviteLink, uid and mBitmap. The page the banner shows is
 * mirrored into the activity's own card views by refreshCard. The chat, circle and save actions
 * capture mBinding.llShare as a bitmap. Saving first goes through the storage permission check in
 * SharePosterActivityPermissionsDispatcher.
 */
package com.zennevik.life.activity.basic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.PosterCategoryAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivitySharePosterBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.InviteLink;
import com.zennevik.life.entity.PosterList;
import com.zennevik.life.event.RefreshIntegralEvent;
import com.zennevik.life.utils.ClipboardUtils;
import com.zennevik.life.utils.FileUtils;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.utils.PermissionUtils;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.utils.WXUtil;
import com.zennevik.life.widget.HSpacesItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yzq.zxinglibrary.encode.CodeCreator;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionRequest;

public class SharePosterActivity extends BaseActivity<ActivitySharePosterBinding> {

    /**
     * Stays null until the first poster response that carries data. The invite-link callback
     * checks it for null to tell whether the posters have arrived yet.
     */
    private List<PosterList> posterLists;
    /**
     * QR bitmap shared by the card and by every banner page. It is recycled in onDestroy.
     */
    private Bitmap mBitmap;
    private PosterCategoryAdapter categoryAdapter;
    /**
     * Stays empty when no user info is stored. Empty hides the invite-code label and leaves
     * nothing after "ref=" in the QR content.
     */
    private String uid = "";
    /**
     * Stays empty until the link response arrives. While it is empty, refreshBanner builds no QR
     * code.
     */
    private String inviteLink = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();
        mBinding.layoutTitle.tvTitle.setText(R.string.share_poster_title);

        // Lays the category names out in one horizontal row, with 16dp of spacing between items.
        mBinding.rvCategory.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        categoryAdapter = new PosterCategoryAdapter();
        mBinding.rvCategory.setAdapter(categoryAdapter);
        mBinding.rvCategory.addItemDecoration(new HSpacesItemDecoration(AutoSizeUtils.dp2px(mContext, 16)));

        // Both requests run at once. refreshBanner builds the QR code once the invite link has
        // arrived, and runs again when the link comes after the posters, so the first banner shows
        // a QR code whichever answer comes first.
        loadInviteLink();
        loadPoster();
    }

    private void loadPoster() {
        // Cancelling by the same tag first means a repeated call drops the earlier request, so
        // only the latest response writes posterLists.
        OkGo.getInstance().cancelTag("https://api.shop.example/api/Poster/getPosterList");
        OkGo.<BaseTResp<List<PosterList>>>get("https://api.shop.example/api/Poster/getPosterList")
                .tag("https://api.shop.example/api/Poster/getPosterList")
                .execute(new JsonCallback<BaseTResp<List<PosterList>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<PosterList>>> response) {
                        // With null data, posterLists, the category strip and the banner are all
                        // left as they were.
                        if (response.body().data != null) {
                            posterLists = response.body().data;
                            List<String> names = new ArrayList<>();
                            for (PosterList posterList : posterLists) {
                                names.add(posterList.name);
                            }
                            // Names are added in the same order as posterLists, so adapter
                            // position i selects posterLists.get(i) everywhere below.
                            categoryAdapter.setNewInstance(names);
                            refreshBanner();
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<PosterList>>> response) {
                        super.onError(response);
                    }
                });
    }

    private void refreshBanner() {
        // The user id is read again on each call, so a user stored after the first load is picked
        // up on the next refresh.
        if (SPHelper.getUserInfo() != null) {
            uid = SPHelper.getUserInfo().user_id;
        }
        // The app logo is passed to createQRCode as the logo argument. It is decoded again on each
        // refresh.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.about_logo);
        // Converts 80dp into pixels for the QR size, for example 240 px on a screen of density 3.
        int dp80 = AutoSizeUtils.dp2px(this, 80);
        if (!TextUtils.isEmpty(inviteLink)) {
            // The uid is appended as a query parameter. For a uid of 42, the encoded text ends in
            // "&ref=42".
            mBitmap = CodeCreator.createQRCode(inviteLink+"&ref="+uid, dp80, dp80, bitmap);
        }
        // An empty poster list stops here, after the QR code is built but before the card or
        // banner is touched.
        if (posterLists.isEmpty()) {
            return;
        }
        // Fills the card with the first poster so it matches the banner's first page. An empty
        // category skips this, because list.get(0) would throw.
        if (posterLists.get(categoryAdapter.getCurrentPos()).list.size() > 0) {
            refreshCard(0);
        }
        // Replaces the banner pages with the selected category's posters. Each page is bound by
        // BannerViewHolder.
        mBinding.banner.setPages(posterLists.get(categoryAdapter.getCurrentPos()).list,
                new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
        // Each page stays for 8000 ms, that is 8 seconds, before the banner moves on.
        mBinding.banner.setDelayedTime(8000);
        mBinding.banner.setIndicatorVisible(false);
        mBinding.banner.start();
        mBinding.banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the card in step with the page on screen, since share and save capture
                // llShare and not the banner.
                refreshCard(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    private void refreshCard(int position) {
        // The position must be a valid index into the selected category's list.
        PosterList.Poster poster = posterLists.get(categoryAdapter.getCurrentPos()).list.get(position);
        GlideManager.loadImg(poster.photo,mBinding.ivBg);
        // Before a QR code exists, the card keeps whatever image it already had.
        if (mBitmap != null) {
            mBinding.ivQrcode.setImageBitmap(mBitmap);
        }
        if (TextUtils.isEmpty(uid)) {
            mBinding.tvQrcode.setVisibility(View.GONE);
        } else {
            mBinding.tvQrcode.setText("邀请码:"+uid);
            mBinding.tvQrcode.setVisibility(View.VISIBLE);
        }
        mBinding.tvDesc.setText(poster.title);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.llWechat.setOnClickListener(v -> {
            // The card is captured at click time, so it shows the poster last selected through
            // refreshCard.
            Bitmap bitmap = FileUtils.viewToBitmap(mBinding.llShare);
            WXUtil.shareImageToChat(bitmap);
        });
        mBinding.llFriend.setOnClickListener(v -> {
            Bitmap bitmap = FileUtils.viewToBitmap(mBinding.llShare);
            WXUtil.shareImageToCircle(bitmap, new WXUtil.CallBack() {
                @Override
                public void success() {
                    // The share reward is requested only after a circle share reports success and
                    // user info is stored. A chat share never triggers it.
                    if (SPHelper.getUserInfo() != null) {
                        finishShareTask();
                    }
                }
            });
        });
        mBinding.llSavePic.setOnClickListener(v -> {
            // Goes through the dispatcher, which calls savePic only once write storage permission
            // is held.
            SharePosterActivityPermissionsDispatcher.savePicWithPermissionCheck(this);
        });
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the category that is already selected does nothing. Otherwise the position
            // is set first, because refreshBanner reads it.
            if (categoryAdapter.getCurrentPos() != position) {
                categoryAdapter.setCurrentPos(position);
                refreshBanner();
            }
        });
    }

    private void loadInviteLink() {
        OkGo.getInstance().cancelTag("https://api.shop.example/api/Mall/links");
        OkGo.<BaseTResp<InviteLink>>post("https://api.shop.example/api/Mall/links")
                .tag("https://api.shop.example/api/Mall/links")
                .execute(new JsonCallback<BaseTResp<InviteLink>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<InviteLink>> response) {
                        if (response.body().data != null) {
                            // Only reg is kept. If the posters are already there, the banner is
                            // redrawn now with the QR code; otherwise refreshBanner reads it then.
                            inviteLink = response.body().data.reg;
                            if (posterLists != null) {
                                refreshBanner();
                            }
                        }
                    }
                    @Override
                    public void onError(Response<BaseTResp<InviteLink>> response) {
                        super.onError(response);
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Inner, not static, so each page reads the activity's current mBitmap and uid when it is
     * bound.
     */
    public class BannerViewHolder implements MZViewHolder<PosterList.Poster> {
        private TextView tvQrcode;
        private ImageView ivQrcode;
        private ImageView ivBg;
        private TextView tvDesc;
        private LinearLayout llCopy;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_share_poster, null);
            tvQrcode = view.findViewById(R.id.tv_qrcode);
            ivQrcode = view.findViewById(R.id.iv_qrcode);
            ivBg = view.findViewById(R.id.iv_bg);
            tvDesc = view.findViewById(R.id.tv_desc);
            llCopy = view.findViewById(R.id.ll_copy);
            return view;
        }

        @Override
        public void onBind(Context context, int position, PosterList.Poster poster) {
            // 数据绑定
            GlideManager.loadImg(poster.photo,ivBg);
            // Uses the same QR and invite-code rules as refreshCard, but applies them to this
            // page's own views.
            if (mBitmap != null) {
                ivQrcode.setImageBitmap(mBitmap);
            }
            if (TextUtils.isEmpty(uid)) {
                tvQrcode.setVisibility(View.GONE);
            } else {
                tvQrcode.setText("邀请码:"+uid);
                tvQrcode.setVisibility(View.VISIBLE);
            }
            tvDesc.setText(poster.title);
            // The copy button on each page copies that poster's title.
            llCopy.setOnClickListener(v -> ClipboardUtils.copy(poster.title));
        }
    }

    /**
     * Records a share with the server. On success it posts RefreshIntegralEvent so EventBus
     * subscribers can reload points. Failures are ignored without any message.
     */
    final void finishShareTask() {
        OkGo.getInstance().cancelTag("https://api.shop.example/api/Integral/share");
        OkGo.<BaseTResp>post("https://api.shop.example/api/Integral/share")
                .tag("https://api.shop.example/api/Integral/share")
                .execute(new JsonCallback<BaseTResp>() {
                    @Override
                    public void onSuccess(Response<BaseTResp> response) {
                        EventBus.getDefault().post(new RefreshIntegralEvent());
                    }
                    @Override
                    public void onError(Response<BaseTResp> response) {}
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.banner.pause();//暂停滚动
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.banner.start();//开始滚动
    }

    public void savePic() {
        // Captures the card, writes it to a file and then adds that file to the gallery. Success
        // means saveImageToGallery returned non-null.
        Bitmap bitmap = FileUtils.viewToBitmap(mBinding.llShare);
        File saveFile = FileUtils.saveBitmap(bitmap, FileUtils.createStableImageFile(this));
        boolean isSuc = FileUtils.saveImageToGallery(this, saveFile.getAbsolutePath()) != null;
        if (isSuc) {
            ToastUtils.showToast("已保存至相册!");
        } else {
            ToastUtils.showToast("保存失败!");
        }
        // The captured bitmap is used only here, so it is recycled once saving is done.
        bitmap.recycle();
    }

    public void onNeverAskAgain() {
        // Permanent denial shows the same settings hint as onDenied, pointing the user to the
        // app's permission settings.
        PermissionUtils.showRequestPermissionDialog(this, "请在设置-应用-" + getString(R.string.app_name) + "-权限中开启读写手机存储权限，以正常使用保存图片功能");
    }

    public void onShowRationale(final PermissionRequest request) {
        // Goes straight on to the system permission prompt without showing any explanation first.
        request.proceed();
    }

    public void onDenied() {
        PermissionUtils.showRequestPermissionDialog(this, "请在设置-应用-" + getString(R.string.app_name) + "-权限中开启读写手机存储权限，以正常使用保存图片功能");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can call savePic, onDenied or onNeverAskAgain.
        SharePosterActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBitmap is still null here when no invite link ever arrived.
        if (mBitmap != null) {
            mBitmap.recycle();
        }
    }
}
