/*
 * Binds each Card to an item_card row, showing only its balance after a "￥" sign.
 */
package com.zennevik.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.Card;

//我的卡包
public class CardAdapter extends BaseQuickAdapter<Card, BaseViewHolder> {

    public CardAdapter() {
        super(R.layout.item_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, Card card) {
        helper.setText(R.id.tv_balance, "￥" + card.balance);
    }
}
