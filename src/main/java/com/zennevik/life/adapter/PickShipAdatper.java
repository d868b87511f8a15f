/*
 * Binds goods for self-pickup shipping into item_pick_ship rows. Each row shows the spec and the
 * ordered quantity with labels, a separate pickNum count, a rounded thumbnail and a check mark
 * taken from the item's isCheck flag.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.PickShipGoods;
import com.zennevik.life.utils.GlideManager;

/**
 * 自提发货商品适配器
 */

public class PickShipAdatper extends BaseQuickAdapter<PickShipGoods, BaseViewHolder> {
    public PickShipAdatper() {
        super(R.layout.item_pick_ship);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PickShipGoods item) {
        // tv_goods_quantity shows the ordered goods_num and tv_quantity shows pickNum. The
        // empty-string prefix turns pickNum into a String, so setText shows it as text.
        helper.setText(R.id.tv_name, item.goods_name).
                setText(R.id.tv_spec, "规格:" + item.spec_key_name).
                setText(R.id.tv_goods_quantity, "数量：" + item.goods_num).
                setText(R.id.tv_quantity,  "" + item.pickNum);

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        GlideManager.loadRoundImg(item.original_img, iv_icon, 7, R.mipmap.ic_placeholder);

        //处理勾选状态
        ImageView iv_check = helper.getView(R.id.iv_check);
        // The check state is read from the item on every bind, so changing isCheck and rebinding
        // the row updates the mark.
        iv_check.setSelected(item.isCheck);
    }
}
