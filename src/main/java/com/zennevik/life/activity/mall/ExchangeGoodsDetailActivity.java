/*
 * Shows a points-exchange item fetched by the `goodsId` from the launch intent. loadData posts
 * that id, and a non-null result is stored in `goods` and then rendered by refreshDetail. The
 * picture and video tabs flip `isShowVideo`, and refreshVideoShow swaps the banner and the video
 * player to match. The exchange button sends users without stored user info to login, and everyone
 * else to the order screen with `goods`. Video playback is released in onPause, and the rich-text
 * content is cleared in onDestroy.
 */
package com.zennevik.life.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.zennevik.life.R;
import com.zennevik.life.activity.basic.LoginActivity;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityExchangeGoodsDetailBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.ExchangeGoodsDetail;
import com.zennevik.life.entity.GoodsPhoto;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.youth.banner.adapter.BannerAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class ExchangeGoodsDetailActivity extends BaseActivity<ActivityExchangeGoodsDetailBinding> {

    private String goodsId;
    /**
     * Set only when a detail request returns non-null data; the exchange button passes it on to
     * the order screen.
     */
    private ExchangeGoodsDetail goods;
    /**
     * False at start, so the picture banner is shown first; it is changed only by the two tab
     * listeners.
     */
    private boolean isShowVideo = false;
    /**
     * Kept so onDestroy can clear the rich-text renderer.
     */
    private RichText richText;

    @Override
    protected void initView(Bundle savedInstanceState) {
        goodsId = getIntent().getStringExtra("goodsId");
        ImmersionBar.with(this)
                .titleBar(mBinding.flTitle)
                .statusBarDarkFont(true)
                .init();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.flTop.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The width fills the parent and the height comes from the first value of the screen-size
        // array.
        params.height = ScreenUtils.getScreenSize(mContext)[0];
        mBinding.flTop.setLayoutParams(params);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mBinding.tabPic.setOnClickListener(v -> {
            // Each guard skips the refresh when the tapped tab is already the active one.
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
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.tvExchange.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Without stored user info the user goes to login rather than to order submission.
                if (SPHelper.getUserInfo() == null) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    startActivity(SubmitExchangeOrderActivity.actionToActivity(mContext, goods));
                }
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadDetail();
    }

    private void loadDetail() {
        String url = "https://app.example/api/exchange/detail";
        // Cancelling by tag keeps an older detail request from overwriting a newer one.
        OkGo.<BaseTResp<ExchangeGoodsDetail>>getInstance().cancelTag(url);
        OkGo.<BaseTResp<ExchangeGoodsDetail>>post(url)
                .params("goods_id", goodsId)
                .tag(url)
                .execute(new JsonCallback<BaseTResp<ExchangeGoodsDetail>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<ExchangeGoodsDetail>> response) {
                        // Null data leaves the screen unchanged without any message, and the
                        // exchange button is not made visible.
                        if (response.body().data != null) {
                            goods = response.body().data;
                            refreshDetail();
                            mBinding.tvExchange.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<ExchangeGoodsDetail>> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }
                });
    }

    private void refreshDetail() {
        mBinding.tvGoodsName.setText(goods.goods_name);

        // With no video the tabs are hidden, so `isShowVideo` cannot become true and the banner
        // stays shown.
        if (TextUtils.isEmpty(goods.video)) {
            mBinding.llTab.setVisibility(View.GONE);
        } else {
            mBinding.llTab.setVisibility(View.VISIBLE);
            // The video URL is also handed to Glide as the poster image source.
            GlideManager.loadImg(goods.video, mBinding.jzVideo.posterImageView, R.mipmap.ic_placeholder);
            mBinding.jzVideo.setUp(goods.video, "");
        }

        // The banner is bound to the lifecycle of this activity and shows one image per entry of
        // `goods.photo`.
        mBinding.banner.addBannerLifecycleObserver(this).setAdapter(new GoodsBannerAdapter(goods.photo));

        // Run after the banner and player are set up, so their visibility matches the current tab.
        refreshVideoShow();

        mBinding.tvIntegral.setText(goods.integral + "积分");
        mBinding.tvPrice.setText("￥" + goods.market_price);

        // setFlags replaces every paint flag, so anti-aliasing is set again beside the
        // strike-through that marks the market price as a reference next to the points cost.
        mBinding.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        mBinding.tvName.setText(goods.goods_name);

        //如果商品简单描述为空就不显示
        if (TextUtils.isEmpty(goods.goods_remark)) {
            mBinding.tvDesc.setVisibility(View.GONE);
        } else {
            mBinding.tvDesc.setText(goods.goods_remark);
            mBinding.tvDesc.setVisibility(View.VISIBLE);
        }

        mBinding.tvStock.setText("库存:" + goods.store_count);
        mBinding.tvRead.setText("浏览量:" + goods.hits);
        mBinding.tvSale.setText("销量:" + goods.virtual_sales_sum);

        // One tag view is built per keyword; it is inflated with attachToRoot false because the
        // FlowLayout adds the returned view itself.
        mBinding.flowTag.setAdapter(new TagAdapter<String>(goods.keywords) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_tag, mBinding.flowTag, false);
                TextView tv_tag = view.findViewById(R.id.tv_tag);
                tv_tag.setText(tag);
                return view;
            }
        });

        // Concatenating the `Html.fromHtml` result with "" turns the Spanned into its plain text,
        // so RichText gets that text rather than the original markup.
        richText = RichText.from("" + Html.fromHtml(goods.goods_content))
                .autoFix(true)
                .into(mBinding.tvContent);
    }


    @Override
    public void onBackPressed() {
        // When the video player consumes the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback once the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    private void refreshVideoShow() {
        if (isShowVideo) {
            mBinding.banner.setVisibility(View.GONE);
            mBinding.jzVideo.setVisibility(View.VISIBLE);
        } else {
            mBinding.banner.setVisibility(View.VISIBLE);
            mBinding.jzVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Binds each GoodsPhoto to a full-size, centre-cropped ImageView by loading `image_url` with
     * the placeholder image.
     */
    public class GoodsBannerAdapter extends BannerAdapter<GoodsPhoto, GoodsBannerAdapter.BannerViewHolder> {

        public GoodsBannerAdapter(List<GoodsPhoto> datas) {
            super(datas);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // The image view is created in code and sized to fill the banner page, so no layout
            // file is needed.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, GoodsPhoto data, int position, int size) {
            GlideManager.loadImg(data.image_url, holder.imageView, R.mipmap.ic_placeholder);
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(ImageView itemView) {
                super(itemView);
                this.imageView = itemView;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a screen destroyed before any detail loaded; nulling afterwards
        // stops the clear from running twice.
        if (richText != null) {
            richText.clear();
            richText = null;
        }
    }

    /**
     * Stores the id under "goodsId", the key initView reads.
     */
    public static Intent actionToActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, ExchangeGoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        return intent;
    }
}
