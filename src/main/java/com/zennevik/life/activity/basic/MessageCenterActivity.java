/*
 * Shows the user's messages as a paged list with pull-to-refresh and automatic load-more. One
 * PageInfo drives every request. Page 1 replaces the list and ends the refresh, while later pages
 * append to it. The page advances only after a response carrying data. Loading, empty and error
 * layouts are swapped in as the adapter's empty view depending on how page 1 ends. Tapping a
 * message opens a screen chosen by its type.
 */
package com.zennevik.life.activity.basic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.activity.mall.GoodsDetailActivity;
import com.zennevik.life.activity.mall.OrderDetailActivity;
import com.zennevik.life.activity.user.MineDistributionActivity;
import com.zennevik.life.activity.user.MineTeamActivity;
import com.zennevik.life.activity.user.MoreRewardActivity;
import com.zennevik.life.activity.user.VipPrivilegeActivity;
import com.zennevik.life.adapter.MessageAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityMessageCenterBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.Message;
import com.zennevik.life.entity.PageInfo;
import com.zennevik.life.widget.GridSpaceItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Describe：消息中心
 */
public class MessageCenterActivity extends BaseActivity<ActivityMessageCenterBinding> {
    private MessageAdapter mAdapter;
    /**
     * Placeholder layouts shown by the adapter when its list is empty; which one depends on the
     * last page-1 outcome.
     */
    private View mEmptyView, mLoadingView, mErrorView;

    /**
     * Current page for the next request; reset by refresh and advanced after each response that
     * carries data.
     */
    private PageInfo pageInfo = new PageInfo();

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();
        mBinding.layoutTitle.tvTitle.setText(R.string.message_center_title);

        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MessageAdapter();
        mBinding.recycler.setAdapter(mAdapter);

        // Inflated against the recycler without attaching, so they get its layout params but are
        // added only through setEmptyView.
        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);

        TextView tv_tip = mEmptyView.findViewById(R.id.tv_tip);
        tv_tip.setText(R.string.message_center_empty_tip);

        // Converts 14dp to pixels for the spacing between single-column items.
        int space = AutoSizeUtils.dp2px(mContext, 14);
        mBinding.recycler.addItemDecoration(new GridSpaceItemDecoration(1, space, 0));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.refresh.setOnRefreshListener(refreshLayout -> refresh());
        // Load-more calls request(), which reads the current page, so it fetches whatever page
        // follows the last loaded one.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> request());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);

        // Routes by message type; any type not listed does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Message msg = mAdapter.getItem(position);
            switch (msg.type) {
                case 1://结算通知
                case 4://官方消息
                    startActivity(MessageDetailActivity.actionToActivity(mContext, msg));
                    break;
                case 2://订单状态通知
                case 6://订单配送信息
                    // Order types need params for the order id; a message without params is
                    // ignored.
                    if (msg.params != null)
                        startActivity(OrderDetailActivity.actionToActivity(mContext, msg.params.order_id));
                    break;
                case 3://领取会员赠券
                    startActivity(new Intent(mContext, VipPrivilegeActivity.class));
                    break;
                case 5://商品信息
                    if (msg.params != null)
                        startActivity(GoodsDetailActivity.actionToActivity(mContext, msg.params.goods_id));
                    break;
                case 7://消息分销
                    startActivity(new Intent(mContext, MineDistributionActivity.class));
                    break;
                case 8://团队人数变化
                    startActivity(new Intent(mContext, MineTeamActivity.class));
                    break;
                case 9://账户通知-团队奖励
                    // Types 9 to 12 open the same reward screen with arguments 0 to 3 in that
                    // order.
                    startActivity(MoreRewardActivity.actionToActivity(mContext,0));
                    break;
                case 10://账户通知-储值
                    startActivity(MoreRewardActivity.actionToActivity(mContext,1));
                    break;
                case 11://账户通知-转让级差
                    startActivity(MoreRewardActivity.actionToActivity(mContext,2));
                    break;
                case 12://账户通知-营销级差
                    startActivity(MoreRewardActivity.actionToActivity(mContext,3));
                    break;
            }

        });
    }

    @Override
    public void loadData() {
        super.loadData();
        request();
    }

    private void refresh() {
        // Shows the loading view and disables load-more while page 1 is fetched again, so the two
        // cannot run at once.
        mAdapter.setEmptyView(mLoadingView);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
    }

    private void request() {
        // Cancels an in-flight list request, so a refresh and a load-more never both apply
        // results.
        OkGo.getInstance().cancelTag("https://api.mall.example/api/Message/getMsgList");
        OkGo.<BaseTResp<List<Message>>>post("https://api.mall.example/api/Message/getMsgList")
                .params("num", 10)
                .params("page", pageInfo.getPage())
                .tag("https://api.mall.example/api/Message/getMsgList")
                .execute(new JsonCallback<BaseTResp<List<Message>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<Message>>> response) {
                        if (response.body().data != null) {
                            // Page 1 replaces the list; an empty page 1 switches to the empty view
                            // first.
                            if (pageInfo.getPage() == 1) {
                                if (response.body().getData().size() == 0) {
                                    mAdapter.setEmptyView(mEmptyView);
                                }
                                mAdapter.setList(response.body().getData());
                                mBinding.refresh.finishRefresh();
                            } else {
                                mAdapter.addData(response.body().getData());
                            }
                            // A short page means no more data. For example, 7 items ends
                            // load-more, while exactly 10 allows another request that may return
                            // 0.
                            if (response.body().getData().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // Advanced only on success, so after a failure a retry asks for the
                            // same page.
                            pageInfo.nextPage();
                        } else {
                            // Null data on page 1 clears the list and shows the empty view.
                            if (pageInfo.getPage() == 1) {
                                mAdapter.setEmptyView(mEmptyView);
                                mAdapter.setList(null);
                                mBinding.refresh.finishRefresh();
                            } else {
                                // On a later page, load-more is re-enabled and marked failed,
                                // letting the user retry the same page.
                                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                mAdapter.getLoadMoreModule().loadMoreFail();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<Message>>> response) {
                        super.onError(response);
                        // A failed page-1 request clears the list and shows the error view instead
                        // of the empty one.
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
