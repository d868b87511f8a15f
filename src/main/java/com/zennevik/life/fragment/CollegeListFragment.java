/*
 * Shows a paged two-column grid of colleges for one category id, requesting 10 items per page by
 * POST. loadData requests the current page. Pull-to-refresh shows the loading view, disables
 * load-more and resets pageInfo before requesting again. Reaching the end of the list calls
 * request for the next page. All three paths share pageInfo: a response for page 1 replaces the
 * list and ends the refresh animation, later pages are appended, and the page advances only after
 * a response with non-null data. Tapping a college opens its detail screen.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.activity.college.CollegeDetailActivity;
import com.zennevik.life.adapter.CollegeAdapter;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.FragmentCollegeListBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.College;
import com.zennevik.life.entity.PageInfo;
import com.zennevik.life.widget.GridSpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CollegeListFragment extends BaseFragment<FragmentCollegeListBinding> {

    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;

    /**
     * Holds the page to request next. request reads it, refresh resets it, and a successful
     * response with data advances it.
     */
    private PageInfo pageInfo = new PageInfo();

    /**
     * The category id is kept as a String and sent unchanged as cat_id.
     */
    private String catId;

    private CollegeAdapter mAdapter;

    public static CollegeListFragment getInstance(String categoryId) {
        CollegeListFragment fragment = new CollegeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载布局文件用于初始化
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        catId = getArguments().getString("categoryId");
        // Two columns, matching the column count given to the decoration below.
        mBinding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new CollegeAdapter();
        mBinding.recycler.setAdapter(mAdapter);

        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);
        TextView tv_tip = mEmptyView.findViewById(R.id.tv_tip);
        tv_tip.setText(R.string.collega_empty_tip);

        // 30dp converted to pixels for this screen; at density 2.0 it is 60 px, and half of it, 30
        // px, is the third decoration argument.
        int space = AutoSizeUtils.dp2px(mContext, 30);
        mBinding.recycler.addItemDecoration(new GridSpaceItemDecoration(2, space, space/2));
    }

    /**
     * 用于给控件添加各种事件
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.refresh.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        // Load-more calls request without resetting, so it asks for whatever page pageInfo holds,
        // which is the one after the last page that loaded.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::request);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(CollegeDetailActivity.actionToActivity(mContext, mAdapter.getItem(position)));
        });
    }

    /**
     * 用于数据的加载操作
     */
    @Override
    public void loadData() {
        super.loadData();
        request();
    }

    private void refresh() {
        // The loading view and the disabled load-more keep the end-of-list trigger from starting a
        // second request while page 1 reloads.
        mAdapter.setEmptyView(mLoadingView);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
    }

    private void request() {
        // Cancels any unfinished request for this category, so a refresh supersedes a pending
        // load-more and only the newest response updates the list.
        OkGo.getInstance().cancelTag("https://api.mall.example/api/College/getList_" + catId);
        OkGo.<BaseTResp<List<College>>>post("https://api.mall.example/api/College/getList")
                .params("cat_id", catId)
                .params("num", 10)
                .params("page", pageInfo.getPage())
                .tag("https://api.mall.example/api/College/getList_" + catId)
                .execute(new JsonCallback<BaseTResp<List<College>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<College>>> response) {
                        if (response.body().data != null) {
                            // Page 1 replaces the list and stops the refresh animation; later
                            // pages are appended to the end.
                            if (pageInfo.getPage() == 1) {
                                // Empty view is set before the list, so an empty first page shows
                                // the tip instead of a blank grid.
                                if (response.body().getData().size() == 0) {
                                    mAdapter.setEmptyView(mEmptyView);
                                }
                                mAdapter.setList(response.body().getData());
                                mBinding.refresh.finishRefresh();
                            } else {
                                mAdapter.addData(response.body().getData());
                            }
                            // A page shorter than the 10 requested is taken as the last: 7 items
                            // ends load-more, while exactly 10 leaves it open for another request.
                            if (response.body().getData().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // The page advances only here, so a failed page is asked for again
                            // with the same number.
                            pageInfo.nextPage();
                        } else {
                            // A response with null data counts as a failure. On the first page the
                            // list is cleared and the empty view shown; on later pages the items
                            // already loaded stay in place.
                            if (pageInfo.getPage() == 1) {
                                mAdapter.setEmptyView(mEmptyView);
                                mAdapter.setList(null);
                                mBinding.refresh.finishRefresh();
                            } else {
                                // Load-more is switched back on before it is marked failed, so the
                                // adapter can offer a retry even after refresh disabled it.
                                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                mAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<College>>> response) {
                        super.onError(response);
                        // A network or parse error on the first page shows the error view instead
                        // of the empty view; later pages keep what is loaded and mark load-more as
                        // failed.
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
