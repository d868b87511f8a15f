/*
 * Fills each team reward row with the record's description, its date and the award prefixed by a
 * plus sign, with paging handled by the load-more module.
 */
package com.zennevik.life.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.TeamAwardRecord;
import com.zennevik.life.utils.DateUtil;

import java.util.Date;

public class TeamRewardAdapter extends BaseQuickAdapter<TeamAwardRecord, BaseViewHolder> implements LoadMoreModule {

    public TeamRewardAdapter() {
        super(R.layout.item_team_reward);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TeamAwardRecord teamAwardRecord) {
        // addtime holds seconds, so it is multiplied by 1000 before becoming a Date; an award of 5
        // shows as +5.
        baseViewHolder.setText(R.id.tv_title, teamAwardRecord.desc)
                .setText(R.id.tv_time, DateUtil.formatDate(new Date(teamAwardRecord.addtime * 1000L), "yyyy-MM-dd"))
                .setText(R.id.tv_award, "+" + teamAwardRecord.award)
        ;
    }
}
