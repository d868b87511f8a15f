/*
 * Binds ExchangeGoods into cells of the nested grid that ExchangeGroupAdapter builds. Each cell
 * shows the goods name, the points cost with the 积分 suffix, and a thumbnail passed to GlideManager
 * with a placeholder. Clicks are wired by ExchangeGroupAdapter, not here.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.ExchangeGoods;
import com.zennevik.life.utils.GlideManager;

import org.jetbrains.annotations.NotNull;

public class IntegralExchangeGoodsAdapter extends BaseQuickAdapter<ExchangeGoods, BaseViewHolder> {

    public IntegralExchangeGoodsAdapter(){
        super(R.layout.item_integral_exchange_goods);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ExchangeGoods item) {
        holder.setText(R.id.tv_name, item.goods_name)
                .setText(R.id.tv_integral, item.integral + "积分");
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        GlideManager.loadRoundImg(item.original_img, ivIcon, 7, R.mipmap.ic_placeholder);
    }
}
