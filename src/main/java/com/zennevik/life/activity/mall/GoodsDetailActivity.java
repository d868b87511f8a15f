/*
 * Shows one mall product, whose id comes from the launching intent, and lets the user pick a spec,
 * add it to the cart, buy it now or share it. loadData fetches the product with OkGo into the
 * goods field, and refreshDetail then fills the name, prices, picture banner or video, tags and
 * the details/courses pager. loadCartNum keeps the cart badge in step with the login state, and it
 * runs again on each LoginChangeEvent. The buy buttons open a shared BuyPopup whose callback
 * stores selectSpec, which addCart and buyNow read. Saving a shared image goes through the
 * PermissionsDispatcher class generated from the @RuntimePermissions annotations.
 */
package com.zennevik.life.activity.mall;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.zennevik.life.R;
import com.zennevik.life.activity.basic.LoginActivity;
import com.zennevik.life.activity.basic.MainActivity;
import com.zennevik.life.activity.user.SignInActivity;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.base.BaseViewPagerAdapter;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityGoodsDetailBinding;
import com.zennevik.life.entity.AddCartInfo;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.CartSum;
import com.zennevik.life.entity.Goods;
import com.zennevik.life.entity.GoodsPhoto;
import com.zennevik.life.entity.SpecGoodsPrice;
import com.zennevik.life.entity.SubmitOrder;
import com.zennevik.life.event.GoToCartEvent;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.LoginChangeEvent;
import com.zennevik.life.fragment.GoodsCourseListFragment;
import com.zennevik.life.fragment.GoodsDetailFragment;
import com.zennevik.life.utils.FileUtils;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.utils.PermissionUtils;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.utils.WXUtil;
import com.zennevik.life.widget.popup.BuyPopup;
import com.zennevik.life.widget.popup.ShareGoodsPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.youth.banner.adapter.BannerAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * The annotation makes PermissionsDispatcher generate GoodsDetailActivityPermissionsDispatcher,
 * which wraps savePic and the permission callbacks below.
 */
@RuntimePermissions
public class GoodsDetailActivity extends BaseActivity<ActivityGoodsDetailBinding> {

    /**
     * Taken from the "goodsId" intent extra and sent as goods_id to the detail, add-to-cart and
     * buy-now requests.
     */
    private String goodsId;
    /**
     * True shows the video placeholder in the top area and false shows the picture banner.
     * refreshDetail sets it to true when the product has a video, so the video tab is selected
     * first.
     */
    private boolean isShowVideo = false;
    /**
     * Null until the detail request succeeds with data, and showBuyPopup does nothing while it is
     * null.
     */
    private Goods goods;

    private Badge badge;
    /**
     * Spec picked in the last BuyPopup selection. When it is null, addCart and buyNow send item_id
     * "0".
     */
    private SpecGoodsPrice selectSpec;
    /**
     * Built lazily on the first showBuyPopup call and reused after that, so the popup keeps its
     * state between openings. onDestroy dismisses it and clears it.
     */
    private BuyPopup buyPopup;

    /**
     * These action codes tell the shared popup callback what to do after a selection. 0 only
     * records the spec, 1 adds to cart and 2 buys now.
     */
    private final int ACTION_ADD_SELECT = 0;
    private final int ACTION_ADD_CART = 1;
    private final int ACTION_BUY = 2;

