/*
 * Shows home-page nutrition categories from HomeIndex.Banner entries. ad_name is the caption and
 * ad_code is the image URL passed to GlideManager with a placeholder. The binding matches
 * HomeCookingTypeAdapter except for the item_home_nutrition_type layout.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.HomeIndex;
import com.zennevik.life.utils.GlideManager;

import org.jetbrains.annotations.NotNull;

public class HomeNutritionTypeAdapter extends BaseQuickAdapter<HomeIndex.Banner, BaseViewHolder> {

    public HomeNutritionTypeAdapter(){
        super(R.layout.item_home_nutrition_type);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, HomeIndex.Banner item) {
        holder.setText(R.id.tv_title, item.ad_name);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        GlideManager.loadRoundImg(item.ad_code, ivIcon, 5,  R.mipmap.ic_placeholder);
    }
}
