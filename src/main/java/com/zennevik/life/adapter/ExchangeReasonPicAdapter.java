/*
 * Shows a list of image path strings as thumbnails in item_apply_exchange_pic cells. Each string
 * goes unchanged to GlideManager.loadImg for that cell's iv_pic view, and nothing else is bound
 * per row.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.utils.GlideManager;

import org.jetbrains.annotations.NotNull;

public class ExchangeReasonPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ExchangeReasonPicAdapter(){
        super(R.layout.item_apply_exchange_pic);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item) {
        GlideManager.loadImg(item, (ImageView) holder.getView(R.id.iv_pic));
    }
}
