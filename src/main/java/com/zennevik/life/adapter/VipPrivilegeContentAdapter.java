/*
 * Plain list adapter without state: convert writes each String item into tv_content of an
 * item_vip_privilege_content row.
 */
package com.zennevik.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;

import org.jetbrains.annotations.NotNull;

/**
 * One line of a VIP privilege's content per row.
 */
public class VipPrivilegeContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VipPrivilegeContentAdapter() {
        super(R.layout.item_vip_privilege_content);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item) {
        // The item string is shown as is, with no formatting.
        holder.setText(R.id.tv_content, item);
    }
}
