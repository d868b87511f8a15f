/*
 * Lists points history records in a pageable list, showing each record's description, a signed
 * amount and the change time.
 */
package com.zennevik.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.IntegralExchangeRecord;
import com.zennevik.life.utils.DateUtil;

import org.jetbrains.annotations.NotNull;

import java.util.Date;

public class IntegralExchangeRecordAdapter extends BaseQuickAdapter<IntegralExchangeRecord, BaseViewHolder> implements LoadMoreModule {

    public IntegralExchangeRecordAdapter(){
        super(R.layout.item_integral_exchange_record);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, IntegralExchangeRecord item) {
        holder.setText(R.id.tv_title, item.desc)
                .setText(R.id.tv_integral, (item.type==1?"+":"-") + item.integral)
                .setText(R.id.tv_time, DateUtil.formatDate(new Date(item.change_time*1000L), "yyyy-MM-dd HH:mm"));
    }
}
