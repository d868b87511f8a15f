/*
 * Binds paged promotion reward records into item_promotion_reward rows: the description, the add
 * date as yyyy-MM-dd and the award with a plus sign.
 */
package com.zennevik.life.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.PromotionAwardRecord;
import com.zennevik.life.utils.DateUtil;

import java.util.Date;

/**
 * 推广奖励适配器
 */

public class PromotionRewardAdapter extends BaseQuickAdapter<PromotionAwardRecord, BaseViewHolder>
        implements LoadMoreModule {
    public PromotionRewardAdapter() {
        super(R.layout.item_promotion_reward);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PromotionAwardRecord item) {
        // addtime is read as seconds and scaled by 1000L into milliseconds for Date, so 86400
        // becomes 86400000, one day after the epoch.
        helper.setText(R.id.tv_title, item.desc).
                setText(R.id.tv_time, DateUtil.formatDate(new Date(item.addtime*1000L), "yyyy-MM-dd")).
                setText(R.id.tv_award, "+" + item.award);
    }
}
