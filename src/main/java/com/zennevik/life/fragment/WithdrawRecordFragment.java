/*
 * Shows the withdrawal records for one status as a paged list. initView builds the list and the
 * loading, empty and error views, and initEvent wires pull-to-refresh and load-more. Both of those
 * paths, and loadData, end in request. request posts the status, a page size of 10 and the page
 * number from pageInfo. On page 1 it replaces the list and ends the refresh, and on later pages it
 * appends. pageInfo advances only after a response that carries data, so a page that fails is
 * asked for again with the same number.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.WithdrawRecordAdapter;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.FragmentWithdrawRecordBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.PageInfo;
import com.zennevik.life.entity.WithdrawRecord;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class WithdrawRecordFragment extends BaseFragment<FragmentWithdrawRecordBinding> {

    /**
     * Page cursor shared by refresh, load-more and the response handlers; page 1 is treated as the
     * first page everywhere below.
     */
    private PageInfo pageInfo = new PageInfo();

    private WithdrawRecordAdapter mAdapter;

    /**
     * These are swapped in as the adapter's empty view; they are inflated against the recycler for
     * layout params but not attached to it.
     */
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;

    /**
     * Read from the arguments, then sent as the status field and appended to the request tag.
     */
    private String status;

    public static final String STATUS_ING = "1";
    public static final String STATUS_FINISH = "2";

    public static WithdrawRecordFragment newInstance(String status) {
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Arguments are set only by newInstance, so a fragment built any other way has none here.
        status = getArguments().getString("status");
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WithdrawRecordAdapter();
        mBinding.recycler.setAdapter(mAdapter);
        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider));
        mBinding.recycler.addItemDecoration(decoration);
        ((TextView) mEmptyView.findViewById(R.id.tv_tip)).setText(R.string.withdraw_record_empty_tip);

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.refresh.setOnRefreshListener(refreshLayout -> refresh());
        // Load-more calls request directly and relies on pageInfo already pointing at the next
        // page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            request();
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
    }

    @Override
    public void loadData() {
        super.loadData();
        request();
    }

    /**
     * Starts over from the first page: the loading view stands in while the list is empty, and
     * load-more is switched off so it cannot fire during the refresh.
     */
    private void refresh() {
        mAdapter.setEmptyView(mLoadingView);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
    }

    private void request() {
        // Cancels a list request from this status that is still running before a new one starts;
        // because of the status suffix, a fragment with another status keeps its own request.
        OkGo.getInstance().cancelTag("https://api.shop.example/api/Withdraw/getList" + status);
        OkGo.<BaseTResp<List<WithdrawRecord>>>post("https://api.shop.example/api/Withdraw/getList")
                .params("status", status)
                .params("num", 10)
                .params("page", pageInfo.getPage())
                .tag("https://api.shop.example/api/Withdraw/getList" + status)
                .execute(new JsonCallback<BaseTResp<List<WithdrawRecord>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<WithdrawRecord>>> response) {

                        if (response.body().data != null) {
                            if (pageInfo.getPage() == 1) {
                                // An empty first page swaps in the empty view; a non-empty one
                                // keeps the view set by refresh, which the rows then hide.
                                if (response.body().getData().size() == 0) {
                                    mAdapter.setEmptyView(mEmptyView);
                                }
                                mAdapter.setList(response.body().getData());
                                mBinding.refresh.finishRefresh();
                            } else {
                                mAdapter.addData(response.body().getData());
                            }
                            // Fewer rows than the requested 10 marks the last page: 7 rows ends
                            // load-more, while exactly 10 allows another request.
                            if (response.body().getData().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // A page that fails or returns no data is requested again with the
                            // same number, because this is the only place the cursor moves.
                            pageInfo.nextPage();
                        } else {
                            // Null data is shown as an empty list on the first page and as a
                            // failed load-more on later pages.
                            if (pageInfo.getPage() == 1) {
                                mAdapter.setEmptyView(mEmptyView);
                                mAdapter.setList(null);
                                mBinding.refresh.finishRefresh();
                            } else {
                                // Load-more is re-enabled before the failure is marked, so a retry
                                // asks for the same page again.
                                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                mAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<WithdrawRecord>>> response) {
                        super.onError(response);
                        // Errors on the first page show the error view rather than the empty view.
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
