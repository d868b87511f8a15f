/*
 * Lists the user's package purchase records page by page, ten per request, with pull-to-refresh
 * and automatic load-more. request posts the page number held in pageInfo, and the callback uses
 * that number to choose between replacing the list (page 1) and appending to it; pageInfo advances
 * only after a response that contains a list. refresh shows the loading view, turns off load-more
 * and resets pageInfo before it requests. The loading, empty and error views are inflated once and
 * swapped in as the adapter's empty view depending on the outcome.
 */
package com.zennevik.life.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.VipSetMealRecordAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityVipSetMealDetailBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.PageInfo;
import com.zennevik.life.entity.VipSetMealRecord;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class VipSetMealDetailActivity extends BaseActivity<ActivityVipSetMealDetailBinding> {

    /**
     * Page cursor shared by every request. It is reset by refresh and advanced only after a
     * successful list response.
     */
    private PageInfo pageInfo = new PageInfo();
    private VipSetMealRecordAdapter mAdapter;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        //沉浸式布局
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();
        mBinding.layoutTitle.tvTitle.setText(R.string.vip_set_meal_title);

        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new VipSetMealRecordAdapter();
        mBinding.recycler.setAdapter(mAdapter);

        // These views are inflated against the recycler without being attached, so their XML
        // layout params apply. The adapter shows whichever one is set as its empty view while it
        // has no rows.
        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler,false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler,false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler,false);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mBinding.recycler.addItemDecoration(decoration);

        ((TextView)mEmptyView.findViewById(R.id.tv_tip)).setText(R.string.vip_set_meal_detail_empty_tip);

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        // A pull goes through refresh, which resets the cursor. A load-more calls request directly
        // and keeps the current page.
        mBinding.refresh.setOnRefreshListener(refreshLayout -> refresh());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> request());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
    }


    @Override
    public void loadData() {
        super.loadData();
        // The first load requests the current page of the fresh pageInfo without showing the
        // loading view first.
        request();
    }

    private void refresh() {
        mAdapter.setEmptyView(mLoadingView);
        // Load-more is turned off while page 1 reloads, so an append cannot slip in against a list
        // that is being replaced.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
    }

    private void request() {
        // Any pending call with the same tag is cancelled first, so only the newest request's
        // callback updates the list.
        OkGo.getInstance().cancelTag("https://app.shop.example/api/Order/setMeal");
        OkGo.<BaseTResp<VipSetMealRecord>>post("https://app.shop.example/api/Order/setMeal")
                .params("num", 10)
                .params("page", pageInfo.getPage())
                .tag("https://app.shop.example/api/Order/setMeal")
                .execute(new JsonCallback<BaseTResp<VipSetMealRecord>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<VipSetMealRecord>> response) {
                        // A body whose data or list is null counts as "no list" and is handled in
                        // the else branch.
                        if(response.body().data != null && response.body().data.list != null){
                            if(pageInfo.getPage() == 1){
                                mBinding.tvTotal.setText(response.body().data.number);
                                // The empty view is set before setList, so a first page with zero
                                // rows shows the empty tip instead of a blank list.
                                if(response.body().data.list.size() == 0){
                                    mAdapter.setEmptyView(mEmptyView);
                                }
                                mAdapter.setList(response.body().data.list);
                                mBinding.refresh.finishRefresh();


                            }else{
                                mAdapter.addData(response.body().data.list);
                            }
                            // A page shorter than the 10 requested ends load-more. For example, 7
                            // rows means no more pages, while exactly 10 asks for another.
                            if(response.body().data.list.size() < 10){
                                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                            }else{
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }

                            // The cursor moves only here, so a page that failed is requested again
                            // with the same number.
                            pageInfo.nextPage();
                        }else{
                            if(pageInfo.getPage() == 1){
                                mAdapter.setEmptyView(mEmptyView);
                                mAdapter.setList(null);
                                mBinding.refresh.finishRefresh();
                            }else{
                                // A later page that failed keeps the rows already loaded;
                                // load-more is turned back on and marked as failed so it can be
                                // retried.
                                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                mAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<BaseTResp<VipSetMealRecord>> response) {
                        super.onError(response);
                        // A failure on the first page shows the error view and clears the list; on
                        // later pages the rows already loaded stay.
                        if(pageInfo.getPage() == 1){
                            mAdapter.setEmptyView(mErrorView);
                            mAdapter.setList(null);
                            mBinding.refresh.finishRefresh();
                        }else{
                            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }
}
