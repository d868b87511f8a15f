/*
 * Shows the user's points exchange records in pages of ten, with pull-to-refresh and automatic
 * load-more at the end of the list. pageInfo holds the page number that refresh and request share.
 * refresh resets it and shows the loading view, request sends the current page, and each
 * successful reply with data moves it on by one. Page 1 replies replace the list and stop the
 * refresh indicator, while later pages are appended. Failures show the error view on page 1, or a
 * load-more failure that can be retried on later pages.
 */
package com.zennevik.life.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.IntegralExchangeRecordAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityIntegralExchangeRecordBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.IntegralExchangeRecord;
import com.zennevik.life.entity.PageInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class IntegralExchangeRecordActivity extends BaseActivity<ActivityIntegralExchangeRecordBinding> {

    /**
     * Shared paging state; it advances only after a successful reply with data, so a page that
     * failed is requested again on retry.
     */
    private PageInfo pageInfo = new PageInfo();
    private IntegralExchangeRecordAdapter mAdapter;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.integral_exchange_record_title);

        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new IntegralExchangeRecordAdapter();
        mBinding.recycler.setAdapter(mAdapter);

        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mBinding.recycler.addItemDecoration(itemDecoration);

        TextView tvTip = mEmptyView.findViewById(R.id.tv_tip);
        tvTip.setText(R.string.integral_exchange_record_empty_tip);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.refresh.setOnRefreshListener(layout -> refresh());
        // The load-more listener calls request directly, which sends whatever page pageInfo
        // currently holds.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::request);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first load goes straight to request without a reset, using pageInfo's initial page.
        request();
    }

    private void refresh() {
        mAdapter.setEmptyView(mLoadingView);
        // Load-more is switched off while page 1 reloads, so scrolling to the end cannot send a
        // second page request at the same time.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
    }

    private void request() {
        // Cancelling by the tag drops any request still running, so a refresh started during a
        // load-more replaces that request instead of racing it.
        OkGo.getInstance().cancelTag("https://api.shop.example/api/User/getIntegralLog");
        PostRequest<BaseTResp<List<IntegralExchangeRecord>>> request = OkGo.<BaseTResp<List<IntegralExchangeRecord>>>post("https://api.shop.example/api/User/getIntegralLog")
                .params("num", 10)
                .params("page", pageInfo.getPage())
                .tag("https://api.shop.example/api/User/getIntegralLog");
        request.execute(new JsonCallback<BaseTResp<List<IntegralExchangeRecord>>>() {
            @Override
            public void onSuccess(Response<BaseTResp<List<IntegralExchangeRecord>>> response) {
                if (response.body().data != null) {
                    // Page 1 means a first load or a refresh, so its reply replaces the list
                    // instead of adding to it.
                    if (pageInfo.getPage() == 1) {
                        // An empty first page sets the empty view before setList, so the tip text
                        // shows instead of a blank list.
                        if (response.body().getData().size() == 0) {
                            mAdapter.setEmptyView(mEmptyView);
                        }
                        mAdapter.setList(response.body().getData());
                        mBinding.refresh.finishRefresh();
                    } else {
                        mAdapter.addData(response.body().getData());
                    }
                    // A page shorter than the size of 10 sent above is taken as the last one. For
                    // example, with 25 records pages 1 and 2 return 10 each and complete, then
                    // page 3 returns 5 and ends load-more, leaving the page number at 4.
                    if (response.body().getData().size() < 10) {
                        mAdapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // The page number advances only here, after the data has been placed in the
                    // list.
                    pageInfo.nextPage();
                } else {
                    if (pageInfo.getPage() == 1) {
                        // A reply without data on page 1 shows the empty view rather than the
                        // error view, and clears the list.
                        mAdapter.setEmptyView(mEmptyView);
                        mAdapter.setList(null);
                        mBinding.refresh.finishRefresh();
                    } else {
                        // Load-more is switched back on before the failure is reported so the user
                        // can retry; the page number was not advanced, so the retry asks for the
                        // same page.
                        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Response<BaseTResp<List<IntegralExchangeRecord>>> response) {
                super.onError(response);
                if (pageInfo.getPage() == 1) {
                    // A network failure on page 1 shows the error view and clears any rows from
                    // earlier loads.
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
}
