/*
 * Shows the user's shopping cart in a list with a bottom bar that holds a select-all toggle, the
 * total of the selected items and a checkout button. refresh loads the list from the server on
 * every resume, on pull-to-refresh and after each delete or quantity change. Selection and
 * quantity edits first change the adapter's items in place. An adapter data observer then calls
 * refreshBottom after each full data change, so the bar follows the list. Each request is tagged
 * with its endpoint, and any earlier pending request with the same tag is cancelled before a new
 * one starts.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevik.life.R;
import com.zennevik.life.activity.mall.SubmitOrderActivity;
import com.zennevik.life.adapter.CartAdapter;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.FragmentTabCartBinding;
import com.zennevik.life.entity.AddCartInfo;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.Cart;
import com.zennevik.life.entity.SubmitOrder;
import com.zennevik.life.event.GoToMallEvent;
import com.zennevik.life.event.RefreshCartSumEvent;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TabCartFragment extends BaseFragment<FragmentTabCartBinding> {
    private CartAdapter mAdapter;
    private View layoutEmpty;
    /**
     * Recomputes the bottom bar when the adapter reports a full data change. It is registered in
     * initEvent and removed in onDestroy.
     */
    private RecyclerView.AdapterDataObserver observer;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the title view below the status bar and uses dark status-bar icons.
        ImmersionBar.with(this).titleBar(R.id.tv_title).statusBarDarkFont(true).init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies dark icons when this tab is shown again, because the category tab switches
        // them to light.
        if (!hidden) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.rvCart.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CartAdapter();
        mBinding.rvCart.setAdapter(mAdapter);

        // Inflated once and kept in a field so that initEvent can attach a click handler to its
        // button.
        layoutEmpty = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_cart, null, false);
        mAdapter.setEmptyView(layoutEmpty);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider));
        mBinding.rvCart.addItemDecoration(dividerItemDecoration);

        // Only onChanged is overridden, so the bar updates on notifyDataSetChanged but not on
        // item-range notifications.
        observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                refreshBottom();
            }
        };
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mAdapter.registerAdapterDataObserver(observer);

        mAdapter.addChildClickViewIds(R.id.iv_check, R.id.iv_sub, R.id.iv_add, R.id.tv_del);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item is read by position at click time. Each branch changes it in place and
            // calls notifyDataSetChanged, which also runs refreshBottom through the observer.
            Cart item = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_check:
                    // Unchecking any item clears the select-all mark, but checking one never sets
                    // it, even when every item ends up checked.
                    if (item.selected == 1) {
                        item.selected = 0;
                        mBinding.ivCheckAll.setSelected(false);
                    } else {
                        item.selected = 1;
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.iv_sub:
                    // A count above one is lowered locally first so the total changes at once, and
                    // then the new absolute count is sent. At one, the user is asked to delete the
                    // line instead of going to zero.
                    if (item.goods_num > 1) {
                        item.goods_num--;
                        mAdapter.notifyDataSetChanged();
                        updateCart(item.goods_id, item.item_id, item.goods_num);
                    } else {
                        new XPopup.Builder(mContext)
                                .isDestroyOnDismiss(true)
                                .asConfirm("", getString(R.string.cart_del_goods_tip), getString(R.string.cancel), getString(R.string.sure), () -> {
                                    // The item is the one taken when the dialog opened, so a
                                    // list reload while it is open does not change the target.
                                    delGoods(item.cart_id);
                                }, null, false)
                                .show();
                    }
                    break;
                case R.id.iv_add:
                    // The count rises locally with no bound check here. The reload that follows
                    // the request brings it back in line with the server.
                    item.goods_num++;
                    mAdapter.notifyDataSetChanged();
                    updateCart(item.goods_id, item.item_id, item.goods_num);
                    break;
                case R.id.tv_del:
                    // Deletes the line whatever its quantity, after the same confirmation used
                    // when decrementing at one.
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .asConfirm("", getString(R.string.cart_del_goods_tip), getString(R.string.cancel), getString(R.string.sure), () -> {
                                delGoods(item.cart_id);
                            }, null, false)
                            .show();
                    break;
            }
        });

        mBinding.refresh.setOnRefreshListener(refreshLayout -> refresh());

        layoutEmpty.findViewById(R.id.tv_btn).setOnClickListener(view -> {
            EventBus.getDefault().post(new GoToMallEvent());
        });

        mBinding.llCheckAll.setOnClickListener(view -> {
            // Toggles from the current mark: if it is set, every item becomes 0, otherwise 1. For
            // example, with the mark off and three items, all three become selected and the total
            // covers them.
            int selected = mBinding.ivCheckAll.isSelected() ? 0 : 1;
            mBinding.ivCheckAll.setSelected(selected == 1);
            for (Cart item : mAdapter.getData()) {
                item.selected = selected;
            }
            mAdapter.notifyDataSetChanged();
        });

        mBinding.btnCalc.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Builds a comma-separated id list with a trailing comma, so cart ids 7 and 9 give
                // "7,9,". The button is visible only while at least one item is selected, so the
                // list is normally not empty.
                String goodsId = "";
                for (Cart item : mAdapter.getData()) {
                    if (item.selected == 1) {
                        goodsId += item.cart_id + ",";
                    }
                }
                calc(goodsId);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so the cart reflects changes made on other screens.
        refresh();
    }

    private void refresh() {
        // Without stored user info, the list is cleared, refreshBottom hides the bar and
        // pull-to-refresh is disabled, so no request is sent.
        if (SPHelper.getUserInfo() == null) {
            mAdapter.setList(null);
            refreshBottom();
            mBinding.refresh.setEnableRefresh(false);
        } else {
            mBinding.refresh.setEnableRefresh(true);
            // Cancels any list request still running, so only the latest response fills the
            // adapter.
            OkGo.<BaseTResp<List<Cart>>>getInstance().cancelTag("https://mall.example/api/Cart/getCartList");
            OkGo.<BaseTResp<List<Cart>>>post("https://mall.example/api/Cart/getCartList")
                    .tag("https://mall.example/api/Cart/getCartList")
                    .execute(new JsonCallback<BaseTResp<List<Cart>>>() {
                        @Override
                        public void onSuccess(Response<BaseTResp<List<Cart>>> response) {
                            // Replaces the whole list, so local selection flags are kept only as
                            // far as the server returns them.
                            mAdapter.setList(response.body().data);
                        }

                        @Override
                        public void onError(Response<BaseTResp<List<Cart>>> response) {
                            super.onError(response);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Runs after both success and error, so the refresh spinner stops and
                            // the bar matches whatever list is now shown.
                            refreshBottom();
                        }
                    });
        }
    }

    private void refreshBottom() {
        // Stops the pull-to-refresh animation on every call, including observer calls when no
        // refresh is running.
        mBinding.refresh.finishRefresh();
        if (mAdapter.getData().size() > 0) {
            mBinding.llBottom.setVisibility(View.VISIBLE);

            // Sums price times quantity over the selected items in BigDecimal. For example, 12.5 x
            // 2 plus 3 x 1 gives 28, shown as ￥28.0 because the doubleValue is printed.
            BigDecimal total = new BigDecimal(0);
            int checkCount = 0;
            for (Cart item : mAdapter.getData()) {
                if (item.selected == 1) {
                    checkCount++;
                    total = total.add(new BigDecimal(item.goods_price).multiply(BigDecimal.valueOf(item.goods_num)));
                }
            }
            // With nothing selected, the total and the checkout button are hidden but the bar
            // stays, so select-all remains reachable.
            if (checkCount > 0) {
                mBinding.tvTotalPre.setVisibility(View.VISIBLE);
                mBinding.tvTotal.setVisibility(View.VISIBLE);
                mBinding.btnCalc.setVisibility(View.VISIBLE);

                String htmlTotal = "<font color=\'#03522c\'>￥" + total.doubleValue() + "</font>";
                mBinding.tvTotal.setText(Html.fromHtml(htmlTotal));
            } else {
                mBinding.tvTotalPre.setVisibility(View.GONE);
                mBinding.tvTotal.setVisibility(View.GONE);
                mBinding.btnCalc.setVisibility(View.GONE);
            }
        } else {
            // An empty list hides the whole bottom bar.
            mBinding.llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the given cart ids, then reloads the list and posts RefreshCartSumEvent. A loading
     * dialog covers the request from start to finish, and an error shows the exception message.
     */
    private void delGoods(String cartIds) {
        OkGo.<BaseResp>getInstance().cancelTag("https://mall.example/api/Cart/remove");
        OkGo.<BaseResp>post("https://mall.example/api/Cart/remove")
                .params("cart_ids", cartIds)
                .tag("https://mall.example/api/Cart/remove")
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在删除...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        refresh();

                        EventBus.getDefault().post(new RefreshCartSumEvent());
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
     * Sends the new absolute quantity for a goods and item pair to the add endpoint. A reply with
     * data reloads the list and posts RefreshCartSumEvent. An error also reloads, which replaces
     * the local count with the server's.
     */
    private void updateCart(String goodsId, String itemId, int goodsNum) {
        // Cancelling the previous add request means rapid taps leave only the newest count pending
        // on the client.
        OkGo.<BaseTResp<AddCartInfo>>getInstance().cancelTag("https://mall.example/api/Cart/add");
        OkGo.<BaseTResp<AddCartInfo>>post("https://mall.example/api/Cart/add")
                .params("goods_id", goodsId)
                .params("item_id", itemId)
                .params("goods_num", goodsNum)
                .tag("https://mall.example/api/Cart/add")
                .execute(new JsonCallback<BaseTResp<AddCartInfo>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<AddCartInfo>> response) {
                        if (response.body().data != null) {
                            refresh();

                            EventBus.getDefault().post(new RefreshCartSumEvent());
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<AddCartInfo>> response) {
                        super.onError(response);
                        refresh();
                    }
                });
    }

    /**
     * Asks the server to price the given cart ids. When it returns an order, it opens
     * SubmitOrderActivity with that order, passing the flag and empty strings as written.
     */
    private void calc(String cartIds) {
        OkGo.<BaseTResp<SubmitOrder>>getInstance().cancelTag("https://mall.example/api/Cart/calculate");
        OkGo.<BaseTResp<SubmitOrder>>post("https://mall.example/api/Cart/calculate")
                .params("cart_ids", cartIds)
                .tag("https://mall.example/api/Cart/calculate")
                .execute(new JsonCallback<BaseTResp<SubmitOrder>>() {
                    @Override
                    public void onStart(Request<BaseTResp<SubmitOrder>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在结算...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp<SubmitOrder>> response) {
                        if (response.body().data != null) {
                            startActivity(SubmitOrderActivity.actionToActivity(mContext, response.body().data, false, "", "", ""));
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<SubmitOrder>> response) {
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
    public void onDestroy() {
        super.onDestroy();
        // Detaches the observer registered in initEvent. The null check covers a destroy that
        // happens before initView created it.
        if (observer != null) {
            mAdapter.unregisterAdapterDataObserver(observer);
        }
    }
}
