/*
 * Binds order goods into item_order_goods rows: name, spec text, price with ￥ prepended, quantity
 * with x prepended and a rounded thumbnail with a placeholder. A flag shared by the whole adapter,
 * set through setShowExchangeBtn, works with each item's is_send value to decide whether that
 * row's exchange button shows.
 */
package com.zennevik.life.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.OrderGoods;
import com.zennevik.life.utils.GlideManager;

/**
 * 订单商品适配器
 */

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderGoods, BaseViewHolder> {
    /**
     * Off by default, so no row shows the exchange button until a caller turns it on.
     */
    private boolean showExchangeBtn = false;

    public OrderGoodsAdapter() {
        super(R.layout.item_order_goods);
    }

    /**
     * Rebinds every row, because convert reads this flag each time a row is bound.
     */
    public void setShowExchangeBtn(boolean showExchangeBtn) {
        this.showExchangeBtn = showExchangeBtn;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderGoods item) {
        helper.setText(R.id.tv_name, item.goods_name).
                setText(R.id.tv_spec, item.spec_key_name).
                setText(R.id.tv_price, "￥" + item.goods_price).
                setText(R.id.tv_quantity, "x" + item.goods_num);

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        GlideManager.loadRoundImg(item.original_img, iv_icon, 7, R.mipmap.ic_placeholder);

        //处理兑换按钮的显示
        TextView tv_exchange = helper.getView(R.id.tv_exchange);
        // Both conditions must hold: the flag is on and is_send equals 1. The else branch hides
        // the button outright, so a recycled view that showed it before does not keep it.
        if (showExchangeBtn && item.is_send == 1) {
            tv_exchange.setVisibility(View.VISIBLE);
        } else {
            tv_exchange.setVisibility(View.GONE);
        }

    }
}
