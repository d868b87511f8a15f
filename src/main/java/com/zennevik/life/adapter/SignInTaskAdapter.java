/*
 * Binds sign-in tasks into item_signin_task rows. A video task gets a fixed icon, title and ×5
 * count plus an HTML description with a colored amount. Other tasks take their icon, title,
 * integral and description from the item. The status label switches between 已完成 and 去完成 according
 * to isFinish.
 */
package com.zennevik.life.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.SignInTask;

/**
 * 签到任务适配器
 */

public class SignInTaskAdapter extends BaseQuickAdapter<SignInTask, BaseViewHolder> {
    public SignInTaskAdapter() {
        super(R.layout.item_signin_task);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SignInTask item) {
        // The description is built from a prefix string, a colored +0.03 font tag and a suffix
        // string, then parsed by Html.fromHtml so the amount shows in color.
        if (item.isVideos) { //视频任务的特殊处理
            helper.setImageResource(R.id.iv_icon, R.mipmap.signin_task_videos).
                    setText(R.id.tv_title, R.string.signin_task_videos).
                    setText(R.id.tv_integral, "×5").
                    setText(R.id.tv_desc, Html.fromHtml(getContext().getString(R.string.signin_task_videos_desc_pre)
                            + "<font color='#ffbf34'>+0.03</font>" +
                            getContext().getString(R.string.signin_task_videos_desc_suffix)));
        } else {
            // item.icon is passed to setImageResource, so it has to be a drawable resource id.
            helper.setImageResource(R.id.iv_icon, item.icon).
                    setText(R.id.tv_title, item.title).
                    setText(R.id.tv_integral, item.integral).
                    setText(R.id.tv_desc, item.desc);
        }

        TextView tv_status = helper.getView(R.id.tv_status);
        // Both branches set the selected state and the text, so a recycled row never keeps the
        // status of another task.
        if (item.isFinish) {
            tv_status.setSelected(true);
            tv_status.setText("已完成");
        } else {
            tv_status.setSelected(false);
            tv_status.setText("去完成");
        }
    }
}
