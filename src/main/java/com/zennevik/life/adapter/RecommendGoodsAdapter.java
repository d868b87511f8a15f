/*
 * Binds recommended goods into item_recommend_goods rows: a rounded thumbnail, the name, the shop
 * price and a struck-through market price.
 */
package com.zennevik.life.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.RecommendGoods;
import com.zennevik.life.utils.GlideManager;

import java.util.ArrayList;

/**
 * 推荐商品的适配器
 */

public class RecommendGoodsAdapter extends BaseQuickAdapter<RecommendGoods, BaseViewHolder> {
    public RecommendGoodsAdapter() {
        super(R.layout.item_recommend_goods, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecommendGoods item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        GlideManager.loadRoundImg(item.original_img, iv_icon, 7, R.mipmap.ic_placeholder);
        // The old-price text is blank when market_price is null or empty, and otherwise is ￥
        // followed by the price, so 99 becomes ￥99.
        helper.setText(R.id.tv_name, item.goods_name).
                setText(R.id.tv_price, "￥"+item.shop_price).
                setText(R.id.tv_old_price, TextUtils.isEmpty(item.market_price) ? "" : "￥"+item.market_price);

        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing. Doing this
        // on every bind keeps the line on recycled views.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
    }
}
