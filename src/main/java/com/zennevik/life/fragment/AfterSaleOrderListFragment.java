/*
 * Shows a paged, pull-to-refresh list of after-sale orders fetched ten at a time, and lets the
 * user confirm, cancel or delete an order through a confirmation dialog followed by a POST. Paging
 * state lives in pageInfo: request reads the page number from it, and it advances only after a
 * successful non-null response. refresh resets pageInfo and shows the loading placeholder before
 * asking for the first page again. Each order action that succeeds posts RefreshOrderEvent, and
 * onMessageEvent answers that event by calling refresh, so the list reloads from page one after
 * every change.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.activity.mall.AfterSaleOrderDetailActivity;
import com.zennevik.life.adapter.AfterSaleOrderAdapter;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.FragmentOrderListBinding;
import com.zennevik.life.entity.AfterSaleOrder;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.PageInfo;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.RefreshOrderEvent;
import com.zennevik.life.event.WXPayResultEvent;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.widget.SpacesItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AfterSaleOrderListFragment extends BaseFragment<FragmentOrderListBinding> {

    /**
     * Page cursor: request sends its current page, the success callback advances it, and refresh
     * resets it; the callbacks compare it with 1 to tell a first-page load from a load-more.
     */
    private PageInfo pageInfo = new PageInfo();

    private AfterSaleOrderAdapter mAdapter;
    /**
     * Placeholders shown through the adapter's empty view: loading while page one is fetched,
     * empty when page one has no rows, error when the request fails.
     */
    private View mLoadingView, mEmptyView, mErrorView;

    public AfterSaleOrderListFragment() {

    }

    /**
     * Creates the fragment with no arguments; nothing in this class reads any.
     */
    public static AfterSaleOrderListFragment getInstance() {
        AfterSaleOrderListFragment fragment = new AfterSaleOrderListFragment();
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AfterSaleOrderAdapter();
        mBinding.recycler.setAdapter(mAdapter);

        // Ten dp gap between cards, converted to pixels for the current screen.
        mBinding.recycler.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(mContext, 10)));

        // Inflated against the recycler with attachToRoot false, so each gets proper layout params
        // but stays detached until the adapter shows it as its empty view.
        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);

        // Only the empty view gets a custom tip; the loading and error layouts keep their
        // defaults.
        TextView tvTip = mEmptyView.findViewById(R.id.tv_tip);
        tvTip.setText(R.string.order_empty_tip);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Tapping a row opens the detail screen for that order's r_id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AfterSaleOrder order = mAdapter.getItem(position);
            startActivity(AfterSaleOrderDetailActivity.actionToActivity(mContext, order.r_id));
        });
        // Pulling down reloads the list from page one.
        mBinding.refresh.setOnRefreshListener(refreshLayout -> refresh());
        // Reaching the end of the list fetches the next page with the current cursor; auto
        // load-more triggers this without a tap.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> request());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);

        // Only these three child ids report clicks. Each opens a confirm dialog, and the server
        // call runs only from the dialog's confirm callback; cancelling the dialog does nothing.
        mAdapter.addChildClickViewIds(R.id.tv_cancel, R.id.tv_del, R.id.tv_comfirm);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AfterSaleOrder order = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_comfirm:
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .asConfirm("", "确认已完成换货?", getString(R.string.cancel),
                                    getString(R.string.sure), () -> {
                                        // order is captured when the button is tapped, so the call
                                        // uses that row's r_id even if the list changes before the
                                        // user confirms.
                                        comfirm(order.r_id);
                                    }, null, false)
                            .show();
                    break;
                case R.id.tv_cancel:
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .asConfirm("", "确认撤销申请?", getString(R.string.cancel),
                                    getString(R.string.sure), () -> {
                                        cancel(order.r_id);
                                    }, null, false)
                            .show();
                    break;
                case R.id.tv_del:
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .asConfirm("", "确认删除订单?", getString(R.string.cancel),
                                    getString(R.string.sure), () -> {
                                        delete(order.r_id);
                                    }, null, false)
                            .show();
                    break;
            }
        });
    }

    /**
     * Asks the server to withdraw the after-sale request with this r_id. Any in-flight withdraw
     * call is first cancelled by its tag, so only the newest one reaches its callbacks. A body
     * code of 1 counts as success: it shows a toast and posts RefreshOrderEvent, which reloads
     * this list. Any other code shows the server's message as a toast.
     */
    private void cancel(String rid) {
        OkGo.getInstance().cancelTag("https://api.mall.example/api/ReturnGoods/cancel");
        OkGo.<BaseResp>post("https://api.mall.example/api/ReturnGoods/cancel")
                .params("r_id", rid)
                .tag("https://api.mall.example/api/ReturnGoods/cancel")
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在撤销申请...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        if (1 == response.body().code) {
                            ToastUtils.showToast("申请已撤销");
                            EventBus.getDefault().post(new RefreshOrderEvent());
                        } else {
                            ToastUtils.showToast(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResp> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }

                    // Runs after both success and error, so the loading dialog opened in onStart
                    // is closed in either case.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    /**
     * Removes the after-sale record with this r_id, following the same cancel-by-tag,
     * code-1-means-success and refresh-by-event flow as cancel.
     */
    private void delete(String rid) {
        OkGo.getInstance().cancelTag("https://api.mall.example/api/ReturnGoods/remove");
        OkGo.<BaseResp>post("https://api.mall.example/api/ReturnGoods/remove")
                .params("r_id", rid)
                .tag("https://api.mall.example/api/ReturnGoods/remove")
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在删除...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        if (1 == response.body().code) {
                            ToastUtils.showToast("删除成功");
                            EventBus.getDefault().post(new RefreshOrderEvent());
                        } else {
                            ToastUtils.showToast(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResp> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    /**
     * Marks the exchange for this r_id as finished. The flow matches cancel, except that a
     * successful reply shows no toast; the list reload triggered by RefreshOrderEvent is the only
     * feedback.
     */
    private void comfirm(String rid) {
        OkGo.getInstance().cancelTag("https://api.mall.example/api/ReturnGoods/finish");
        OkGo.<BaseResp>post("https://api.mall.example/api/ReturnGoods/finish")
                .params("r_id", rid)
                .tag("https://api.mall.example/api/ReturnGoods/finish")
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在确认");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        if (1 == response.body().code) {
                            EventBus.getDefault().post(new RefreshOrderEvent());
                        } else {
                            ToastUtils.showToast(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResp> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    /**
     * The first load asks for whatever page pageInfo holds, without the loading placeholder or the
     * reset that refresh performs.
     */
    @Override
    public void loadData() {
        super.loadData();
        request();
    }

    /**
     * Reloads from page one. Load-more is switched off first so a scroll cannot request the next
     * page while the first one is being replaced; the getList tag cancel inside request also drops
     * any load-more still in flight.
     */
    private void refresh() {
        mAdapter.setEmptyView(mLoadingView);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
    }

    /**
     * Fetches one page of ten orders for the page held by pageInfo. Starting a new call cancels
     * the previous getList call by tag, so a refresh and a load-more never both deliver results.
     */
    private void request() {
        OkGo.getInstance().cancelTag("https://api.mall.example/api/ReturnGoods/getList");
        OkGo.<BaseTResp<List<AfterSaleOrder>>>post("https://api.mall.example/api/ReturnGoods/getList")
                .params("page", pageInfo.getPage())
                .params("num", 10)
                .tag("https://api.mall.example/api/ReturnGoods/getList")
                .execute(new JsonCallback<BaseTResp<List<AfterSaleOrder>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<AfterSaleOrder>>> response) {
                        // A null data field is handled like a failed page, not like an empty list.
                        if (response.body().data != null) {
                            // The first page replaces the whole list and ends the pull-to-refresh
                            // spinner; later pages are appended.
                            if (pageInfo.getPage() == 1) {
                                // The empty view is set before setList, so an empty first page
                                // shows the empty tip instead of the loading placeholder left by
                                // refresh.
                                if (response.body().getData().size() == 0) {
                                    mAdapter.setEmptyView(mEmptyView);
                                }
                                mAdapter.setList(response.body().getData());
                                mBinding.refresh.finishRefresh();
                            } else {
                                mAdapter.addData(response.body().getData());
                            }
                            // A short page means there is no more data: for example, 7 rows on
                            // page 2 ends load-more with its footer hidden, while exactly 10 rows
                            // leaves it open for page 3.
                            if (response.body().getData().size() < 10) {
                                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // The cursor moves only after a successful page, so a failure retries
                            // the same page.
                            pageInfo.nextPage();
                        } else {
                            // On page one the list is cleared and the empty view shown. On later
                            // pages the rows already loaded are kept, and load-more is re-enabled
                            // and marked failed so the user can retry.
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
                    public void onError(Response<BaseTResp<List<AfterSaleOrder>>> response) {
                        super.onError(response);
                        // Same split as the null-data case, except that page one shows the error
                        // layout instead of the empty one.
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

    /**
     * Runs on the main thread because refresh touches views and the adapter. A successful
     * WXPayResultEvent is re-posted as RefreshOrderEvent, which comes back to this method and
     * triggers refresh; a failed one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        if (event instanceof RefreshOrderEvent) {
            refresh();
        }else if (event instanceof WXPayResultEvent) {
            if (((WXPayResultEvent) event).isSuccess) {
                EventBus.getDefault().post(new RefreshOrderEvent());
            }
        }
    }

    /**
     * Returns true for the base fragment's event-registration check; onMessageEvent receives
     * events only while the fragment is registered.
     */
    @Override
    protected boolean isRegisterEvent() {
        return true;
    }
}
