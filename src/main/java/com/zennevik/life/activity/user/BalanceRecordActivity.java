/*
 * Pages through the user's balance change records in a pull-to-refresh list, ten at a time.
 * request sends the current page number from pageInfo. A reply for page 1 replaces the list, a
 * reply for a later page is appended, and then the page is advanced. refresh resets the paging
 * before requesting, and the adapter's load-more hook calls request for each further page. The
 * loading, empty and error views take turns as the adapter's empty view, depending on how the
 * first page turns out.
 */
package com.zennevik.life.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.BalanceRecordAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityBalanceRecordBinding;
import com.zennevik.life.entity.BalanceRecord;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.PageInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class BalanceRecordActivity extends BaseActivity<ActivityBalanceRecordBinding> {
    private BalanceRecordAdapter mAdapter;
    /**
     * Shared paging cursor: request reads it to choose the page and to decide between replace and
     * append. It is advanced only after a non-null reply and reset by refresh.
     */
    private PageInfo pageInfo = new PageInfo();
    private View mLoadingView, mEmptyView, mErrorView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar
                .with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();

        mBinding.layoutTitle.tvTitle.setText(R.string.balance_record_title);

        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BalanceRecordAdapter();
        mBinding.recycler.setAdapter(mAdapter);

        // Each view is inflated once with the recycler as parent but not attached, and is later
        // handed to the adapter as its empty view.
        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mBinding.recycler.addItemDecoration(itemDecoration);

        // Only the empty view's tip text is customised; the loading and error views keep their
        // layout text.
        TextView tvTip = mEmptyView.findViewById(R.id.tv_tip);
        tvTip.setText(R.string.balance_record_empty_tip);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.refresh.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            request();
        });
        // With auto load-more on, reaching the end of the list calls request for the next page
        // without a tap.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
    }

    @Override
    public void loadData() {
        super.loadData();

        request();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Shows the loading view and turns load-more off while paging starts again from the
        // cleared cursor.
        mAdapter.setEmptyView(mLoadingView);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
    }

    /**
     * 获取余额变动记录列表
     */
    private void request() {
        // Cancelling the tag first lets a refresh override a pending load-more request, so two
        // replies cannot both write into the list.
        OkGo.getInstance().cancelTag("https://wapapp.shop-portal.example/api/User/getMoneyLog");
        OkGo.<BaseTResp<List<BalanceRecord>>>post("https://wapapp.shop-portal.example/api/User/getMoneyLog")
                .params("num", 10)
                .params("page", pageInfo.getPage())
                .tag("https://wapapp.shop-portal.example/api/User/getMoneyLog")
                .execute(new JsonCallback<BaseTResp<List<BalanceRecord>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<BalanceRecord>>> response) {
                        if (response.body().data != null) {
                            if (pageInfo.getPage() == 1) {
                                // An empty first page gets the empty view; setList still runs so
                                // that old rows are cleared.
                                if (response.body().getData().size() == 0) {
                                    mAdapter.setEmptyView(mEmptyView);
                                }
                                mAdapter.setList(response.body().getData());
                                // Stops the pull-to-refresh spinner; appended pages do not touch
                                // it.
                                mBinding.refresh.finishRefresh();
                            } else {
                                mAdapter.addData(response.body().getData());
                            }

                            // A short page means there is nothing more to load. For example, 10
                            // rows keep load-more going with the page moving to 2, while 4 rows
                            // end it.
                            if (response.body().getData().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }

                            // Advanced after every non-null reply, so the next load-more asks for
                            // the following page. A failed page keeps its number and is requested
                            // again on retry.
                            pageInfo.nextPage();
                        } else {
                            // A null payload on page 1 is shown as an empty list, not as an error.
                            // On later pages load-more is re-enabled and marked failed, so the
                            // same page can be retried.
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
                    public void onError(Response<BaseTResp<List<BalanceRecord>>> response) {
                        super.onError(response);

                        // On page 1 a failure shows the error view with no rows; on later pages
                        // the loaded rows stay and load-more offers a retry.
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
