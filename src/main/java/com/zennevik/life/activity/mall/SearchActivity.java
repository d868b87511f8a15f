/*
 * Searches goods by keyword, optionally within a category passed in the intent, and shows the
 * results in a two-column paged grid with pull-to-refresh and automatic load-more. Each edit of
 * the search box starts a new first-page search through refresh(), while load-more calls request()
 * directly for the next page. Both paths share pageInfo and one request tag, so a new call cancels
 * the one in flight. While the box is empty, a panel of hot keywords loaded from the server is
 * shown; tapping a keyword fills the box, which starts the search.
 */
package com.zennevik.life.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.GoodsAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivitySearchBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.Goods;
import com.zennevik.life.entity.PageInfo;
import com.zennevik.life.widget.GridSpaceItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    /**
     * Holds the page to ask for next: refresh() resets it, request() advances it after each
     * successful page, and request() treats page 1 as replacing the whole list.
     */
    private PageInfo pageInfo = new PageInfo();
    /**
     * Category filter read from the intent; it is null when the activity starts without the extra,
     * and it is sent with every request.
     */
    private String catId;
    private GoodsAdapter mAdapter;
    /**
     * The loading, empty and error views are swapped in as the adapter's empty view to show the
     * state of the first page.
     */
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;

    /**
     * Latest text of the search box, set on every edit and sent as the keywords parameter.
     */
    private String keyword;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.search_title);
        catId = getIntent().getStringExtra("catId");

        mBinding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new GoodsAdapter();
        mBinding.recycler.setAdapter(mAdapter);
        int space = AutoSizeUtils.dp2px(mContext, 10);
        mBinding.recycler.addItemDecoration(new GridSpaceItemDecoration(2, space, space));
        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);
        TextView tipView = mEmptyView.findViewById(R.id.tv_tip);
        tipView.setText(R.string.empty_goods_tip);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });

        mBinding.refresh.setOnRefreshListener(refreshLayout -> {
            refresh();
        });

        // Load-more goes straight to request(), which fetches whatever page pageInfo holds without
        // resetting it.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            request();
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(GoodsDetailActivity.actionToActivity(mContext, mAdapter.getItem(position).goods_id));
        });

        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box brings back the hot panel but keeps the last results and sends no
                // request. Any other text hides the panel and searches again from page 1, so each
                // edit starts one search that cancels the previous one.
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    mBinding.llHot.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llHot.setVisibility(View.GONE);
                    refresh();
                }
            }
        });

        mBinding.flowHot.setOnTagClickListener((view, position, parent) -> {
            String word = mBinding.flowHot.getAdapter().getItem(position).toString();
            // Setting the text fires afterTextChanged, which runs the search; the cursor then
            // moves to the end, and returning true consumes the tap.
            mBinding.etSearch.setText(word);
            mBinding.etSearch.setSelection(word.length());
            return true;
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadHot();
    }

    private void loadHot() {
        OkGo.getInstance().cancelTag("https://app.mall.example/api/Goods/keywords");
        OkGo.<BaseTResp<List<String>>>post("https://app.mall.example/api/Goods/keywords")
                .tag("https://app.mall.example/api/Goods/keywords")
                .execute(new JsonCallback<BaseTResp<List<String>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<String>>> response) {
                        if (response.body().data != null) {
                            refreshHot(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<String>>> response) {
                        super.onError(response);
                    }
                });
    }

    private void refreshHot(List<String> hotList) {
        // The hot title is only ever made visible here, when the list has at least one keyword.
        if (hotList.size() > 0)
            mBinding.tvHotTitle.setVisibility(View.VISIBLE);
        mBinding.flowHot.setAdapter(new TagAdapter<String>(hotList) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_search, mBinding.flowHot, false);
                TextView keywordView = view.findViewById(R.id.tv_keyword);
                keywordView.setText(word);
                return view;
            }
        });
    }

    private void refresh() {
        // Shows the loading view and turns off load-more while page 1 is fetched, so scrolling to
        // the bottom cannot ask for a later page of the old results.
        mAdapter.setEmptyView(mLoadingView);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
    }

    private void request() {
        // Cancels any search or load-more still in flight under this tag, so a stale page cannot
        // land after a newer one.
        OkGo.getInstance().cancelTag("https://app.mall.example/api/Goods/getGoodsList");
        // Asks for 10 goods per page; the size check in onSuccess uses the same 10 to detect the
        // last page.
        OkGo.<BaseTResp<List<Goods>>>post("https://app.mall.example/api/Goods/getGoodsList").params("cat_id", catId)
                .params("keywords", keyword)
                .params("orderBy", 0)
                .params("page", pageInfo.getPage()).params("num", 10)
                .tag("https://app.mall.example/api/Goods/getGoodsList")
                .execute(new JsonCallback<BaseTResp<List<Goods>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<Goods>>> response) {
                        if (response.body().data != null) {
                            // Page 1 replaces the list and ends the pull-to-refresh animation, and
                            // an empty first page switches to the empty view; later pages are
                            // appended.
                            if (pageInfo.getPage() == 1) {
                                if (response.body().getData().size() == 0) {
                                    mAdapter.setEmptyView(mEmptyView);
                                }
                                mAdapter.setList(response.body().getData());
                                mBinding.refresh.finishRefresh();
                            } else {
                                mAdapter.addData(response.body().getData());
                            }
                            // A short page means there is no more data: 7 items ends paging, while
                            // exactly 10 marks load-more complete so the next scroll asks for the
                            // following page. The page number advances in both cases.
                            if (response.body().getData().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            pageInfo.nextPage();
                        } else {
                            // A null data body is treated like an empty first page, or on later
                            // pages as a failed load-more that the user can retry.
                            if (pageInfo.getPage() == 1) {
                                mAdapter.setEmptyView(mEmptyView);
                                mAdapter.setList(null);
                                mBinding.refresh.finishRefresh();
                            } else {
                                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                mAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<Goods>>> response) {
                        super.onError(response);
                        // A failed first page clears the list and shows the error view; a failed
                        // later page keeps the loaded items and marks load-more as failed.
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

    public static Intent actionToActivity(Context context, String catId) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("catId", catId);
        return intent;
    }
}
