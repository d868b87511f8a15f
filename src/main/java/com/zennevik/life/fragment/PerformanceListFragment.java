/*
 * Shows a paged list of performance records for one status value, with pull-to-refresh and
 * automatic load-more. Each request posts the status, the current page and a page size of 10. A
 * single callback either fills the first page or appends later pages. The page counter in pageInfo
 * advances only after a response with non-null data, so a failed page is asked for again with the
 * same number. Loading, empty and error placeholders are swapped into the adapter's empty view
 * depending on the outcome.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.PerformanceAdapter;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.FragmentPerformanceListBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.PageInfo;
import com.zennevik.life.entity.Performance;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PerformanceListFragment extends BaseFragment<FragmentPerformanceListBinding> {

    private PerformanceAdapter mAdapter;
    /**
     * Page number sent with each request; refresh resets it and each successful response with data
     * advances it.
     */
    private PageInfo pageInfo = new PageInfo();
    private View mLoadingView, mErrorView, mEmptyView;
    /**
     * Status filter sent to the server and appended to the request tag, so fragments for different
     * statuses cancel only their own requests.
     */
    private int status = 0;

    /**
     * Keeps the status in the fragment arguments, which Android restores when it recreates the
     * fragment, and initView reads it from there.
     */
    public static PerformanceListFragment getInstance(int status) {
        PerformanceListFragment fragment = new PerformanceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        status = getArguments().getInt("status", 0);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PerformanceAdapter();
        mBinding.recycler.setAdapter(mAdapter);
        // Placeholders are inflated against the recycler for layout params but not attached; the
        // adapter shows whichever is set as its empty view.
        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);
        TextView tv_tip = mEmptyView.findViewById(R.id.tv_tip);
        tv_tip.setText("暂无业绩记录");
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider));
        mBinding.recycler.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // Load-more calls request() with the current page, which the previous success has already
        // advanced.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> request());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
    }

    /**
     * Unlike refresh(), this requests without resetting pageInfo or showing the loading
     * placeholder.
     */
    public void loadData() {
        super.loadData();
        request();
    }

    private void refresh() {
        mAdapter.setEmptyView(mLoadingView);
        // Load-more is switched off while the first page reloads so a scroll cannot fire a second
        // request for a stale page.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
    }


    private void request() {
        String tag = "https://api.shop.example/api/Distribut/getRebateLog" + "_" + status;
        // Drops any in-flight request for this status so only the newest page request is running.
        OkGo.getInstance().cancelTag(tag);
        OkGo.<BaseTResp<List<Performance>>>post("https://api.shop.example/api/Distribut/getRebateLog")
                .params("source", 1)
                .params("status", status)
                .params("page", pageInfo.getPage())
                .params("num", 10)
                .tag(tag)
                .execute(new JsonCallback<BaseTResp<List<Performance>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<Performance>>> response) {
                        if (response.body().data != null) {
                            // On page 1 the list is replaced and the pull-to-refresh spinner
                            // closed; later pages are appended.
                            if (pageInfo.getPage() == 1) {
                                if (response.body().getData().size() == 0) {
                                    mAdapter.setEmptyView(mEmptyView);
                                }
                                mAdapter.setList(response.body().getData());
                                mBinding.refresh.finishRefresh();
                            } else {
                                mAdapter.addData(response.body().getData());
                            }
                            // A short page means the server has no more records. With 25 records,
                            // pages 1 and 2 return 10 each and complete, and page 3 returns 5 and
                            // ends load-more.
                            if (response.body().getData().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            pageInfo.nextPage();
                        } else {
                            // Null data is handled like an empty result on the first page and like
                            // a failure on later pages.
                            if (pageInfo.getPage() == 1) {
                                mAdapter.setEmptyView(mEmptyView);
                                mAdapter.setList(null);
                                mBinding.refresh.finishRefresh();
                            } else {
                                // Load-more is re-enabled because refresh() may have disabled it,
                                // then marked failed so the user can retry the same page.
                                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                mAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<Performance>>> response) {
                        super.onError(response);
                        // Request errors show the error placeholder on the first page, or a
                        // retryable load-more failure on later pages.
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

}
