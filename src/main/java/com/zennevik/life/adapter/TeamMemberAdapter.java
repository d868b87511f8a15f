/*
 * Binds each team member to a list row: a circular avatar, nickname, ID and registration date,
 * plus badges that show only when the member's vip or partner flag equals 1, and an activity
 * marker for members seen within the last three days. Paging works through the load-more module.
 */
package com.zennevik.life.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.TeamMember;
import com.zennevik.life.utils.DateUtil;
import com.zennevik.life.utils.GlideManager;

import java.util.Date;

public class TeamMemberAdapter extends BaseQuickAdapter<TeamMember, BaseViewHolder> implements LoadMoreModule {

    public TeamMemberAdapter() {
        super(R.layout.item_team_member);
    }

    /**
     * Three days in milliseconds: 3 × 24 × 60 × 60 × 1000 = 259,200,000.
     */
    public final long DAY_3 = 3 * 24 * 60 * 60 * 1000L;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TeamMember item) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        GlideManager.loadCircleImg(item.head_pic, ivHead, R.mipmap.default_head);
        holder.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_id, "ID:" + item.user_id)
                .setText(R.id.tv_reg_time, "注册时间:" + DateUtil.formatDate(new Date(item.reg_time * 1000L), "yyyy-MM-dd"));

        ImageView tagStore = holder.getView(R.id.tag_mini_store);
        ImageView tagPartner = holder.getView(R.id.tag_partner);
        ImageView ivActive = holder.getView(R.id.iv_active);

        tagStore.setVisibility(item.is_vip == 1 ? View.VISIBLE : View.GONE);
        tagPartner.setVisibility(item.is_partner == 1 ? View.VISIBLE : View.GONE);
        // last_time is in seconds, so it is scaled to milliseconds first; a member last seen 2
        // days ago gives 172,800,000 ms, not above DAY_3, so the marker stays visible.
        ivActive.setVisibility(System.currentTimeMillis() - item.last_time * 1000L > DAY_3 ? View.GONE : View.VISIBLE);
    }
}
