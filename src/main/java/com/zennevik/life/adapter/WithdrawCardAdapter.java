/*
 * Shows the user's bank cards as withdrawal choices, each labelled with the bank name and the
 * card's last four characters, with a check mark on the one chosen through setSelectPos.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.BankCard;

public class WithdrawCardAdapter extends BaseQuickAdapter<BankCard, BaseViewHolder> {

    public WithdrawCardAdapter() {
        super(R.layout.item_withdraw_type);
    }

    /**
     * -1 means no card is chosen, so no row matches and every check mark starts cleared.
     */
    public int selectPos = -1;

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int pos) {
        this.selectPos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BankCard item) {
        int len = item.bank_card.length();
        // For card 6222001234 this gives BankName(1234); a number shorter than four characters
        // makes substring throw.
        holder.setText(R.id.tv_card, item.bank_name + "(" + item.bank_card.substring(len - 4, len) + ")");
        ImageView ivCheck = holder.getView(R.id.iv_check);
        ivCheck.setSelected(holder.getAdapterPosition() == selectPos);
    }
}
