/*
 * Wraps the pay-type popup from R.layout.popup_select_pay_type. It holds a pay button, a close
 * icon, a price text view, two LinearLayout rows (llAlipay, llWechat) and two ImageViews
 * (ivAlipay, ivWechat). inflate builds the tree and passes its root to bind, which finds all seven
 * children in a fixed order and fails on the first absent one. The resulting holder keeps every
 * view in a public final field, so callers reach each row and icon without further lookups.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class PopupSelectPayTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnPay;

    @NonNull
    public final ImageView ivAlipay;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivWechat;

    @NonNull
    public final LinearLayout llAlipay;

    @NonNull
    public final LinearLayout llWechat;

    @NonNull
    public final TextView tvPayPrice;

    /**
     * Private; bind is the only caller, and it supplies seven non-null children plus the root.
     */
    private PopupSelectPayTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
                                      @NonNull ImageView ivAlipay, @NonNull ImageView ivClose,
                                      @NonNull ImageView ivWechat, @NonNull LinearLayout llAlipay,
                                      @NonNull LinearLayout llWechat, @NonNull TextView tvPayPrice) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.ivAlipay = ivAlipay;
        this.ivClose = ivClose;
        this.ivWechat = ivWechat;
        this.llAlipay = llAlipay;
        this.llWechat = llWechat;
        this.tvPayPrice = tvPayPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added with addView if asked; in that case
        // parent must be non-null.
        View root = inflater.inflate(R.layout.popup_select_pay_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSelectPayTypeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        // The order is btn_pay, iv_alipay, iv_close, iv_wechat, ll_alipay, ll_wechat,
        // tv_pay_price. With only ll_wechat missing, five lookups succeed, tv_pay_price is
        // skipped, and the message names ll_wechat.
        missingId: {
            id = R.id.btn_pay;
            Button btnPay = rootView.findViewById(id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.iv_alipay;
            ImageView ivAlipay = rootView.findViewById(id);
            if (ivAlipay == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_wechat;
            ImageView ivWechat = rootView.findViewById(id);
            if (ivWechat == null) {
                break missingId;
            }

            id = R.id.ll_alipay;
            // A view with this id that is not a LinearLayout fails the generic cast with
            // ClassCastException, rather than being reported as missing.
            LinearLayout llAlipay = rootView.findViewById(id);
            if (llAlipay == null) {
                break missingId;
            }

            id = R.id.ll_wechat;
            LinearLayout llWechat = rootView.findViewById(id);
            if (llWechat == null) {
                break missingId;
            }

            id = R.id.tv_pay_price;
            TextView tvPayPrice = rootView.findViewById(id);
            if (tvPayPrice == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new PopupSelectPayTypeBinding((LinearLayout) rootView, btnPay, ivAlipay, ivClose,
                    ivWechat, llAlipay, llWechat, tvPayPrice);
        }
        // id still holds the last id tried, which is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
