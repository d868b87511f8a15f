/*
 * Lists the user's orders for one status, with pull-to-refresh and automatic page-by-page loading.
 * It also handles the row actions: delivery tracking, remind, cancel, pay and confirm receipt.
 * Each action posts to a server endpoint through OkGo and shows a loading dialog while the call
 * runs. pageInfo is the shared page cursor: request reads it, a successful response advances it
 * and refresh resets it. Cancel, confirm and successful payments post a RefreshOrderEvent, which
 * every subscribed instance turns into a reload from page one.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.activity.mall.ExpressActivity;
import com.zennevik.life.activity.mall.OrderDetailActivity;
import com.zennevik.life.adapter.OrderAdapter;
import com.zennevik.life.alipay.AilPay;
import com.zennevik.life.alipay.PayResult;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.FragmentOrderListBinding;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.Order;
import com.zennevik.life.entity.PageInfo;
import com.zennevik.life.entity.PayInfo;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.RefreshOrderEvent;
import com.zennevik.life.event.WXPayResultEvent;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.utils.WXUtil;
import com.zennevik.life.widget.SpacesItemDecoration;
import com.zennevik.life.widget.popup.SelectPayTypePopup;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */

public class OrderListFragment extends BaseFragment<FragmentOrderListBinding> {

    /**
     * Page cursor shared by request, refresh and the response handlers; page 1 means the list is
     * replaced rather than appended.
     */
    private PageInfo pageInfo = new PageInfo();
    private OrderAdapter mAdapter;
    /**
     * Placeholders swapped in as the adapter's empty view: the loading view during refresh, the
     * empty view when page one has no orders, and the error view when page one fails.
     */
    private View mLoadingView, mEmptyView, mErrorView;
    /**
     * Status filter sent to the server; it is also part of the list request tag, so lists with
     * different statuses do not cancel each other's requests.
     */
    private int orderStatus = 0;

    public OrderListFragment() {}

    public static OrderListFragment getInstance(int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Falls back to status 0 when no status argument was set.
        orderStatus = getArguments().getInt("status", 0);

        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OrderAdapter();
        mBinding.recycler.setAdapter(mAdapter);
        int spacing = AutoSizeUtils.dp2px(mContext, 10);
        mBinding.recycler.addItemDecoration(new SpacesItemDecoration(spacing));

        // Inflated with the recycler as parent for layout params but not attached, because the
        // adapter attaches whichever one is current.
        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);

