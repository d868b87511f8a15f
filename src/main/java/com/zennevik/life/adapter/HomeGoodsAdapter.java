/*
 * Binds home-page HomeIndex.Goods into item_home_goods rows of a pageable list. Each row shows the
 * name, ￥-prefixed shop and market prices, and a thumbnail loaded through GlideManager. It repeats
 * GoodsAdapter's binding without the keyword tags.
 */
package com.zennevik.life.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.HomeIndex;
import com.zennevik.life.utils.GlideManager;

import org.jetbrains.annotations.NotNull;

public class HomeGoodsAdapter extends BaseQuickAdapter<HomeIndex.Goods, BaseViewHolder> implements LoadMoreModule {

    public HomeGoodsAdapter(){
        super(R.layout.item_home_goods);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, HomeIndex.Goods item) {
        holder.setText(R.id.tv_name, item.goods_name)
                .setText(R.id.tv_price, "￥" + item.shop_price)
                .setText(R.id.tv_old_price, "￥" + item.market_price);
        TextView old_price = holder.getView(R.id.tv_old_price);
        // setFlags overwrites every paint flag, so anti-aliasing is set again together with
        // strike-through, which crosses out the market price as the former price.
        old_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        GlideManager.loadRoundImg(item.original_img, ivIcon, 7, R.mipmap.ic_placeholder);

    }
}
