/*
 * Binds privilege entries to card-style rows, showing each one's icon and title.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.VipPrivilege;

public class VipCardPriviliegeAdapter extends BaseQuickAdapter<VipPrivilege, BaseViewHolder> {

    public VipCardPriviliegeAdapter() {
        super(R.layout.item_vip_card_priviliage);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VipPrivilege item) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        // icon is a drawable resource id, set directly on the view rather than loaded from a URL.
        ivIcon.setImageResource(item.icon);
        holder.setText(R.id.tv_title, item.title);
    }
}