    @Override
    protected void initView(Bundle savedInstanceState) {
        goodsId = getIntent().getStringExtra("goodsId");
        ImmersionBar.with(this)
                .titleBar(mBinding.flTitle)
                .statusBarDarkFont(true)
                .init();

        // The badge hangs from the top end of the cart button, and loadCartNum sets or hides its
        // number.
        badge = new QBadgeView(mContext)
                .bindTarget(mBinding.llCart)
                .setBadgeTextSize(8, true)
                .setBadgeBackgroundColor(Color.parseColor("#ff3838"))
                .setBadgeGravity(Gravity.TOP | Gravity.END);

        // The top media area gets full width and a height equal to the first value of the screen
        // size, which is the width, so it is square on a portrait screen.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.flTop.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtils.getScreenSize(mContext)[0];
        mBinding.flTop.setLayoutParams(layoutParams);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // These tab clicks only refresh when the mode actually changes, so tapping the current tab
        // again does not reset a playing video.
        mBinding.tabPic.setOnClickListener(v -> {
            if (isShowVideo) {
                isShowVideo = false;
                refreshVideoShow();
            }
        });
        mBinding.tabVideos.setOnClickListener(v -> {
            if (!isShowVideo) {
                isShowVideo = true;
                refreshVideoShow();
            }
        });

        // All three entries open the same popup and differ only in the action code that decides
        // what happens after a spec and count are chosen.
        mBinding.llSelect.setOnClickListener(v -> showBuyPopup(ACTION_ADD_SELECT));
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.tvAddCart.setOnClickListener(v -> showBuyPopup(ACTION_ADD_CART));
        mBinding.tvBuy.setOnClickListener(v -> showBuyPopup(ACTION_BUY));
        mBinding.llOnline.setOnClickListener(v -> {
        });
        mBinding.llCart.setOnClickListener(v -> {
            EventBus.getDefault().post(new GoToCartEvent());
            startActivity(new Intent(mContext, MainActivity.class));
        });
        mBinding.ivShare.setOnClickListener(v -> showSharePopup());
        // A user with no stored user info is treated as logged out and sent to login instead of
        // the sign-in page.
        mBinding.cvIntegral.setOnClickListener(v -> {
            if (SPHelper.getUserInfo() == null) {
                // 去登录
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(new Intent(mContext, SignInActivity.class));
            }
        });
        // The player stays hidden until the poster placeholder is tapped, and only then is it
        // shown and started.
        mBinding.flVideoPlaceholder.setOnClickListener(v -> {
            mBinding.flVideoPlaceholder.setVisibility(View.GONE);
            mBinding.jzVideo.setVisibility(View.VISIBLE);
            mBinding.jzVideo.startVideo();
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Both requests start independently, so the cart badge can update before the product
        // details arrive.
        loadDetail();
        loadCartNum();
    }

    /**
     * 获取商品详情
     */
    private void loadDetail() {
        // Any request still in flight for this endpoint is cancelled first, and the new request is
        // tagged with the same string, so repeated loads never run two detail requests at once.
        OkGo.getInstance().cancelTag("https://app.mall.example/api/Goods/getGoodsInfo");
        OkGo.<BaseTResp<Goods>>post("https://app.mall.example/api/Goods/getGoodsInfo")
                .params("goods_id", goodsId)
                .tag("https://app.mall.example/api/Goods/getGoodsInfo")
                .execute(new JsonCallback<BaseTResp<Goods>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<Goods>> response) {
                        // When data is null nothing is refreshed and goods stays as it was, so a
                        // blank first load leaves the buy and select buttons inert.
                        if (response.body().data != null) {
                            goods = response.body().data;
                            refreshDetail();
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<Goods>> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * 获取购物车商品数量
     */
    private void loadCartNum() {
        // With no user info logged in, the badge is hidden and no request is sent, which is how
        // logging out clears the count.
        if (SPHelper.getUserInfo() == null) {
            if (badge != null) {
                badge.hide(false);
            }
            return;
        }
        // As in loadDetail, cancelling by tag before sending keeps at most one cart-count request
        // running.
        OkGo.getInstance().cancelTag("https://app.mall.example/api/Cart/getCartSum");
        PostRequest request = OkGo.post("https://app.mall.example/api/Cart/getCartSum")
                .tag("https://app.mall.example/api/Cart/getCartSum");
        request.execute(new JsonCallback<BaseTResp<CartSum>>() {
            @Override
            public void onSuccess(Response<BaseTResp<CartSum>> response) {
                CartSum data = response.body().data;
                if (data != null) {
                    // A count above zero is shown as its number, for example 3 gives a badge of 3.
                    // A count of 0 hides the badge instead of showing zero.
                    if (data.count > 0) {
                        badge.setBadgeNumber(data.count);
                    } else {
                        if (badge != null) {
                            badge.hide(false);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseTResp<CartSum>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 刷新商品详情
     */
    private void refreshDetail() {
        mBinding.tvGoodsName.setText(goods.goods_name);
        // With no video URL the picture/video tabs are hidden, and isShowVideo keeps its previous
        // value, which is false on the first load.
        if (TextUtils.isEmpty(goods.video)) {
            mBinding.llTab.setVisibility(View.GONE);
        } else {
            mBinding.llTab.setVisibility(View.VISIBLE);
            GlideManager.loadImg(goods.video, mBinding.jzVideo.posterImageView);
            mBinding.jzVideo.setUp(goods.video, "");
            isShowVideo = true;
        }
        // The product's main image is the poster shown on the tap-to-play placeholder.
        GlideManager.loadImg(goods.original_img, mBinding.ivVideoPlaceholder);

        // 商品图片
        mBinding.banner.addBannerLifecycleObserver(this)
                .setAdapter(new GoodsBannerAdapter(goods.photo));

        // Runs after the banner and video are set up so the mode chosen above is applied to views
        // that already have content.
        refreshVideoShow();

        // Prices are shown as sent, with a yuan sign prefixed, for example shop_price 99.00
        // becomes ￥99.00.
        mBinding.tvPrice.setText("￥" + goods.shop_price);
        mBinding.tvOldPrice.setText("￥" + goods.market_price);
        //中划线
        mBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        mBinding.tvName.setText(goods.goods_name);
        if (TextUtils.isEmpty(goods.goods_remark)) {
            mBinding.tvDesc.setVisibility(View.GONE);
        } else {
            mBinding.tvDesc.setText(goods.goods_remark);
            mBinding.tvDesc.setVisibility(View.VISIBLE);
        }
        // The spec selector row is only shown when the product has at least one spec.
        if (goods.spec.size() > 0) {
            mBinding.llSelect.setVisibility(View.VISIBLE);
        } else {
            mBinding.llSelect.setVisibility(View.GONE);
        }

        mBinding.tvStock.setText("库存:" + goods.store_count);
        mBinding.tvRead.setText("浏览量:" + goods.hits);
        mBinding.tvSale.setText("销量:" + goods.virtual_sales_sum);
        mBinding.cvIntegral.setVisibility(View.VISIBLE);
        mBinding.tvIntegral.setText(goods.give_integral + "积分");

        // Each keyword becomes one tag view inflated from item_goods_tag, with the flow layout as
        // the parent, but the view is not attached to it.
        mBinding.flowTag.setAdapter(new TagAdapter<String>(goods.keywords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View v = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_goods_tag, mBinding.flowTag, false);
                TextView textView = v.findViewById(R.id.tv_tag);
                textView.setText(s);
                return v;
            }
        });
        initViewPager();

        mBinding.ivShare.setVisibility(View.VISIBLE);

        // For a product where is_vip is 1, the add-to-cart button is made INVISIBLE rather than
        // GONE, so the buy button keeps its position.
        if (goods.is_vip == 1) {//vip商品不显示加入购物车
            mBinding.tvAddCart.setVisibility(View.INVISIBLE);
        } else {
            mBinding.tvAddCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the lower pager from the loaded goods. The detail fragment always comes first, and a
     * courses fragment is added only when the course list is non-empty.
     */
    private void initViewPager() {
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(GoodsDetailFragment.getInstance(goods.goods_content));

        String[] tab;
        // The tab titles must match the fragments added in count and order. One fragment goes with
        // one title, and two fragments go with two.
        if (goods.course != null && goods.course.size() > 0) {
            tab = new String[]{"商品详情", "相关视频"};
            adapter.addFragment(GoodsCourseListFragment.getInstance(goods.course));
        } else {
            tab = new String[]{"商品详情"};
        }
        mBinding.viewpager.setAdapter(adapter);

        mBinding.slidingTab.setViewPager(mBinding.viewpager, tab);
    }

    /**
     * Builds the launch intent. The "goodsId" extra set here is the one initView reads.
     */
    public static Intent actionToActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        return intent;
    }

    /**
     * Banner adapter that shows each product photo as a full-size, center-cropped image, with a
     * placeholder while it loads.
     */
    public class GoodsBannerAdapter extends BannerAdapter<GoodsPhoto, GoodsBannerAdapter.BannerViewHolder> {

        public GoodsBannerAdapter(List<GoodsPhoto> data) {
            super(data);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, GoodsPhoto data, int position, int size) {
            GlideManager.loadImg(data.image_url, holder.imageView, R.mipmap.ic_placeholder);
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If the video player handles the back press, for example to leave fullscreen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * Video mode shows only the placeholder, and the player itself appears after a tap. Picture
     * mode hides both the placeholder and the player and resets the player, so returning to video
     * starts from the poster again.
     */
    private void refreshVideoShow() {
        if (isShowVideo) {
            mBinding.banner.setVisibility(View.GONE);
            mBinding.flVideoPlaceholder.setVisibility(View.VISIBLE);
            mBinding.tabPic.setSelected(false);
            mBinding.tabVideos.setSelected(true);
        } else {
            mBinding.banner.setVisibility(View.VISIBLE);
            mBinding.jzVideo.setVisibility(View.GONE);
            mBinding.flVideoPlaceholder.setVisibility(View.GONE);
            mBinding.tabPic.setSelected(true);
            mBinding.tabVideos.setSelected(false);
            mBinding.jzVideo.reset();
        }
    }

    /**
     * 加入购物车
     *
     * @param count 商品数量
     */
    private void addCart(String count) {
        // The default "0" is sent when no spec has been chosen.
        String itemId = "0";
        if (selectSpec != null) {
            itemId = selectSpec.item_id;
        }

        OkGo.getInstance().cancelTag("https://app.mall.example/api/Cart/add");
        PostRequest request = OkGo.post("https://app.mall.example/api/Cart/add")
                .params("goods_id", goodsId)
                .params("item_id", itemId)
                .params("goods_num", count)
                .tag("https://app.mall.example/api/Cart/add");
        // A loading dialog is shown in onStart and hidden in onFinish, so it is dismissed whether
        // the request succeeds or fails.
        request.execute(new JsonCallback<BaseTResp<AddCartInfo>>() {
            @Override
            public void onStart(Request<BaseTResp<AddCartInfo>, ? extends Request> request) {
                super.onStart(request);
                GoodsDetailActivity.this.showLoading("正在加入购物车...");
            }

            @Override
            public void onSuccess(Response<BaseTResp<AddCartInfo>> response) {
                if (response.body().data != null) {
                    ToastUtils.showToast("加入购物车成功");
                    // The cart count is fetched again after a successful add so the badge shows
                    // the new total.
                    loadCartNum();
                }
            }

            @Override
            public void onError(Response<BaseTResp<AddCartInfo>> response) {
                super.onError(response);
                ToastUtils.showToast(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                GoodsDetailActivity.this.hideLoading();
            }
        });
    }

    /**
     * 立即购买
     *
     * @param count 数量
     */
    private void buyNow(String count) {
        String itemId = "0";
        if (selectSpec != null) {
            itemId = selectSpec.item_id;
        }
        OkGo.getInstance().cancelTag("https://app.mall.example/api/Cart/buyNow");
        PostRequest request = OkGo.post("https://app.mall.example/api/Cart/buyNow")
                .params("goods_id", goodsId)
                .params("item_id", itemId)
                .params("goods_num", count)
                .tag("https://app.mall.example/api/Cart/buyNow");
        // The item id is copied into a final local so the anonymous callback can capture it.
        String finalItemId = itemId;
        request.execute(new JsonCallback<BaseTResp<SubmitOrder>>() {
            @Override
            public void onStart(Request<BaseTResp<SubmitOrder>, ? extends Request> request) {
                super.onStart(request);
                GoodsDetailActivity.this.showLoading("正在购买...");
            }

            @Override
            public void onSuccess(Response<BaseTResp<SubmitOrder>> response) {
                if (response.body().data != null) {
                    // The order preview is passed to SubmitOrderActivity together with the goods
                    // id, item id and count that were sent in the buy-now request.
                    startActivity(SubmitOrderActivity.actionToActivity(mContext, response.body().data, true, goodsId, finalItemId, count));
                }
            }

            @Override
            public void onError(Response<BaseTResp<SubmitOrder>> response) {
                super.onError(response);
                ToastUtils.showToast(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                GoodsDetailActivity.this.hideLoading();
            }
        });
    }

    /**
     * The share popup gets the loaded goods and sends the rendered image to chat, to the circle
     * share, or to savePic. Saving goes through the generated permission check, never straight to
     * savePic.
     */
    private void showSharePopup() {
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(new ShareGoodsPopup(mContext, goods, new ShareGoodsPopup.CallBack() {
                    @Override
                    public void onShareWx(Bitmap bitmap) {
                        WXUtil.shareImageToChat(bitmap);
                    }

                    @Override
                    public void onShareCircle(Bitmap bitmap) {
                        WXUtil.shareImageToCircle(bitmap, null);
                    }

                    @Override
                    public void onSave(Bitmap bitmap) {
                        GoodsDetailActivityPermissionsDispatcher.savePicWithPermissionCheck(GoodsDetailActivity.this, bitmap);
                    }
                }))
                .show();
    }

    /**
     * Runs only after the storage permissions are granted, when called through
     * savePicWithPermissionCheck. The bitmap is written to a file, the file is added to the
     * gallery, and a null Uri is reported as failure.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void savePic(Bitmap bitmap) {
        File picFile = FileUtils.saveBitmap(bitmap, FileUtils.createStableImageFile(this));
        Uri uri = FileUtils.saveImageToGallery(this, picFile.getAbsolutePath());
        if (uri != null) {
            ToastUtils.showToast("已保存至相册!");
        } else {
            ToastUtils.showToast("保存失败!");
        }
        // The bitmap is recycled after saving, so the caller must not draw or reuse it afterwards.
        bitmap.recycle();
    }

    /**
     * When the permission has been denied with "never ask again", a dialog points the user to the
     * app's settings page to turn storage access on.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onNeverAskAgain() {
        PermissionUtils.showRequestPermissionDialog(this,
                "请在设置-应用-"
                        + getString(R.string.app_name) + "-权限中开启读写手机存储权限，以正常使用保存图片功能");
    }

    /**
     * The system permission request continues right away, with no explanation shown first.
     */
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onShowRationale(PermissionRequest request) {
        request.proceed();
    }

    /**
     * A plain denial shows the same settings dialog as the "never ask again" case.
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onDenied() {
        PermissionUtils.showRequestPermissionDialog(this,
                "请在设置-应用-"
                        + getString(R.string.app_name) + "-权限中开启读写手机存储权限，以正常使用保存图片功能");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant result to the generated dispatcher, which then calls savePic or one of
        // the denial handlers.
        GoodsDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 显示选择规格弹窗
     * @param action ACTION_BUY买： 直接购买; ACTION_ADD_CART加购物车； ACTION_ADD_SELECT选择规格
     */
    private void showBuyPopup(int action) {
        // Returns early until the detail request has filled goods, because the popup is built from
        // it.
        if (goods == null) {
            return;
        }
        if (buyPopup == null) {
            buyPopup = (BuyPopup) new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .enableDrag(false)
                    .asCustom(new BuyPopup(mContext, goods));
        }
        // The callback is replaced on every opening so that the action of the latest button press
        // is used by the shared popup.
        buyPopup.setCallBack(new BuyPopup.CallBack() {
            @Override
            public void onSelect(SpecGoodsPrice spec, String count) {
                selectSpec = spec;
                // A null spec leaves the selected label as it was but still clears selectSpec, so
                // later requests fall back to item id "0".
                if (selectSpec != null) {
                    mBinding.tvSelect.setText(selectSpec.key_name);
                }
                if (action == ACTION_ADD_CART) {
                    addCart(count);
                } else if (action == ACTION_BUY) {
                    buyNow(count);
                }
            }
        });
        buyPopup.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        // Only login changes matter here, and they refresh the cart badge, which also hides it
        // after logout.
        if (event instanceof LoginChangeEvent) {
            loadCartNum();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the popup and dropping the reference here stops it from outliving the
        // activity.
        if (buyPopup != null) {
            buyPopup.dismiss();
            buyPopup = null;
        }
    }
}
