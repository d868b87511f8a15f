/*
 * Draws a parcel tracking timeline in which the first row is the highlighted current step: its
 * views are selected and its status text comes from setState, while later rows show a fixed
 * in-transit label. The connector lines are hidden above the first row and below the last, so the
 * timeline has open ends.
 */
package com.zennevik.life.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.ExpressDetail;
import com.zennevik.life.utils.DateUtil;

import java.util.Date;

public class TraceAdapter extends BaseQuickAdapter<ExpressDetail.Trace, BaseViewHolder> {

    public TraceAdapter() {
        super(R.layout.item_trace);
    }

    /**
     * Status text for the first row only; null until setState is called.
     */
    private String state;

    public void setState(String state) {
        this.state = state;
        // Every row is redrawn because the state text lives outside the item list.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExpressDetail.Trace item) {
        int pos = holder.getAdapterPosition();
        // AcceptTime arrives as text in yyyy-MM-dd HH:mm:ss and is split into a month-day label
        // and an hour-minute label.
        Date date = DateUtil.parseDate(item.AcceptTime, "yyyy-MM-dd HH:mm:ss");

        holder.setText(R.id.tv_date, DateUtil.formatDate(date, "MM-dd"))
                .setText(R.id.tv_time, DateUtil.formatDate(date, "HH:mm"));
        View lineTop = holder.getView(R.id.line_top);
        View lineBottom = holder.getView(R.id.line_bottom);
        ImageView dotView = holder.getView(R.id.iv_dot);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvInfo = holder.getView(R.id.tv_info);

        tvStatus.setText(pos == 0 ? state : "运输中");
        tvInfo.setText(item.AcceptStation);
        dotView.setSelected(pos == 0);
        tvDate.setSelected(pos == 0);
        tvTime.setSelected(pos == 0);
        tvStatus.setSelected(pos == 0);
        tvInfo.setSelected(pos == 0);

        lineTop.setVisibility(pos == 0 ? View.INVISIBLE : View.VISIBLE);
        // With three items, row 2 equals size − 1 and hides its bottom line, while rows 0 and 1
        // keep theirs.
        lineBottom.setVisibility(pos == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
