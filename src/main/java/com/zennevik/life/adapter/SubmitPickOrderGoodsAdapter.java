/*
 * Binds pickup-order goods into the same item_submit_order_goods layout that
 * SubmitOrderGoodsAdapter uses, filling the same views.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.SubmitPickOrderGoods;
import com.zennevik.life.utils.GlideManager;

/**
 * 提交订单中商品列表的适配器
 */

public class SubmitPickOrderGoodsAdapter extends BaseQuickAdapter<SubmitPickOrderGoods, BaseViewHolder> {
    public SubmitPickOrderGoodsAdapter() {
        super(R.layout.item_submit_order_goods);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SubmitPickOrderGoods item) {
        // Unlike SubmitOrderGoodsAdapter, tv_desc gets spec_key_name, so the spec text shows under
        // the name. The price gets ￥ and the quantity gets x, so 3 becomes x3.
        helper.setText(R.id.tv_name, item.goods_name).
                setText(R.id.tv_desc, item.spec_key_name).
                setText(R.id.tv_price, "￥"+item.goods_price).
                setText(R.id.tv_quantity, "x" + item.goods_num);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        GlideManager.loadRoundImg(item.original_img, iv_icon, 7, R.mipmap.ic_placeholder);

    }
}
