/*
 * Lists online service entries from OnlineInfo. ad_name is the label and ad_code is the image
 * loaded into the icon through GlideManager.loadImg, without the corner and placeholder arguments
 * the other adapters pass. The adapter starts with an empty list.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.OnlineInfo;
import com.zennevik.life.utils.GlideManager;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class OnlineServiceAdapter extends BaseQuickAdapter<OnlineInfo.OnLineService, BaseViewHolder> {

    public OnlineServiceAdapter(){
        super(R.layout.item_online_service, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, OnlineInfo.OnLineService item) {
        holder.setText(R.id.tv_name, item.ad_name);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        GlideManager.loadImg(item.ad_code, ivIcon);
    }
}
