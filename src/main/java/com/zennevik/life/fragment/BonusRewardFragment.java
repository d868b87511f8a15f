/*
 * Shows a dividend summary header above a paged, pull-to-refresh list of dividend records fetched
 * ten at a time. refresh reloads both: loadTopInfo fills the header text views, then the list is
 * reset to page one and requested. The list's paging rules match the after-sale list. pageInfo
 * advances only after a successful non-null page, and a page shorter than ten ends load-more. The
 * callbacks compare the page with 1 to tell a reload from an append.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.BounsRewardAdapter;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.FragmentBonusRewardBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.DividendAward;
import com.zennevik.life.entity.DividendAwardRecord;
import com.zennevik.life.entity.PageInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class BonusRewardFragment extends BaseFragment<FragmentBonusRewardBinding> {

    public BonusRewardFragment() {
    }

    /**
     * Attaches an empty arguments bundle; this class reads no arguments from it.
     */
    public static BonusRewardFragment getInstance() {
        BonusRewardFragment fragment = new BonusRewardFragment();
        Bundle extras = new Bundle();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Loading, empty and error placeholders, shown through the adapter's empty view.
     */
    private View mLoadingView, mEmptyView, mErrorView;

    private PageInfo pageInfo = new PageInfo();
    private BounsRewardAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BounsRewardAdapter();
        mBinding.recycler.setAdapter(mAdapter);

        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);

        TextView tvTip = mEmptyView.findViewById(R.id.tv_tip);
        tvTip.setText(R.string.reward_empty_tip);

        // Vertical divider between rows, using the app's divider drawable instead of the platform
        // default.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider));
        mBinding.recycler.addItemDecoration(itemDecoration);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Pulling down reloads both the header and the list; reaching the end of the list fetches
        // the next page automatically.
        mBinding.refresh.setOnRefreshListener(refreshLayout -> refresh());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> request());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
    }

    /**
     * Unlike a bare request, the first load goes through refresh, so the header is fetched and the
     * loading placeholder is shown.
     */
    @Override
    public void loadData() {
        super.loadData();
        refresh();
    }

    /**
     * The header and the list are fetched independently, and each cancels only its own tag, so a
     * header failure does not affect the list.
     */
    private void refresh() {
        loadTopInfo();
        mAdapter.setEmptyView(mLoadingView);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
    }

    /**
     * Loads the summary figures. A null data field leaves the previous text in place, and an error
     * changes nothing on screen.
     */
    private void loadTopInfo() {
        OkGo.getInstance().cancelTag("https://api.mall.example/api/Award/dividend");
        OkGo.<BaseTResp<DividendAward>>post("https://api.mall.example/api/Award/dividend")
                .tag("https://api.mall.example/api/Award/dividend")
                .execute(new JsonCallback<BaseTResp<DividendAward>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<DividendAward>> response) {
                        DividendAward award = response.body().data;
                        if (award != null) {
                            // Total and points are joined with a slash; for example, total 50 and
                            // points 200 show as 50/200.
                            mBinding.tvTotal.setText(award.total + "/" + award.points);
                            mBinding.tvUserPoints.setText(award.user_points);
                            mBinding.tvPointMoney.setText(award.point_money);
                            mBinding.tvAward.setText(award.award);
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<DividendAward>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Fetches one page of ten dividend records for the page held by pageInfo, first cancelling any
     * earlier list call by its tag.
     */
    private void request() {
        OkGo.getInstance().cancelTag("https://api.mall.example/api/Award/getDividendList");
        OkGo.<BaseTResp<List<DividendAwardRecord>>>post("https://api.mall.example/api/Award/getDividendList")
                .params("page", pageInfo.getPage())
                .params("num", 10)
                .tag("https://api.mall.example/api/Award/getDividendList")
                .execute(new JsonCallback<BaseTResp<List<DividendAwardRecord>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<DividendAwardRecord>>> response) {
                        // Null data is treated as a failed page; an empty list on page one shows
                        // the empty tip.
                        if (response.body().data != null) {
                            if (pageInfo.getPage() == 1) {
                                if (response.body().getData().size() == 0) {
                                    mAdapter.setEmptyView(mEmptyView);
                                }
                                mAdapter.setList(response.body().getData());
                                mBinding.refresh.finishRefresh();
                            } else {
                                mAdapter.addData(response.body().getData());
                            }
                            // Fewer than ten rows, for example 4, marks the last page and ends
                            // load-more; a full page of ten keeps it open, and the cursor moves
                            // on.
                            if (response.body().getData().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            pageInfo.nextPage();
                        } else {
                            // Page one clears the list. A later page keeps the rows already loaded
                            // and marks load-more failed, so the user can retry with the same
                            // page.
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
                    public void onError(Response<BaseTResp<List<DividendAwardRecord>>> response) {
                        super.onError(response);
                        // Same split as the null-data case, with the error layout in place of the
                        // empty one on page one.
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
