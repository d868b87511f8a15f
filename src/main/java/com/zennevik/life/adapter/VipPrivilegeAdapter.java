/*
 * Binds each privilege to a row with its title and drawable icon, the same fields
 * VipCardPriviliegeAdapter shows but with the item_vip_privilege layout and the holder's chained
 * setters.
 */
package com.zennevik.life.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.VipPrivilege;

public class VipPrivilegeAdapter extends BaseQuickAdapter<VipPrivilege, BaseViewHolder> {

    public VipPrivilegeAdapter() {
        super(R.layout.item_vip_privilege);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VipPrivilege item) {
        holder.setText(R.id.tv_title, item.title)
                .setImageResource(R.id.iv_icon, item.icon);
    }
}
