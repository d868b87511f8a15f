package com.zennevik.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.BankCard;

import org.jetbrains.annotations.NotNull;

/**
 * Bound bank cards: bank, holder and card number with only its last four digits shown. tv_del is
 * the delete button the host registers as a child click.
 */
public class BankCardAdapter extends BaseQuickAdapter<BankCard, BaseViewHolder> {

    public BankCardAdapter() {
        super(R.layout.item_bank_card);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BankCard item) {
        String card = item.bank_card;
        String tail = card.length() > 4 ? card.substring(card.length() - 4) : card;
        holder.setText(R.id.tv_bank_name, item.bank_name)
                .setText(R.id.tv_realname, item.realname)
                .setText(R.id.tv_card, "**** **** **** " + tail);
    }
}
