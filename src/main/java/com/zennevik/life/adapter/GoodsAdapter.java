/*
 * Binds Goods entries into item_goods rows of a pageable list. Each row shows the name, the shop
 * and market prices with a ￥ prefix, a thumbnail, and the keywords as tags. The market price is
 * drawn struck through so it reads as the old price. Each keyword becomes a view inflated from
 * item_goods_tag and placed in a TagFlowLayout.
 */
package com.zennevik.life.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.Goods;
import com.zennevik.life.utils.GlideManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.jetbrains.annotations.NotNull;

public class GoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> implements LoadMoreModule {

    public GoodsAdapter(){
        super(R.layout.item_goods);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Goods item) {
        holder.setText(R.id.tv_name, item.goods_name)
                .setText(R.id.tv_price, "￥" + item.shop_price)
                .setText(R.id.tv_old_price, "￥" + item.market_price);

        TextView old_price = holder.getView(R.id.tv_old_price);
        // Paint.setFlags replaces all flags at once, so anti-aliasing has to be listed again next
        // to strike-through or the text would lose it.
        old_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        GlideManager.loadRoundImg(item.original_img, ivIcon, 7, R.mipmap.ic_placeholder);
        TagFlowLayout flowTag = holder.getView(R.id.flow_tag);
        // A new TagAdapter is built from item.keywords on each bind, so a recycled row shows only
        // the current goods' tags.
        flowTag.setAdapter(new TagAdapter<String>(item.keywords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating with flowTag as parent but attachToRoot false keeps item_goods_tag's
                // layout params, while TagFlowLayout adds the returned view itself.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_tag, flowTag, false);
                TextView tvTag = view.findViewById(R.id.tv_tag);
                tvTag.setText(s);
                return view;
            }
        });
    }
}
