/*
 * Paged list of balance changes, each row showing a description, a signed amount and the time of
 * the change.
 */
package com.zennevik.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.BalanceRecord;
import com.zennevik.life.utils.DateUtil;

import java.util.Date;

public class BalanceRecordAdapter extends BaseQuickAdapter<BalanceRecord, BaseViewHolder> implements LoadMoreModule {

    public BalanceRecordAdapter() {
        super(R.layout.item_balance_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceRecord balanceRecord) {
        // Type 1 gets "+" and every other type gets "-". change_time is in seconds and is
        // multiplied by 1000L into a long millisecond value, so 1,700,000,000 s becomes
        // 1,700,000,000,000 ms without int overflow.
        helper.setText(R.id.tv_title, balanceRecord.desc)
                .setText(R.id.tv_money, (balanceRecord.type == 1 ? "+" : "-") + balanceRecord.money)
                .setText(R.id.tv_time, DateUtil.formatDate(new Date(balanceRecord.change_time * 1000L), "yyyy-MM-dd HH:mm"));
    }
}