        ((TextView) mEmptyView.findViewById(R.id.tv_tip)).setText(R.string.order_empty_tip);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(OrderDetailActivity.actionToActivity(mContext, mAdapter.getItem(position).order_id));
        });

        // Child clicks fire only for these registered ids, the same five the switch below handles.
        mAdapter.addChildClickViewIds(R.id.tv_express, R.id.tv_remind, R.id.tv_cancel, R.id.tv_pay, R.id.tv_receiver);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Order order = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_express:
                    // With no delivery info on the order the tap does nothing.
                    if (order.delivery != null) {
                        startActivity(ExpressActivity.actionToActivity(mContext, order.delivery));
                    }
                    break;

                case R.id.tv_remind:
                    remind(order.order_id);
                    break;

                case R.id.tv_cancel:
                    //取消订单
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .asConfirm("", getString(R.string.order_detail_cancel_tip), getString(R.string.cancel), getString(R.string.sure), () -> {
                                // Only the confirm button calls cancel; the dismiss button has no
                                // listener.
                                cancel(order.order_id);
                            }, null, false)
                            .show();
                    break;

                case R.id.tv_pay:
                    // The order number identifies the order to the server; the total amount goes
                    // to the pay-type popup.
                    showSelectPayTypePopup(order.order_sn, order.total_amount);
                    break;

                case R.id.tv_receiver:
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .asConfirm("", getString(R.string.order_detail_receiver_tip), getString(R.string.cancel), getString(R.string.sure), () -> {
                                comfirmReceiver(order.order_id);
                            }, null, false)
                            .show();
                    break;
            }
        });
        // A pull resets to page one, while load-more calls request directly and fetches whatever
        // page pageInfo currently holds.
        mBinding.refresh.setOnRefreshListener(refreshLayout -> refresh());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::request);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
    }

    private void remind(String order_id) {
        // Cancelling by the same tag first drops any reminder still in flight, so repeated taps
        // leave only the newest request.
        OkGo.getInstance().cancelTag("https://api.shop.example/api/Order/remind");
        PostRequest<BaseResp> request = OkGo.<BaseResp>post("https://api.shop.example/api/Order/remind")
                .params("order_id", order_id)
                .tag("https://api.shop.example/api/Order/remind");
        request.execute(new JsonCallback<BaseResp>() {
            @Override
            public void onStart(Request<BaseResp, ? extends Request> request) {
                super.onStart(request);
                showLoading("正在发送提醒...");
            }

            @Override
            public void onSuccess(Response<BaseResp> response) {
                // Code 1 is treated as success; any other code shows the server's msg.
                if (1 == response.body().code) {
                    ToastUtils.showToast("已发送提醒");
                } else {
                    ToastUtils.showToast(response.body().msg);
                }
            }

            @Override
            public void onError(Response<BaseResp> response) {
                super.onError(response);
                // The loading dialog is still hidden, because onFinish runs after both success and
                // error.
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
     * 取消订单
     */
    private void cancel(String order_id) {
        OkGo.getInstance().cancelTag("https://api.shop.example/api/Order/cancel");
        PostRequest<BaseResp> request = OkGo.<BaseResp>post("https://api.shop.example/api/Order/cancel")
                .params("order_id", order_id)
                .tag("https://api.shop.example/api/Order/cancel");
        request.execute(new JsonCallback<BaseResp>() {
            @Override
            public void onStart(Request<BaseResp, ? extends Request> request) {
                super.onStart(request);
                showLoading("正在取消订单...");
            }

            @Override
            public void onSuccess(Response<BaseResp> response) {
                if (1 == response.body().code) {
                    ToastUtils.showToast("订单已取消");
                    // The row is not edited locally; the event reaches onMessageEvent, which
                    // reloads the whole list through refresh.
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
     * 确认收货
     */
    private void comfirmReceiver(String order_id) {
        OkGo.getInstance().cancelTag("https://api.shop.example/api/Order/confirm");
        PostRequest<BaseResp> request = OkGo.<BaseResp>post("https://api.shop.example/api/Order/confirm")
                .params("order_id", order_id)
                .tag("https://api.shop.example/api/Order/confirm");
        request.execute(new JsonCallback<BaseResp>() {
            @Override
            public void onStart(Request<BaseResp, ? extends Request> request) {
                super.onStart(request);
                showLoading("正在确认...");
            }

            @Override
            public void onSuccess(Response<BaseResp> response) {
                if (1 == response.body().code) {
                    // No toast on success; the refresh triggered by the event updates the list.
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

    @Override
    public void loadData() {
        super.loadData();
        // Does not reset pageInfo, so the first load uses pageInfo as constructed; only refresh
        // resets it.
        request();
    }

    private void refresh() {
        // Showing the loading view and turning load-more off while page one reloads stops a scroll
        // to the end from firing a second request against the reset page.
        mAdapter.setEmptyView(mLoadingView);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        request();
    }

    private void request() {
        // The tag is the list URL plus "_" and the status, so only an earlier list request for the
        // same status is cancelled.
        OkGo.getInstance().cancelTag("https://api.shop.example/api/Order/getList_" + orderStatus);
        // num is the page size; it has to stay equal to the 10 used below to detect the last page.
        PostRequest<BaseTResp<List<Order>>> request = OkGo.<BaseTResp<List<Order>>>post("https://api.shop.example/api/Order/getList")
                .params("source", 1)
                .params("status", orderStatus)
                .params("page", pageInfo.getPage())
                .params("num", 10)
                .tag("https://api.shop.example/api/Order/getList_" + orderStatus);
        request.execute(new JsonCallback<BaseTResp<List<Order>>>() {
            @Override
            public void onSuccess(Response<BaseTResp<List<Order>>> response) {
                if (response.body().data != null) {
                    // Page one replaces the list and ends the refresh animation; later pages are
                    // appended.
                    if (pageInfo.getPage() == 1) {
                        // The empty view is set before setList, so an empty first page shows the
                        // empty tip instead of the loading view that refresh left.
                        if (response.body().getData().size() == 0) {
                            mAdapter.setEmptyView(mEmptyView);
                        }
                        mAdapter.setList(response.body().getData());
                        mBinding.refresh.finishRefresh();
                    } else {
                        mAdapter.addData(response.body().getData());
                    }
                    // Fewer than 10 rows means the last page, for example 7 rows ends loading.
                    // Exactly 10 rows allows another load even if the next page turns out empty.
                    if (response.body().getData().size() < 10) {
                        mAdapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Advanced only when data came back, so a failed page is retried with the same
                    // page number.
                    pageInfo.nextPage();
                } else {
                    // Null data counts as a failure. On page one it shows the empty view with a
                    // cleared list; on later pages it marks load-more as failed so the user can
                    // retry.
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
            public void onError(Response<BaseTResp<List<Order>>> response) {
                super.onError(response);
                // Network or parse errors on page one clear the list and show the error view; on
                // later pages the rows already loaded stay.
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

    private void showSelectPayTypePopup(String orderSn, String totalAmount) {
        // The popup reports the chosen pay type. pay sends it as pay_mode and also uses it to pick
        // the pay helper.
        SelectPayTypePopup pop = new SelectPayTypePopup(mContext, totalAmount, new SelectPayTypePopup.CallBack() {
            @Override
            public void onPayType(int payType) {
                pay(orderSn, payType);
            }
        });

        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(pop)
                .show();
    }

    private void pay(String order_sn, int payType) {
        OkGo.getInstance().cancelTag("https://api.shop.example/api/Payment/paySign");
        PostRequest<BaseTResp<PayInfo>> request = OkGo.<BaseTResp<PayInfo>>post("https://api.shop.example/api/Payment/paySign")
                .params("order_sn", order_sn).params("pay_mode", payType)
                .tag("https://api.shop.example/api/Payment/paySign");
        request.execute(new JsonCallback<BaseTResp<PayInfo>>() {
            @Override
            public void onStart(Request<BaseTResp<PayInfo>, ? extends Request> request) {
                super.onStart(request);
                showLoading("正在支付...");
            }

            @Override
            public void onSuccess(Response<BaseTResp<PayInfo>> response) {
                // When data is null nothing else happens; onFinish still hides the loading dialog.
                PayInfo payInfo = response.body().data;
                if (payInfo != null) {
                    // payType 1 goes to WXUtil; payType 2 goes to AilPay, which reports back
                    // through mHandler. Any other value is ignored.
                    switch (payType) {
                        case 1:
                            //微信支付
                            WXUtil.pay(payInfo.appid, payInfo.partnerid, payInfo.prepayid, payInfo.noncestr, payInfo.paySign, payInfo.timestamp);
                            break;

                        case 2:
                            AilPay.aliPay(payInfo.pay_str, getActivity(), mHandler);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<BaseTResp<PayInfo>> response) {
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

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        if (event instanceof RefreshOrderEvent) {
            refresh();
        } else if (event instanceof WXPayResultEvent) {
            if (((WXPayResultEvent) event).isSuccess) {
                EventBus.getDefault().post(new RefreshOrderEvent());
            }
        }
    }

    // 支付宝支付结果回调
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled, and for it msg.obj has to be the Map<String, String> that
            // PayResult parses.
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // A successful payment triggers the same list refresh as cancel and
                        // confirm.
                        EventBus.getDefault().post(new RefreshOrderEvent());
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
