/*
 * Shows a team reward summary and a paged list of reward records, with pull-to-refresh and
 * automatic load-more. refresh reloads the summary header and restarts paging from a reset
 * pageInfo, then request posts the current page with a page size of 10. A first-page response
 * replaces the list and ends the refresh spinner; later pages are appended through the adapter's
 * load-more footer. pageInfo advances only after a successful page, and each endpoint's pending
 * call is cancelled by tag before a new one starts, so only the newest request per endpoint stays
 * in flight.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.TeamRewardAdapter;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.FragmentTeamRewardBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.PageInfo;
import com.zennevik.life.entity.TeamAward;
import com.zennevik.life.entity.TeamAwardRecord;
import com.zennevik.life.widget.SpacesItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TeamRewardFragment extends BaseFragment<FragmentTeamRewardBinding> {
    private TeamRewardAdapter mAdapter;
    /**
     * Shared page counter: reset by refresh, read by request, and advanced only in onSuccess after
     * data arrives, so a failed page is retried with the same number.
     */
    private PageInfo pageInfo = new PageInfo();
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private int orderStatus = 0;

    public TeamRewardFragment() {
    }

    public static TeamRewardFragment getInstance() {
        TeamRewardFragment fragment = new TeamRewardFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TeamRewardAdapter();
        mBinding.recycler.setAdapter(mAdapter);
        // Spacing of 10 dp converted to pixels for the current screen density.
        mBinding.recycler.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(mContext, 10)));
        // Inflated against the recycler for layout params but not attached; the adapter swaps
        // these in as its empty view to show loading, no data or an error.
        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);
        TextView mTvTip = mEmptyView.findViewById(R.id.tv_tip);
        mTvTip.setText(R.string.reward_empty_tip);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider));
        mBinding.recycler.addItemDecoration(divider);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.refresh.setOnRefreshListener(refreshLayout -> refresh());
        // Load-more calls request directly without resetting pageInfo, so it fetches whatever page
        // the last success advanced to.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::request);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
    }

    @Override
    public void loadData() {
        super.loadData();
        refresh();
    }

    private void refresh() {
        loadTopInfo();
        // The loading view only shows while the list is empty; turning load-more off stops a
        // scroll to the end from starting a second page request while page 1 is being reloaded.
        mAdapter.setEmptyView(mLoadingView);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
    }

    private void loadTopInfo() {
        String url = "https://shop.example/api/Award/team";
        // Cancelling by the URL tag drops any unfinished summary call, so repeated refreshes
        // cannot apply an older response after a newer one.
        OkGo.getInstance().cancelTag(url);
        PostRequest<BaseTResp<TeamAward>> request = OkGo.<BaseTResp<TeamAward>>post(url).tag(url);

        request.execute(new JsonCallback<BaseTResp<TeamAward>>() {
            @Override
            public void onSuccess(Response<BaseTResp<TeamAward>> response) {
                TeamAward data = response.body().data;
                // With no data the header keeps its previous values.
                if (data != null) {
                    mBinding.tvRatio.setText(data.ratio);
                    mBinding.tvTotalAmount.setText(data.total_amount);
                }
            }

            @Override
            public void onError(Response<BaseTResp<TeamAward>> response) {
                super.onError(response);
            }
        });
    }

    private void request() {
        String url = "https://shop.example/api/Award/getTeamList";
        // Any in-flight list call is cancelled first, so a pull-to-refresh during a load-more
        // leaves only the page-1 request running.
        OkGo.getInstance().cancelTag(url);
        PostRequest<BaseTResp<List<TeamAwardRecord>>> request = OkGo.<BaseTResp<List<TeamAwardRecord>>>post(url)
                .params("page", pageInfo.getPage())
                .params("num", 10)
                .tag(url);

        request.execute(new JsonCallback<BaseTResp<List<TeamAwardRecord>>>() {
            @Override
            public void onSuccess(Response<BaseTResp<List<TeamAwardRecord>>> response) {
                if (response.body().data != null) {
                    // First page: an empty list switches the empty view to the no-records tip,
                    // setList replaces all rows, and the pull spinner is stopped.
                    if (pageInfo.getPage() == 1) {
                        if (response.body().getData().size() == 0) {
                            mAdapter.setEmptyView(mEmptyView);
                        }
                        mAdapter.setList(response.body().getData());
                        mBinding.refresh.finishRefresh();
                    } else {
                        mAdapter.addData(response.body().getData());
                    }
                    // A short page marks the end, for example 7 rows. A full page of 10 allows
                    // another load; if the data ends at exactly 10, the next call returns 0 rows,
                    // adds nothing and then marks the end. loadMoreEnd(true) hides the end footer.
                    if (response.body().getData().size() < 10) {
                        mAdapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    pageInfo.nextPage();
                } else {
                    // Null data is handled like a failure: on page 1 it clears the list behind the
                    // empty view, and on later pages it shows the load-more failure footer.
                    if (pageInfo.getPage() == 1) {
                        mAdapter.setEmptyView(mEmptyView);
                        mAdapter.setList(null);
                        mBinding.refresh.finishRefresh();
                    } else {
                        // Load-more is switched back on before loadMoreFail so the failure footer
                        // can show and be tapped to retry the same page.
                        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Response<BaseTResp<List<TeamAwardRecord>>> response) {
                super.onError(response);
                // On page 1 the list is cleared and the error layout is shown; later pages keep
                // the rows already loaded and only show the load-more failure.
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
