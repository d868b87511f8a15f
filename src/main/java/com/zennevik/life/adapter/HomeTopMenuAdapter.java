/*
 * Builds the home page's top menu cells from HomeTopMenu items. The icon is set from the drawable
 * resource id in item.icon and the caption from item.title, so no image is fetched over the
 * network.
 */
package com.zennevik.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.HomeTopMenu;

import org.jetbrains.annotations.NotNull;

public class HomeTopMenuAdapter extends BaseQuickAdapter<HomeTopMenu, BaseViewHolder> {

    public HomeTopMenuAdapter(){
        super(R.layout.item_top_menu);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, HomeTopMenu item) {
        holder.setImageResource(R.id.iv_icon, item.icon)
                .setText(R.id.tv_title, item.title);
    }
}
