/*
 * Fills each withdrawal record row with its amount and its creation time, with the load-more
 * module for paging.
 */
package com.zennevik.life.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.WithdrawRecord;
import com.zennevik.life.utils.DateUtil;

import java.util.Date;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecord, BaseViewHolder> implements LoadMoreModule {

    public WithdrawRecordAdapter() {
        super(R.layout.item_withdraw_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WithdrawRecord item) {
        // create_time holds seconds and is scaled to milliseconds before formatting as
        // year.month.day hour:minute.
        holder.setText(R.id.tv_money, item.money)
                .setText(R.id.tv_time, DateUtil.formatDate(new Date(item.create_time * 1000L), "yyyy.MM.dd HH:mm"));
    }
}
