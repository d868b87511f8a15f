/*
 * A bottom sheet that shows an amount to pay and lets the user pick one of two payment rows.
 * Picking a row stores its code and marks only that row's icon as selected. The pay button refuses
 * until a choice exists, then passes the code to the CallBack and closes.
 */
package com.zennevik.life.widget.popup;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennevik.life.R;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class SelectPayTypePopup extends BottomPopupView {
    private String price;
    private ImageView ivWechat;
    private ImageView ivAlipay;
    private CallBack callBack;
    /**
     * 0 means nothing has been chosen yet; only selectPayType changes it, to 1 or 2.
     */
    private int payType = 0;

    public interface CallBack {
        void onPayType(int payType);
    }

    public SelectPayTypePopup(@NonNull Context context, String price, CallBack callBack) {
        super(context);
        this.price = price;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvPayPrice = findViewById(R.id.tv_pay_price);
        // The price string is concatenated into HTML, so the currency sign and amount render in a
        // colored font span after the plain prefix.
        tvPayPrice.setText(Html.fromHtml("支付<font color='#fe5d5d'>￥" + price + "<font>"));

        ivWechat = findViewById(R.id.iv_wechat);
        ivAlipay = findViewById(R.id.iv_alipay);

        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.ll_wechat).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectPayType(1);
            }
        });

        findViewById(R.id.ll_alipay).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectPayType(2);
            }
        });

        findViewById(R.id.btn_pay).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Guards the initial state, so the callback never receives 0.
                if (payType == 0) {
                    ToastUtils.showToast("请选择付款方式");
                    return;
                }
                if (callBack != null) {
                    callBack.onPayType(payType);
                }
                // Closes after a valid choice even when callback is null.
                dismiss();
            }
        });
    }

    /**
     * 选择付款方式
     *
     * @param type 1 微信，2 支付宝
     */
    private void selectPayType(int type) {
        // Both icons are updated on every call, so exactly one shows as selected; e.g. type 2
        // clears the first icon and selects the second.
        payType = type;
        ivWechat.setSelected(payType == 1);
        ivAlipay.setSelected(payType == 2);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_pay_type;
    }
}
