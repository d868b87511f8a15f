/*
 * Shows a promotion award summary header above a paged, pull-to-refresh list of promotion award
 * records. loadData goes through refresh(), which fetches the header with loadTopInfo() and then
 * restarts the list from the first page with request(). The two requests carry different tags and
 * run independently, so either can finish first, and a header failure leaves the list untouched.
 * refresh() resets the shared pageInfo, and request() advances it after each successful non-null
 * page of up to 10 rows.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.PromotionRewardAdapter;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.FragmentPromotionRewardBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.PageInfo;
import com.zennevik.life.entity.PromotionAward;
import com.zennevik.life.entity.PromotionAwardRecord;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class PromotionRewardFragment extends BaseFragment<FragmentPromotionRewardBinding> {
    private PromotionRewardAdapter mAdapter;

    /**
     * Empty public constructor, which Android needs in order to recreate the fragment; getInstance
     * is the factory to call.
     */
    public PromotionRewardFragment() {
    }


    /**
     * Creates the fragment and attaches an empty argument Bundle.
     */
    public static PromotionRewardFragment getInstance() {
        PromotionRewardFragment intent = new PromotionRewardFragment();
        Bundle bundle = new Bundle();
        intent.setArguments(bundle);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PromotionRewardAdapter();
        mBinding.recycler.setAdapter(mAdapter);

        // The placeholders are inflated without attaching to the recycler, because the adapter
        // shows one of them at a time as its empty view.
        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);
        TextView tvTip = mEmptyView.findViewById(R.id.tv_tip);
        // The shared empty layout's tip is replaced with the reward-specific message.
        tvTip.setText(R.string.reward_empty_tip);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider));
        mBinding.recycler.addItemDecoration(itemDecoration);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.refresh.setOnRefreshListener(refreshLayout -> refresh());
        // Load-more calls request() directly and continues from the page pageInfo has reached; it
        // does not reload the header.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> request());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
    }


    @Override
    public void loadData() {
        super.loadData();
        // The first load goes through refresh(), so the header is fetched, the loading placeholder
        // is shown and the pager is reset from the start.
        refresh();
    }


    private PageInfo pageInfo = new PageInfo();
    private View mEmptyView;
    private View mLoadingView;
    private View mErrorView;
    private void refresh() {
        // The header request is sent first but is asynchronous, so request() starts without
        // waiting for it.
        loadTopInfo();
        mAdapter.setEmptyView(mLoadingView);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
    }

    private void loadTopInfo() {
        String URL = "https://api.shop.example/api/Award/promotion";
        // Cancelling by the header URL means that after repeated pull-to-refresh only the latest
        // header request updates the text.
        OkGo.getInstance().cancelTag(URL);
        OkGo.<BaseTResp<PromotionAward>>post(URL)
                .tag(URL)
                .execute(new JsonCallback<BaseTResp<PromotionAward>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<PromotionAward>> response) {
                        PromotionAward promotionAward = response.body().data;
                        // Null data leaves all four header values as they were.
                        if (promotionAward != null) {
                            mBinding.tvAward.setText(promotionAward.award);
                            mBinding.tvPointMoney.setText(promotionAward.point_money);
                            mBinding.tvTotal.setText(promotionAward.total);
                            mBinding.tvUserPoints.setText(promotionAward.user_points);
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<PromotionAward>> response) {
                        // Only the base error handling runs, so the header keeps its previous text
                        // and the list is unaffected.
                        super.onError(response);
                    }
                });
    }

    private void request() {
        String URL = "https://api.shop.example/api/Award/getPromotionList";
        // This tag differs from the header's, so cancelling an earlier list request does not
        // cancel a header request in progress.
        OkGo.getInstance().cancelTag(URL);
        OkGo.<BaseTResp<List<PromotionAwardRecord>>>post(URL)
                .params("page", pageInfo.getPage())
                .params("num", 10)
                .tag(URL)
                .execute(new JsonCallback<BaseTResp<List<PromotionAwardRecord>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<PromotionAwardRecord>>> response) {
                        // With non-null data, the first page replaces the list and stops the
                        // spinner, and later pages are appended.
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
                            // For example, 4 rows mark paging as finished, while exactly 10
                            // complete this load so scrolling asks for the next page.
                            if (response.body().getData().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // The pager advances only after a non-null page, so failures leave the
                            // same page to retry.
                            pageInfo.nextPage();
                        } else {
                            // Null data shows the empty view on the first page and reports a
                            // retryable load-more failure on later pages.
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
                    public void onError(Response<BaseTResp<List<PromotionAwardRecord>>> response) {
                        super.onError(response);
                        // A first-page failure shows the error placeholder over an empty list,
                        // while a later-page failure keeps the loaded rows and re-enables
                        // load-more for a retry.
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
