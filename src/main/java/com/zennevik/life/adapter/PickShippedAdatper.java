/*
 * Shows paged records of shipped self-pickup orders. Each row gets the order number, the add date
 * as yyyy.MM.dd, a status label from getStatus and a nested vertical list of the order's goods. A
 * new PickShippedGoodsAdatper fills that nested list on each bind.
 */
package com.zennevik.life.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.Order;
import com.zennevik.life.utils.DateUtil;

import java.util.Date;

/**
 * 自提已发货记录适配器
 */

public class PickShippedAdatper extends BaseQuickAdapter<Order, BaseViewHolder> implements LoadMoreModule {
    public PickShippedAdatper() {
        super(R.layout.item_pick_shipped);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Order order) {
        // add_time is treated as seconds. Multiplying by 1000L turns it into milliseconds for Date
        // in long arithmetic, so 1600000000 becomes 1600000000000 without int overflow.
        helper.setText(R.id.tv_no, "订单编号 " + order.order_sn).
                setText(R.id.tv_date, DateUtil.formatDate(new Date(order.add_time*1000L), "yyyy.MM.dd")).
                setText(R.id.tv_status, getStatus(order.order_status));

        //商品列表
        RecyclerView recycler = helper.getView(R.id.recycler);
        // A new layout manager and a new inner adapter are set on every bind, so a recycled row
        // lists only the current order's goods.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        PickShippedGoodsAdatper adatper = new PickShippedGoodsAdatper();
        recycler.setAdapter(adatper);
        adatper.setList(order.goods);

    }

    /**
     * Maps numeric order_status codes to labels. Codes 1 to 6 and 9 have labels, so 9 gives 已完成,
     * while any other code, such as 7 or 8, falls through to an empty string.
     */
    private String getStatus(int order_status) {
        switch (order_status) {
            case 1:
                return "待付款";
            case 2:
                return "已付款";
            case 3:
                return "待收货";
            case 4:
                return "已收货";
            case 5:
                return "已取消";
            case 9:
                return "已完成";
            case 6:
                return "已作废";
            default:
                break;
        }
        return "";
    }
}
