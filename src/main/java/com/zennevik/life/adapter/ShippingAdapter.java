/*
 * Shows shipping options as a single-choice list, with the check mark on the row at selectPos.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.Shipping;

/**
 * 配送适配器
 */

public class ShippingAdapter extends BaseQuickAdapter<Shipping, BaseViewHolder> {
    /**
     * -1 means no option is chosen. Because the field is public, assigning it directly skips the
     * rebind that setSelectPos performs.
     */
    public int selectPos = -1; //选中的位置

    public ShippingAdapter() {
        super(R.layout.item_shipping);
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Rebinds all rows so the check mark moves to the new position.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Shipping item) {
        helper.setText(R.id.tv_shipping, item.shipping_name);
        ImageView iv_check = helper.getView(R.id.iv_check);
        iv_check.setSelected(helper.getAdapterPosition() == selectPos);
    }
}
