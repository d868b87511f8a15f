/*
 * Bottom sheet that fetches the available shipping methods from the server and lets the user pick
 * one. onCreate builds the list, starts the request and wires the click handlers. The response
 * fills the adapter asynchronously, and a tap marks that row, hands its Shipping to the CallBack
 * and closes the sheet.
 */
package com.zennevik.life.widget.popup;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevik.life.R;
import com.zennevik.life.adapter.ShippingAdapter;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.Shipping;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 配送方式选择
 */


public class SelectShippingPopup extends BottomPopupView {

    private CallBack callBack;
    private ShippingAdapter mAdapter;

    public SelectShippingPopup(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvType = findViewById(R.id.rv_type);
        rvType.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is kept in mAdapter here because both the network callback and the item
        // click listener read it later.
        rvType.setAdapter(mAdapter = new ShippingAdapter());
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        rvType.addItemDecoration(divider);
        loadShippingList();
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // Tapping a row records it as selected in the adapter, reports it if a CallBack was given,
        // then dismisses; with a null CallBack the sheet just closes.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectPos(position);
            if (callBack != null)
                callBack.onSelect(mAdapter.getItem(position));
            dismiss();
        });
    }

    private void loadShippingList() {
        // Any still-running request with the same tag is cancelled first, so an earlier request
        // from this popup cannot deliver its list after the new one.
        OkGo.getInstance().cancelTag("https://app.example/api/Express/getList");
        OkGo.<BaseTResp<List<Shipping>>>post("https://app.example/api/Express/getList").tag("https://app.example/api/Express/getList")
                .execute(new JsonCallback<BaseTResp<List<Shipping>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<Shipping>>> response) {
                        mAdapter.setList(response.body().data);
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<Shipping>>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at three quarters of the screen height, truncated to whole pixels; a 2001
        // px screen gives 1500.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.75);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_shipping;
    }

    public interface CallBack {
        void onSelect(Shipping shipping);
    }

}
