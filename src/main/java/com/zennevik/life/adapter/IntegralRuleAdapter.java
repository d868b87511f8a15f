/*
 * Shows each IntegralRule as one item_integral_rule row with its pos, title and desc filled in, in
 * list order. There is no selection, click handling or paging.
 */
package com.zennevik.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.IntegralRule;

import org.jetbrains.annotations.NotNull;

public class IntegralRuleAdapter extends BaseQuickAdapter<IntegralRule, BaseViewHolder> {

    public IntegralRuleAdapter(){
        super(R.layout.item_integral_rule);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, IntegralRule item) {
        holder.setText(R.id.tv_pos, item.pos)
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_desc, item.desc);
    }
}
