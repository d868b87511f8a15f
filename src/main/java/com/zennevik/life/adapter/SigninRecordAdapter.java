/*
 * Shows a run of sign-in days, one row per day, each with its integral value and a day label. Days
 * already signed are drawn selected.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.SignInRecord;

/**
 * 签到记录的适配器
 */

public class SigninRecordAdapter extends BaseQuickAdapter<SignInRecord, BaseViewHolder> {
    public SigninRecordAdapter() {
        super(R.layout.item_signin_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SignInRecord item) {
        TextView tv_integral = helper.getView(R.id.tv_integral);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_day = helper.getView(R.id.tv_day);

        tv_integral.setText(item.integral);
        // The day number comes from the row position, not from the item. Position 0 reads 1 plus
        // the day suffix, so the list order must match the day order.
        tv_day.setText((helper.getAdapterPosition()+1) + getContext().getString(R.string.signin_day_suffix));

        // The icon and the day label share the isSign selected state.
        iv_icon.setSelected(item.isSign);
        tv_day.setSelected(item.isSign);
    }
}
