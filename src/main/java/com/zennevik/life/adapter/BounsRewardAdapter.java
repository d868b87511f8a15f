/*
 * Paged list of reward payouts, each row showing the payout date, the user's points and the award
 * amount.
 */
package com.zennevik.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.DividendAwardRecord;
import com.zennevik.life.utils.DateUtil;

import java.util.Date;

//奖励发放记录
public class BounsRewardAdapter extends BaseQuickAdapter<DividendAwardRecord, BaseViewHolder> implements LoadMoreModule {

    public BounsRewardAdapter() {
        super(R.layout.item_bonus_reward);
    }

    @Override
    protected void convert(BaseViewHolder helper, DividendAwardRecord dividendAwardRecord) {
        // addtime is in seconds and is scaled to milliseconds in long arithmetic. Only the date is
        // shown, and the award always carries "+".
        helper.setText(R.id.tv_time, DateUtil.formatDate(new Date(dividendAwardRecord.addtime * 1000L), "yyyy-MM-dd"))
                .setText(R.id.tv_user_points, dividendAwardRecord.user_points)
                .setText(R.id.tv_award, "+" + dividendAwardRecord.award);
    }
}
