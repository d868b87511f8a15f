/*
 * Lists goods the user can pick up and lets them choose items and quantities, then turns the
 * selection into an order calculation request. Item checks and pick counts are changed directly on
 * the adapter's PickShipGoods objects. Every notifyDataSetChanged reaches the registered data
 * observer, which recomputes the bottom bar total and decides whether the ship button is visible.
 * The list is reloaded on resume, on pull-to-refresh, on loadData and on three EventBus events.
 * Without stored user info it is cleared instead and no request is made. The ship button encodes
 * the checked items into an ids string and posts it to the calculate endpoint. A non-null result
 * opens SubmitPickOrderActivity.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevik.life.R;
import com.zennevik.life.activity.mall.SubmitPickOrderActivity;
import com.zennevik.life.adapter.PickShipAdatper;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.FragmentPickShipBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.PickShipGoods;
import com.zennevik.life.entity.SubmitPickOrder;
import com.zennevik.life.event.GoToMallEvent;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.LoginChangeEvent;
import com.zennevik.life.event.RefreshPickShipEvent;
import com.zennevik.life.event.ShowPickTabEvent;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickShipFragment extends BaseFragment<FragmentPickShipBinding> {

    private PickShipAdatper mAdapter;
    private View layoutEmpty;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PickShipAdatper();
        mBinding.recycler.setAdapter(mAdapter);
        // Inflated without a parent and kept in a field so initEvent can wire its button after it
        // is set as the adapter's empty view.
        layoutEmpty = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_cart, null, false);
        mAdapter.setEmptyView(layoutEmpty);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider));
        mBinding.recycler.addItemDecoration(dividerItemDecoration);

         // Every full data change, from setList or notifyDataSetChanged, reruns refreshBottom, so
         // the total stays in step with checks and counts.
         observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                refreshBottom();
            }
        };

    }

    @Override
    public void onResume() {
        // Reloads every time the fragment resumes, so stock changed on other screens is picked up.
        super.onResume();
        refresh();
    }

    private RecyclerView.AdapterDataObserver observer;

    @Override
    protected void initEvent() {
        super.initEvent();

        // Relies on initView having already built observer; it is unregistered in onDestroy.
        mAdapter.registerAdapterDataObserver(observer);

        mAdapter.addChildClickViewIds(R.id.iv_check, R.id.iv_sub, R.id.iv_add);
        // Item clicks edit the PickShipGoods object in place and then notify the adapter, which
        // triggers refreshBottom through the observer.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PickShipGoods goods = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_check:
                    if (goods.isCheck) {
                        goods.isCheck = false;
                        // Unchecking any item clears the check-all icon, but checking items one by
                        // one never sets it, even when all are checked.
                        mBinding.ivCheckAll.setSelected(false);
                    } else {
                        goods.isCheck = true;
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.iv_sub:
                    // pickNum stays between 0 and goods_num. With goods_num 3, a fourth add shows
                    // the toast and leaves pickNum at 3.
                    if (goods.pickNum > 0) {
                        goods.pickNum--;
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.iv_add:
                    if (goods.pickNum < goods.goods_num) {
                        goods.pickNum++;
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast("当前商品最多只能提取" + goods.goods_num + "件");
                    }
                    break;
            }
        });
        mBinding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // The empty view's button posts GoToMallEvent instead of navigating here.
        layoutEmpty.findViewById(R.id.tv_btn).setOnClickListener(v -> EventBus.getDefault().post(new GoToMallEvent()));

        mBinding.llCheckAll.setOnClickListener(view -> {
            // Check-all toggles from the icon's current selected state and applies that value to
            // every loaded item.
            boolean isCheckall = !mBinding.ivCheckAll.isSelected();
            mBinding.ivCheckAll.setSelected(isCheckall);
            for (PickShipGoods goods : mAdapter.getData()) {
                goods.isCheck = isCheckall;
            }
            mAdapter.notifyDataSetChanged();
        });

        mBinding.btnShip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // checked goods as "w_id:pickNum" pairs separated by ';'
                String ids = "";
                for (PickShipGoods goods : mAdapter.getData()) {
                    if (goods.isCheck) {
                        String idStr = goods.w_id + ":" + goods.pickNum + ";";
                        ids += idStr;
                    }
                }
                // Drops the trailing ';'. Checked items with w_id 5 and pickNum 2 and with w_id 8
                // and pickNum 1 build "5:2;8:1;", which is sent as "5:2;8:1".
                calc(ids.substring(0, ids.length() - 1));
            }
        });

    }


    @Override
    protected void loadData() {
        super.loadData();
        refresh();
    }

    private void refresh() {

        // When no user info is stored, the list is cleared and pull-to-refresh disabled, and no
        // request is made.
        if (SPHelper.getUserInfo() == null) {
            mAdapter.setList(null);
            mBinding.refresh.setEnableRefresh(false);
            refreshBottom();
            return;
        } else {
            mBinding.refresh.setEnableRefresh(true);
        }

        // Cancels any earlier list request with the same tag before starting a new one.
        OkGo.getInstance().cancelTag("https://api.shop.example/api/PickUpGoods/getUserGoodsList");
        OkGo.<BaseTResp<List<PickShipGoods>>>post("https://api.shop.example/api/PickUpGoods/getUserGoodsList")
                .tag("https://api.shop.example/api/PickUpGoods/getUserGoodsList")
                .execute(new JsonCallback<BaseTResp<List<PickShipGoods>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<PickShipGoods>>> response) {
                        // setList replaces all items with freshly parsed objects, so local checks
                        // and pick counts are reset to whatever the parsed objects hold.
                        mAdapter.setList(response.body().data);
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<PickShipGoods>>> response) {
                        mAdapter.setList(null);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish follows both success and error, so the bottom bar and refresh
                        // spinner are always updated after a load.
                        super.onFinish();
                        refreshBottom();
                    }
                });
    }

    private void refreshBottom() {
        // Also closes the refresh spinner, which does nothing visible when no refresh is running,
        // such as calls from the observer.
        mBinding.refresh.finishRefresh();
        if (mAdapter.getData().size() > 0) {
            mBinding.llBottom.setVisibility(View.VISIBLE);
            int total = 0;
            for (PickShipGoods goods : mAdapter.getData()) {
                if (goods.isCheck) {
                    total += goods.pickNum;
                }
            }
            // Only checked items count. Checked items with pickNum 2 and 3 plus an unchecked item
            // with pickNum 4 give a total of 5.
            String tipStr = getString(R.string.cart_total) + " <font color='#03522c'>" + total + "</font> 件";
            mBinding.tvTotal.setText(Html.fromHtml(tipStr));
            mBinding.tvTotal.setVisibility(View.VISIBLE);
            // The ship button is hidden whenever the checked total is 0, including when items are
            // checked but all their counts are 0.
            if (total > 0) {
                mBinding.btnShip.setVisibility(View.VISIBLE);
            } else {
                mBinding.btnShip.setVisibility(View.GONE);
            }
        } else {
            mBinding.llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the encoded selection and shows a loading dialog from onStart until onFinish,
     * whichever way the request ends.
     */
    private void calc(String ids) {
        Logger.e("ids:" + ids);
        OkGo.getInstance().cancelTag("https://api.shop.example/api/PickUpGoods/calculate");
        OkGo.<BaseTResp<SubmitPickOrder>>post("https://api.shop.example/api/PickUpGoods/calculate")
                .params("ids", ids)
                .tag("https://api.shop.example/api/PickUpGoods/calculate")
                .execute(new JsonCallback<BaseTResp<SubmitPickOrder>>() {
                    @Override
                    public void onStart(Request<BaseTResp<SubmitPickOrder>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在确认...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp<SubmitPickOrder>> response) {
                        // A success with null data only hides the loading dialog and opens
                        // nothing.
                        if (response.body().data != null) {
                            startActivity(SubmitPickOrderActivity.actionToActivity(mContext, response.body().data));
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<SubmitPickOrder>> response) {
                        super.onError(response);
                        // Errors are shown to the user as the exception's message.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in initEvent, so the adapter no longer calls
        // refreshBottom on this destroyed fragment.
        if (observer != null) {
            mAdapter.unregisterAdapterDataObserver(observer);
        }
    }

    /**
     * Refresh requests, login changes and the pick-tab event all reload the list, and any other
     * IEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        if (event instanceof RefreshPickShipEvent) {
            refresh();
        } else if (event instanceof LoginChangeEvent) {
            refresh();
        } else if(event instanceof ShowPickTabEvent){
            refresh();
        }
    }

}
