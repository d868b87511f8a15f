/*
 * Shows the user's team members as a paged list, with pull-to-refresh, automatic load-more and a
 * dial shortcut on each row. pageInfo holds the page to fetch next and is shared by every request.
 * refresh resets it, request reads it to fetch ten members, and each successful reply advances it.
 * Which page is being loaded decides whether a reply replaces the list and settles the refresh
 * header, or is appended and settles the load-more footer. A blank, empty or error view is swapped
 * in as the adapter's empty view to show the list's state.
 */
package com.zennevik.life.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.TeamMemberAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityMineTeamBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.PageInfo;
import com.zennevik.life.entity.TeamMember;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 我的团队页
 */
public class MineTeamActivity extends BaseActivity<ActivityMineTeamBinding> {
    private TeamMemberAdapter mAdapter;
    /**
     * The loading, empty and error views are inflated against the recycler without being attached,
     * and are handed to the adapter as its empty view when needed.
     */
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    /**
     * Tracks the next page number for request. Every branch in the callbacks treats page 1 as the
     * first page.
     */
    private PageInfo pageInfo = new PageInfo();

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.mine_team_title);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TeamMemberAdapter();
        mBinding.recycler.setAdapter(mAdapter);
        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);

        ((TextView) mEmptyView.findViewById(R.id.tv_tip)).setText("暂无数据");
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mBinding.recycler.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());

        mBinding.refresh.setOnRefreshListener(refreshLayout -> refresh());

        // When the list nears its end, load-more calls request with the current pageInfo page,
        // which the last successful reply has already advanced.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> request());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);

        mAdapter.addChildClickViewIds(R.id.iv_call);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the call icon is registered as a child click, so the id check below is the only
            // case handled.
            TeamMember item = mAdapter.getItem(position);
            if (view.getId() == R.id.iv_call) {
                call(item.mobile);
            }
        });
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void loadData() {
        super.loadData();
        request();
    }

    private void refresh() {
        //刷新
        mAdapter.setEmptyView(mLoadingView);
        // Load-more is switched off while page 1 reloads, so a scroll cannot request a later page
        // at the same time.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
    }

    private void request() {
        String url = "https://wapapp.mall.example/api/Team/referrals";
        OkGo.getInstance().cancelTag(url);
        // The page size of 10 sent here must match the size < 10 check below. That check is how
        // the end of the list is found.
        OkGo.<BaseTResp<List<TeamMember>>>post(url).params("num", 10).params("page", pageInfo.getPage()).tag(url).execute(new JsonCallback<BaseTResp<List<TeamMember>>>() {
            @Override
            public void onSuccess(Response<BaseTResp<List<TeamMember>>> response) {
                BaseTResp<List<TeamMember>> body = response.body();
                // A null data field is treated like a failed reply, not like an empty list.
                if (body.data != null) {
                    //有数据
                    if (pageInfo.getPage() == 1) {
                        if (response.body().getData().size() == 0) {
                            mAdapter.setEmptyView(mEmptyView);
                        }
                        mAdapter.setList(response.body().getData());
                        mBinding.refresh.finishRefresh();
                    } else {
                        mAdapter.addData(response.body().getData());
                    }
                    // For example, with 25 members the pages return 10, 10 and 5 items, and the
                    // third reply ends load-more. With exactly 20 members, a fourth request
                    // returns 0 items, which ends it the same way.
                    if (response.body().getData().size() < 10) {
                        mAdapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // The page only advances after a reply with data, so a failed page is asked
                    // for again on the next load-more.
                    pageInfo.nextPage();
                } else {
                    //无数据
                    if (pageInfo.getPage() == 1) {
                        mAdapter.setEmptyView(mEmptyView);
                        // Clearing the list lets the empty view just set become visible.
                        mAdapter.setList(null);
                        mBinding.refresh.finishRefresh();
                    } else {
                        // Load-more is turned back on and marked failed, so the footer offers a
                        // retry of the same page.
                        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Response<BaseTResp<List<TeamMember>>> response) {
                // A transport failure follows the same split as a null-data reply, but shows the
                // error view on the first page.
                super.onError(response);
                //加载失败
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
