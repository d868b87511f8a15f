/*
 * Bottom sheet for choosing where a withdrawal goes: the saved Alipay account or one of the bound
 * bank cards. onCreate wires the views, then starts two independent requests. One stores the
 * Alipay account in the alipay field and redraws its row, and the other fills the card list.
 * Choosing either target passes it to the matching CallBack overload and closes the sheet, while
 * the add and edit controls open the binding screens and leave the sheet open.
 */
package com.zennevik.life.widget.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevik.life.R;
import com.zennevik.life.activity.user.BindAlipayActivity;
import com.zennevik.life.activity.user.BindBankCardActivity;
import com.zennevik.life.adapter.WithdrawCardAdapter;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.entity.AlipayInfo;
import com.zennevik.life.entity.BankCard;
import com.zennevik.life.entity.BaseTResp;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 选择提现银行卡/支付宝
 */


public class SelectWithdrawTypePopup extends BottomPopupView {

    private LinearLayout llAlipay;
    private ImageView ivAddAlipay;
    private TextView tvAlipay;
    private TextView tvEditAlipay;
    private CallBack callBack;
    private WithdrawCardAdapter mAdapter;
    /**
     * Alipay account from the last successful request; it is null until then or when the server
     * returns none, and that null decides whether a row tap binds or selects.
     */
    private AlipayInfo alipay;

    public SelectWithdrawTypePopup(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvType = findViewById(R.id.rv_type);
        rvType.setLayoutManager(new LinearLayoutManager(getContext()));
        rvType.setAdapter(mAdapter = new WithdrawCardAdapter());
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        rvType.addItemDecoration(divider);
        llAlipay = findViewById(R.id.ll_alipay);
        ivAddAlipay = findViewById(R.id.iv_add_alipay);
        tvAlipay = findViewById(R.id.tv_alipay);
        tvEditAlipay = findViewById(R.id.tv_edit_alipay);

        // With no account loaded, a tap opens the Alipay binding screen and the sheet stays up;
        // otherwise the account is selected and the sheet is dismissed.
        findViewById(R.id.ll_alipay).setOnClickListener(view -> {
            if (alipay == null) {
                getContext().startActivity(new Intent(getContext(), BindAlipayActivity.class));
            } else {
                if (callBack != null) {
                    callBack.onSelect(alipay);
                }
                dismiss();
            }
        });

        tvEditAlipay.setOnClickListener(view -> {
            // Opens the binding screen with the currently loaded account.
            getContext().startActivity(BindAlipayActivity.actionToActivity(getContext(), alipay));
        });

        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.ll_add).setOnClickListener(view -> {
            getContext().startActivity(new Intent(getContext(), BindBankCardActivity.class));
        });

        // Both requests run in parallel and may answer in either order, since each one touches
        // only its own views.
        loadAlipay();
        loadBankList();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectPos(position);
            // The onSelect overload is chosen at compile time from the static type that getItem
            // returns.
            if (callBack != null)
                callBack.onSelect(mAdapter.getItem(position));
            dismiss();
        });
    }

    private void loadAlipay() {
        // Cancelling by tag first keeps an older Alipay request from landing after a newer one.
        OkGo.getInstance().cancelTag("https://app.example/api/Bank/getAlipay");
        OkGo.<BaseTResp<AlipayInfo>>post("https://app.example/api/Bank/getAlipay").tag("https://app.example/api/Bank/getAlipay")
                .execute(new JsonCallback<BaseTResp<AlipayInfo>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<AlipayInfo>> response) {
                        // A null data field stays null, which refreshAlipay shows as the add
                        // state.
                        alipay = response.body().data;
                        refreshAlipay();
                    }

                    @Override
                    public void onError(Response<BaseTResp<AlipayInfo>> response) {
                        super.onError(response);
                    }
                });
    }

    private void loadBankList() {
        //刷新提现卡列表
        OkGo.getInstance().cancelTag("https://app.example/api/Bank/getBankList");
        // Cards come back as a list under the response's data field and are handed to the adapter
        // as is.
        OkGo.<BaseTResp<List<BankCard>>>post("https://app.example/api/Bank/getBankList").tag("https://app.example/api/Bank/getBankList")
                .execute(new JsonCallback<BaseTResp<List<BankCard>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<BankCard>>> response) {
                        mAdapter.setList(response.body().data);
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<BankCard>>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Switches the Alipay row between an add icon when no account exists and the account's
     * bank_card text with an edit link when one does.
     */
    private void refreshAlipay() {
        if (alipay == null) {
            ivAddAlipay.setVisibility(View.VISIBLE);
            tvAlipay.setVisibility(View.GONE);
            tvEditAlipay.setVisibility(View.GONE);
        } else {
            ivAddAlipay.setVisibility(View.GONE);
            tvAlipay.setText(alipay.bank_card);
            tvAlipay.setVisibility(View.VISIBLE);
            tvEditAlipay.setVisibility(View.VISIBLE);
        }
        // The row is made visible only here, so it appears only after the Alipay request has
        // succeeded.
        llAlipay.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.75);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_withdraw_type;
    }

    /**
     * The two overloads separate the two kinds of withdrawal target, so an implementer must handle
     * both.
     */
    public interface CallBack {
        void onSelect(BankCard bankCard);

        void onSelect(AlipayInfo alipayInfo);
    }

}
