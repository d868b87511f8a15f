/*
 * Lists set-meal purchase records, one row per record, showing nickname, mobile number, order
 * number and payment time, with the load-more module for paging.
 */
package com.zennevik.life.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.VipSetMealRecord;

import java.util.ArrayList;

public class VipSetMealRecordAdapter extends BaseQuickAdapter<VipSetMealRecord.Record, BaseViewHolder> implements LoadMoreModule {

    public VipSetMealRecordAdapter() {
        // Supplies an empty, growable ArrayList as the initial data.
        super(R.layout.item_vip_set_meal_record, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, VipSetMealRecord.Record record) {
        // pay_time is shown as given, with no date formatting; mobile and order_sn go into the
        // tv_change and tv_desc views.
        baseViewHolder
                .setText(R.id.tv_name, record.nickname)
                .setText(R.id.tv_change, record.mobile)
                .setText(R.id.tv_desc, record.order_sn)
                .setText(R.id.tv_time, record.pay_time);
    }
}
