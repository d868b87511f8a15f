/*
 * Shows the values of one spec group as single-choice cells and highlights the value at
 * selectIndex.
 */
package com.zennevik.life.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.SpecItem;

/**
 * 规格子项的适配器
 */

public class SpecItemAdapter extends BaseQuickAdapter<SpecItem, BaseViewHolder> {
    /**
     * -1 means no value is highlighted.
     */
    private int selectIndex = -1;
    public SpecItemAdapter() {
        super(R.layout.item_spec);
    }

    /**
     * Rebinds all rows so only the new index shows as selected. SpecSectionAdapter calls this
     * after setList and again on each click.
     */
    public void updateSelectIndex(int index) {
        this.selectIndex = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpecItem item) {
        TextView tv_spec = helper.getView(R.id.tv_spec);

        tv_spec.setText(item.item);
        tv_spec.setSelected(helper.getAdapterPosition() == selectIndex);
    }
}
