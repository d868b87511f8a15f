/*
 * Binds paged reward records into item_play_reward rows: the description, the change date as
 * yyyy-MM-dd and the money amount with a plus sign.
 */
package com.zennevik.life.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.PlayAwardRecord;
import com.zennevik.life.utils.DateUtil;

import java.util.Date;

/**
 * 顽影收益适配器
 */

public class PlayRewardAdapter extends BaseQuickAdapter<PlayAwardRecord, BaseViewHolder> implements LoadMoreModule {
    public PlayRewardAdapter() {
        super(R.layout.item_play_reward);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlayAwardRecord item) {
        // change_time is scaled by 1000L because Date takes milliseconds. The plus sign is always
        // put in front of money, whatever its value.
        helper.setText(R.id.tv_title, item.desc).
                setText(R.id.tv_time, DateUtil.formatDate(new Date(item.change_time*1000L), "yyyy-MM-dd")).
                setText(R.id.tv_award, "+" + item.money);
    }
}
