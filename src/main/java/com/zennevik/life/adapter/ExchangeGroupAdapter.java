/*
 * Renders groups of points-exchange goods. Each group row shows its name and remark and hosts a
 * nested three-column grid bound by IntegralExchangeGoodsAdapter. Tapping a cell starts
 * ExchangeGoodsDetailActivity with the intent that actionToActivity builds from that goods'
 * goods_id.
 */
package com.zennevik.life.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.activity.mall.ExchangeGoodsDetailActivity;
import com.zennevik.life.entity.ExchangeGoods;
import com.zennevik.life.entity.ExchangeGoodsList;

import org.jetbrains.annotations.NotNull;

public class ExchangeGroupAdapter extends BaseQuickAdapter<ExchangeGoodsList, BaseViewHolder> {

    public ExchangeGroupAdapter(){
        super(R.layout.item_exchange_group);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ExchangeGoodsList item) {
        holder.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_remark, item.remark);

        RecyclerView recyclerView = holder.getView(R.id.rv_goods);
        // A fresh layout manager, inner adapter and click listener are created on every bind, so a
        // recycled row never keeps the previous group's goods.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        IntegralExchangeGoodsAdapter goodsAdapter = new IntegralExchangeGoodsAdapter();
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setList(item.goodsList);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position comes from the inner adapter, so getItem reads from this group's goodsList,
            // not from the outer list.
            ExchangeGoods goodsItem = goodsAdapter.getItem(position);
            getContext().startActivity(ExchangeGoodsDetailActivity.actionToActivity(getContext(), goodsItem.goods_id));
        });
    }
}
