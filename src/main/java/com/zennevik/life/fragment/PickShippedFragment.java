/*
 * Lists orders from the order list endpoint in a paged, pull-to-refresh list and opens the order
 * detail screen when a row is tapped. initView builds the list and three placeholder views,
 * initEvent wires the tap, pull, load-more and empty-button handlers, and loadData starts the
 * first request(). refresh() and request() share pageInfo: refresh shows the loading placeholder,
 * pauses load-more and resets the pager before fetching, and each successful non-null page
 * advances it. EventBus events for order refresh, login change and showing this tab all lead to
 * refresh(). When no user info is stored, request() shows the empty state and makes no server
 * call.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.activity.mall.OrderDetailActivity;
import com.zennevik.life.adapter.PickShippedAdatper;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.FragmentPickShippedBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.Order;
import com.zennevik.life.entity.PageInfo;
import com.zennevik.life.event.GoToMallEvent;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.LoginChangeEvent;
import com.zennevik.life.event.RefreshOrderEvent;
import com.zennevik.life.event.ShowPickShippedEvent;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.widget.SpacesItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickShippedFragment extends BaseFragment<FragmentPickShippedBinding> {

    /**
     * Created in initView and used by initEvent and the request callbacks, so it is null until
     * initView has run.
     */
    private PickShippedAdatper mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PickShippedAdatper();
        mBinding.recycler.setAdapter(mAdapter);
        // The 10 dp gap is converted to pixels with AutoSizeUtils so the spacing follows the
        // screen adaptation.
        mBinding.recycler.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(mContext, 10)));

        // The placeholders are inflated against the recycler without attaching them, because the
        // adapter swaps them in as its empty view: loading during refresh(), empty when there is
        // no data or no user, and error when the first page fails.
        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.layout_empty_cart, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);
        // The empty layout is shared, so its tip text is replaced with the order-specific message.
        TextView tvTip = mEmptyView.findViewById(R.id.tv_tip);
        tvTip.setText(R.string.order_empty_tip);
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true enables BaseFragment's event handling for this fragment, and
        // onMessageEvent below is the subscriber that relies on it.
        return true;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Order order = mAdapter.getItem(position);
            // Orders with order_status 1 open the detail screen with the extra true argument, and
            // every other status uses the two-argument form.
            if (order.order_status == 1) {
                startActivity(OrderDetailActivity.actionToActivity(mContext, order.order_id, true));
            } else {
                startActivity(OrderDetailActivity.actionToActivity(mContext, order.order_id));
            }
        });
        mBinding.refresh.setOnRefreshListener(refreshLayout -> refresh());
        // Load-more calls request() without resetting pageInfo, so it fetches whichever page the
        // last success advanced to.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> request());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // The empty view's button only posts GoToMallEvent and leaves navigation to whoever
        // handles that event.
        mEmptyView.findViewById(R.id.tv_btn).setOnClickListener(v -> EventBus.getDefault().post(new GoToMallEvent()));
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first load calls request() directly rather than refresh(), so it neither shows the
        // loading placeholder nor resets the pager.
        request();
    }

    private PageInfo pageInfo = new PageInfo();
    private View mEmptyView;
    private View mLoadingView;
    private View mErrorView;
    /**
     * Restarts from the first page: show the loading placeholder, stop load-more from firing while
     * the list is being replaced, reset the pager, then fetch.
     */
    private void refresh() {
        mAdapter.setEmptyView(mLoadingView);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
    }

    private void request() {
        // Without stored user info the list is cleared, any running refresh spinner is stopped,
        // pull-to-refresh is disabled and the empty view is shown; the next call made with user
        // info turns pull-to-refresh back on.
        if (SPHelper.getUserInfo() == null) {
            mAdapter.setList(null);
            mBinding.refresh.finishRefresh();
            mBinding.refresh.setEnableRefresh(false);
            mAdapter.setEmptyView(mEmptyView);
            return;
        }
        mBinding.refresh.setEnableRefresh(true);
        // This string serves only as the OkGo tag while the post goes to a different URL, so
        // cancelTag drops just an earlier request from this fragment that carries the same tag,
        // keeping overlapping refresh and load-more results out of the adapter.
        String URL = "https://api.shop.example/api/Order/getList_提货";
        OkGo.getInstance().cancelTag(URL);
        // num is the page size of 10, and onSuccess compares the returned count against the same
        // 10 to decide whether more pages remain.
        OkGo.<BaseTResp<List<Order>>>post("https://api.shop.example/api/Order/getList")
                .params("source", 2)
                .params("status", 0)
                .params("page", pageInfo.getPage())
                .params("num", 10)
                .tag(URL)
                .execute(new JsonCallback<BaseTResp<List<Order>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<Order>>> response) {
                        // Null data is treated as no result: on the first page it shows the empty
                        // view, and on later pages it reports a load-more failure.
                        if (response.body().data != null) {
                            // The first page replaces the whole list and ends the refresh spinner;
                            // later pages are appended.
                            if (pageInfo.getPage() == 1) {
                                if (response.body().getData().size() == 0) {
                                    mAdapter.setEmptyView(mEmptyView);
                                }

                                mAdapter.setList(response.body().getData());
                                mBinding.refresh.finishRefresh();
                            } else {
                                mAdapter.addData(response.body().getData());
                            }
                            // A short page ends paging: for example, 7 rows marks load-more as
                            // finished, while exactly 10 completes this load so scrolling asks for
                            // the next page.
                            if (response.body().getData().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // The pager advances only after a non-null page, so failures leave it
                            // on the same page for a retry.
                            pageInfo.nextPage();
                        } else {
                            if (pageInfo.getPage() == 1) {
                                mAdapter.setEmptyView(mEmptyView);
                                mAdapter.setList(null);
                                mBinding.refresh.finishRefresh();
                            } else {
                                // Load-more is switched back on because refresh() may have
                                // disabled it, which lets the failed page be retried from the
                                // footer.
                                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                mAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<Order>>> response) {
                        super.onError(response);
                        // A first-page failure shows the error placeholder over an empty list,
                        // while a later-page failure keeps the rows already loaded and reports a
                        // load-more failure.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        if (event instanceof RefreshOrderEvent) {
            refresh();
        } else if (event instanceof LoginChangeEvent) {
            refresh();
        } else if (event instanceof ShowPickShippedEvent) {
            refresh();
        }
    }
}
