/*
 * Wraps the buy popup from R.layout.popup_buy. It holds a buy button, add and sub icons, a close
 * icon, an icon view, a spec RecyclerView, and text views for price, quantity, selection and
 * stock. inflate produces the view tree and passes its root to bind, which finds all ten child
 * views in a fixed order and fails on the first one absent. The holder exposes every view through
 * a public final field, so the popup's code works with its views without further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class PopupBuyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBuy;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivSub;

    @NonNull
    public final RecyclerView rvSpec;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final TextView tvStock;

    /**
     * Private; bind is the only caller, and it calls this only after finding all ten views.
     */
    private PopupBuyBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
                            @NonNull ImageView ivAdd, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
                            @NonNull ImageView ivSub, @NonNull RecyclerView rvSpec, @NonNull TextView tvPrice,
                            @NonNull TextView tvQuantity, @NonNull TextView tvSelect, @NonNull TextView tvStock) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.ivAdd = ivAdd;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.ivSub = ivSub;
        this.rvSpec = rvSpec;
        this.tvPrice = tvPrice;
        this.tvQuantity = tvQuantity;
        this.tvSelect = tvSelect;
        this.tvStock = tvStock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attach, for when the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passing parent lets the inflater apply the root's layout attributes, and false keeps the
        // root detached. The optional addView below then attaches it, and throws if parent is null
        // while attachToParent is true.
        View root = inflater.inflate(R.layout.popup_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupBuyBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        // Lookups run in the order btn_buy, iv_add, iv_close, iv_icon, iv_sub, rv_spec, tv_price,
        // tv_quantity, tv_select, tv_stock. If both iv_add and tv_stock are missing, only iv_add
        // is reported, because the search stops at the first miss.
        missingId: {
            id = R.id.btn_buy;
            Button btnBuy = rootView.findViewById(id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_sub;
            ImageView ivSub = rootView.findViewById(id);
            if (ivSub == null) {
                break missingId;
            }

            id = R.id.rv_spec;
            // findViewById is generic, so its result is assigned straight to RecyclerView. A view
            // with this id of another type would fail here with ClassCastException.
            RecyclerView rvSpec = rootView.findViewById(id);
            if (rvSpec == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            TextView tvQuantity = rootView.findViewById(id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView tvSelect = rootView.findViewById(id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.tv_stock;
            TextView tvStock = rootView.findViewById(id);
            if (tvStock == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new PopupBuyBinding((LinearLayout) rootView, btnBuy, ivAdd, ivClose, ivIcon,
                    ivSub, rvSpec, tvPrice, tvQuantity, tvSelect, tvStock);
        }
        // id still holds the value set before the failed lookup, so the message names exactly that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
