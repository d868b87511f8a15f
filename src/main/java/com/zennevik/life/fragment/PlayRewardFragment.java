/*
 * Shows a paged, pull-to-refresh list of records from the recreation award list endpoint, together
 * with a balance taken from stored user info. initView sets up the list, placeholders, spacing and
 * dividers and fills the balance, initEvent hooks up pull-to-refresh and load-more, and loadData
 * starts the first request(). refresh() and request() share pageInfo: refresh shows the loading
 * placeholder, pauses load-more and resets the pager, and each successful non-null page advances
 * it. Pages hold 10 rows, and a shorter page ends load-more.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.PlayRewardAdapter;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.FragmentPlayRewardBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.PageInfo;
import com.zennevik.life.entity.PlayAwardRecord;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.widget.SpacesItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PlayRewardFragment extends BaseFragment<FragmentPlayRewardBinding> {
    private PlayRewardAdapter mAdapter;

    /**
     * Empty public constructor, which Android needs in order to recreate the fragment; getInstance
     * is the factory to call.
     */
    public PlayRewardFragment() {
    }


    /**
     * Creates the fragment and attaches an empty argument Bundle.
     */
    public static PlayRewardFragment getInstance() {
        PlayRewardFragment intent = new PlayRewardFragment();
        Bundle bundle = new Bundle();
        intent.setArguments(bundle);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PlayRewardAdapter();
        mBinding.recycler.setAdapter(mAdapter);
        // The 10 dp spacing here and the divider added below are both applied, so each row gets a
        // gap and a drawn divider.
        mBinding.recycler.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(mContext, 10)));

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

        //娱乐币
        UserInfo userInfo = SPHelper.getUserInfo();
        if (userInfo != null) {
            mBinding.tvRecreation.setText(userInfo.recreation);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.refresh.setOnRefreshListener(refreshLayout -> refresh());
        // Load-more calls request() with the current pageInfo, so it fetches whichever page the
        // last success advanced to.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> request());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
    }


    @Override
    public void loadData() {
        super.loadData();
        // The first load calls request() directly, so the loading placeholder and the pager reset
        // that refresh() applies are skipped.
        request();
    }


    private PageInfo pageInfo = new PageInfo();
    private View mEmptyView;
    private View mLoadingView;
    private View mErrorView;
    /**
     * Shows the loading placeholder, stops load-more from firing while the list is replaced,
     * resets the pager, then fetches.
     */
    private void refresh() {
        mAdapter.setEmptyView(mLoadingView);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
    }



    private void request() {
        // The endpoint string also serves as the tag, so cancelTag drops any list request still
        // running before a new one starts and a stale page cannot overwrite newer results.
        String URL = "https://api.shop.example/api/Award/getRecreationList";
        OkGo.getInstance().cancelTag(URL);
        // num sets the page size to 10, matching the size check in onSuccess.
        OkGo.<BaseTResp<List<PlayAwardRecord>>>post(URL)
                .params("page", pageInfo.getPage())
                .params("num", 10)
                .tag(URL)
                .execute(new JsonCallback<BaseTResp<List<PlayAwardRecord>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<PlayAwardRecord>>> response) {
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
                            // For example, 3 returned rows mark paging as finished, while 10 rows
                            // complete this load so the next scroll requests the following page.
                            if (response.body().getData().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // The pager advances only after a non-null page, so a failed page is
                            // requested again on retry.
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
                    public void onError(Response<BaseTResp<List<PlayAwardRecord>>> response) {
                        super.onError(response);
                        // A first-page failure shows the error placeholder over an empty list,
                        // while a later-page failure keeps the loaded rows and re-enables
                        // load-more so the footer can retry.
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
