/*
 * Binds one goods line of a shipped pickup order inside the nested list built by
 * PickShippedAdatper. Each row shows the name, the spec text in tv_desc, the quantity with x
 * prepended and a rounded thumbnail with a placeholder.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.OrderGoods;
import com.zennevik.life.utils.GlideManager;

/**
 * 自提已发货记录商品适配器
 */

public class PickShippedGoodsAdatper extends BaseQuickAdapter<OrderGoods, BaseViewHolder> {
    public PickShippedGoodsAdatper() {
        super(R.layout.item_pick_shipped_goods);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderGoods item) {
        // Quantity is shown as x followed by goods_num, so 2 becomes x2.
        helper.setText(R.id.tv_name, item.goods_name).
                setText(R.id.tv_desc, item.spec_key_name).
                setText(R.id.tv_quantity, "x"+item.goods_num);

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        GlideManager.loadRoundImg(item.original_img, iv_icon, 7, R.mipmap.ic_placeholder);
    }
}
