/*
 * Binds performance records into a paged list, since LoadMoreModule turns on the adapter's
 * load-more support. Each row shows the user's nickname and circular avatar, the order number
 * behind a label, the money amount and a freeze icon that depends on the record's status.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.Performance;
import com.zennevik.life.utils.GlideManager;

/**
 * 绩效适配器
 */

public class PerformanceAdapter extends BaseQuickAdapter<Performance, BaseViewHolder> implements LoadMoreModule {
    public PerformanceAdapter() {
        super(R.layout.item_performance);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Performance item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        // A record without a user still gets a blank name and the default avatar, which also
        // clears whatever a recycled row showed before.
        if (item.user != null) {
            helper.setText(R.id.tv_name, item.user.nickname);
            GlideManager.loadCircleImg(item.user.head_pic, iv_head, R.mipmap.default_head);
        } else {
            helper.setText(R.id.tv_name, "");
            GlideManager.loadCircleImg(R.mipmap.default_head, iv_head);
        }
        // The order number gets a fixed label in front, and money is shown as given. After this,
        // the freeze icon is made visible only when status is 1 or 2 and is hidden for any other
        // value.
        helper.setText(R.id.tv_order_sn, "订单编号:" + item.order_sn).
                setText(R.id.tv_money, item.money);

        //冻结收益
        helper.setVisible(R.id.iv_freeze, item.status == 1 || item.status == 2);

    }
}
