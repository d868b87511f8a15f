/*
 * Shows a two-column grid of goods for the category named in the launching Intent, with one
 * recommended item shown above it, and lets the user re-sort the grid. Every sort change goes
 * through updateSort, which restyles the sort tabs and then calls refresh. refresh resets paging,
 * shows the loading view, and fires both request and loadRecommend. request fetches pages of 10.
 * When pageInfo reports page 1 it replaces the list and ends the pull-to-refresh; otherwise it
 * appends through the adapter's load-more module, which calls request again on scroll. sortType
 * and pageInfo are shared by all these callbacks and are sent with each list request.
 */
package com.zennevik.life.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.GoodsAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityCategoryDetailBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.Goods;
import com.zennevik.life.entity.PageInfo;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.widget.GridSpaceItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CategoryDetailActivity extends BaseActivity<ActivityCategoryDetailBinding> {

    private String categoryName;
    /**
     * Read from the Intent in initView; sent as cat_id in both requests and passed on to the
     * search screen.
     */
    private String categoryId;
    private GoodsAdapter mAdapter;
    /**
     * Page counter, reset by refresh and advanced after each list response that carries data.
     */
    private PageInfo pageInfo = new PageInfo();
    /**
     * Placeholders swapped in as the adapter's empty view: loading during a refresh, empty when
     * the first page has no items, error when the first page fails.
     */
    private View mErrorView;
    private View mEmptyView;
    private View mLoadingView;

    /**
     * Set only by refreshRecommend; while it is null the recommend row is hidden and a tap on it
     * does nothing.
     */
    private Goods recommendGoods;
    private int sortType = 0;// 综合0   销量1  价格升序2 降序3

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.flTitle).statusBarDarkFont(true).init();
        Intent intent=getIntent();
        categoryName = intent.getStringExtra("categoryName");
        categoryId=intent.getStringExtra("categoryId");
        mBinding.tvTitle.setText(categoryName);
        // Two columns, matching the span count of 2 given to GridSpaceItemDecoration below.
        mBinding.recycler.setLayoutManager(new GridLayoutManager(mContext,2));
        mAdapter = new GoodsAdapter();
        mBinding.recycler.setAdapter(mAdapter);

        // 10dp converted to pixels and used for both the horizontal and vertical gaps.
        int paddingSize = AutoSizeUtils.dp2px(mContext, 10);
        mBinding.recycler.addItemDecoration(new GridSpaceItemDecoration(2, paddingSize, paddingSize));

        // Inflated against the RecyclerView without attaching, so they get its layout params; the
        // adapter attaches whichever one is set as the empty view.
        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);
        // Only the empty view gets a goods-specific tip; the loading and error views keep their
        // layout text.
        TextView tvTip = mEmptyView.findViewById(R.id.tv_tip);
        tvTip.setText(R.string.empty_goods_tip);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.llBack.setOnClickListener(v -> onBackPressed());
        // Pull-to-refresh keeps the current sortType and reloads from the first page.
        mBinding.refresh.setOnRefreshListener(refreshLayout -> refresh());
        mBinding.ivSearch.setOnClickListener(v -> startActivity(SearchActivity.actionToActivity(mContext,categoryId)));

        // Load more calls request without resetting, so it asks for whatever page pageInfo holds
        // after the last successful response.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> request());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);

        mAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(GoodsDetailActivity.actionToActivity(mContext,mAdapter.getItem(position).goods_id)));
        mBinding.llRecommendGoods.setOnClickListener(v -> {
            if(recommendGoods!=null)
            startActivity(GoodsDetailActivity.actionToActivity(mContext,recommendGoods.goods_id));
        });

        // Tapping the tab that is already active does nothing, so no redundant refresh is fired.
        mBinding.tvSortNormal.setOnClickListener(v->{
            if(sortType!=0){
                sortType=0;
                updateSort();
            }
        });
        mBinding.tvSortSale.setOnClickListener(v->{
            if(sortType!=1){
                sortType=1;
                updateSort();
            }
        });
        // The price tab toggles: from 2 it goes to 3, and from 0, 1 or 3 it goes to 2. Unlike the
        // other two tabs, it refreshes on every tap.
        mBinding.tvSortPrice.setOnClickListener(v->{
            if(sortType==2){
                sortType=3;
            }else{
                sortType=2;
            }
            updateSort();
        });
        // The arrow icon behaves exactly like the price text next to it.
        mBinding.ivSortPrice.setOnClickListener(v->{
            if(sortType==2){
                sortType=3;
            }else{
                sortType=2;
            }
            updateSort();
        });
    }

    /**
     * Syncs the tab selection and icons to sortType, then reloads from the first page. For
     * example, sortType 3 selects only the price tab, shows the descending arrow and hides the
     * sales icon. A value outside 0–3 changes no views but still refreshes.
     */
    private void updateSort() {
       switch (sortType){
           case 0:
               mBinding.tvSortNormal.setSelected(true);
               mBinding.tvSortSale.setSelected(false);
               mBinding.tvSortPrice.setSelected(false);
               mBinding.ivSortPrice.setImageResource(R.mipmap.sort_nor);
               mBinding.ivSortSale.setVisibility(View.INVISIBLE);
               break;
           case 1:
               mBinding.tvSortNormal.setSelected(false);
               mBinding.tvSortSale.setSelected(true);
               mBinding.tvSortPrice.setSelected(false);
               mBinding.ivSortPrice.setImageResource(R.mipmap.sort_nor);
               mBinding.ivSortSale.setVisibility(View.VISIBLE);
               break;
           case 2:
               mBinding.tvSortNormal.setSelected(false);
               mBinding.tvSortSale.setSelected(false);
               mBinding.tvSortPrice.setSelected(true);
               mBinding.ivSortPrice.setImageResource(R.mipmap.sort_asc);
               mBinding.ivSortSale.setVisibility(View.INVISIBLE);
               break;
           case 3:
               mBinding.tvSortNormal.setSelected(false);
               mBinding.tvSortSale.setSelected(false);
               mBinding.tvSortPrice.setSelected(true);
               mBinding.ivSortPrice.setImageResource(R.mipmap.sort_desc);
               mBinding.ivSortSale.setVisibility(View.INVISIBLE);
               break;
       }
       refresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        updateSort();
    }

    /**
     * Fetches the category's goods with type 3 under its own tag, so it is cancelled separately
     * from the paged list request; only the first item returned is shown.
     */
    private void loadRecommend(){
        OkGo.getInstance().cancelTag("https://api.mall.example/api/Goods/getGoodsList_Set");
        OkGo.<BaseTResp<List<Goods>>>post("https://api.mall.example/api/Goods/getGoodsList")
                .params("cat_id", categoryId)
                .params("type", 3)
                .tag("https://api.mall.example/api/Goods/getGoodsList_Set")
                .execute(new JsonCallback<BaseTResp<List<Goods>>>() {

                    @Override
                    public void onSuccess(Response<BaseTResp<List<Goods>>> response) {
                        // A null or empty list hides the recommend row, and so does the error
                        // branch below.
                        if (response.body().data == null || response.body().data.size() <= 0) {
                            refreshRecommend(null);
                        } else {
                            refreshRecommend(response.body().data.get(0));
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<Goods>>> response) {
                        super.onError(response);
                        refreshRecommend(null);
                    }
                });
    }

    private void refreshRecommend(Goods goods){
        this.recommendGoods=goods;
        if(recommendGoods==null){
            mBinding.llRecommendGoods.setVisibility(View.GONE);
        }else {
            mBinding.llRecommendGoods.setVisibility(View.VISIBLE);
            mBinding.tvRecommendGoods.setText(recommendGoods.goods_name);
            mBinding.tvRecommendGoodsPrice.setText("￥"+recommendGoods.shop_price);
            mBinding.tvRecommendGoodsOldPrice.setText("￥"+recommendGoods.market_price);
            // setFlags replaces the paint's flags, giving strike-through while keeping
            // antialiasing.
            mBinding.tvRecommendGoodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            GlideManager.loadRoundImg(recommendGoods.original_img,mBinding.ivRecommendGoods,7,R.mipmap.ic_placeholder);
        }
    }

    /**
     * Load more is disabled and the loading view is shown before the reset, so a scroll cannot
     * start a load for a stale page while page one is fetched.
     */
    private void refresh() {
        mAdapter.setEmptyView(mLoadingView);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
        loadRecommend();
    }

    private void request() {
        // Cancels a still-pending list request under this tag, so an older response for a previous
        // sort or page does not land after the new one.
        OkGo.getInstance().cancelTag("https://api.mall.example/api/Goods/getGoodsList");
        OkGo.<BaseTResp<List<Goods>>>post("https://api.mall.example/api/Goods/getGoodsList")
                .params("cat_id", categoryId)
                .params("orderBy",sortType)
                .params("page", pageInfo.getPage())
                .params("num", 10)
                .tag("https://api.mall.example/api/Goods/getGoodsList")
                .execute(new JsonCallback<BaseTResp<List<Goods>>>() {

                    @Override
                    public void onSuccess(Response<BaseTResp<List<Goods>>> response) {
                        if (response.body().data != null) {
                            // The first page replaces the adapter's list and ends the
                            // pull-to-refresh; later pages are appended.
                            if (pageInfo.getPage() == 1) {
                                // The empty view is set before setList so that an empty first page
                                // shows it instead of the loading view.
                                if (response.body().getData().size() == 0) {
                                    mAdapter.setEmptyView(mEmptyView);
                                }
                                mAdapter.setList(response.body().getData());
                                mBinding.refresh.finishRefresh();
                            } else {
                                mAdapter.addData(response.body().getData());
                            }
                            // A short page marks the end. For example, 10 items calls
                            // loadMoreComplete so more may load, while 7 items calls
                            // loadMoreEnd(true).
                            if (response.body().getData().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // Advanced only when data came back, so a failed page is requested
                            // again on retry.
                            pageInfo.nextPage();
                        } else {
                            // Null data is handled like an empty result on the first page, and
                            // like a failed load on later pages.
                            if (pageInfo.getPage() == 1) {
                                mAdapter.setEmptyView(mEmptyView);
                                mAdapter.setList(null);
                                mBinding.refresh.finishRefresh();
                            } else {
                                // Load more is re-enabled so the failure footer can retry the same
                                // page.
                                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                mAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<Goods>>> response) {
                        super.onError(response);
                        if (pageInfo.getPage() == 1) {
                            mAdapter.setEmptyView(mErrorView);
                            mAdapter.setList(null);
                            mBinding.refresh.finishRefresh();
                        } else {
                            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    private void addCart(){

    }

    /**
     * Builds the launch Intent; the extra keys must match those read in initView.
     */
    public static Intent actionToActivity(Context context, String categoryName,String categoryId) {
        Intent intent = new Intent(context, CategoryDetailActivity.class);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("categoryId", categoryId);
        return intent;
    }
}
