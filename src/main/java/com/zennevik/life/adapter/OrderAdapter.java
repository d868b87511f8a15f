/*
 * Shows a pageable list of orders. Each row has the order number, status label, total amount, a
 * nested list of the order's goods, and action views chosen by order_status. The status code
 * drives both getStatus and the visibility checks below, so any new code must be handled in both
 * places.
 */
package com.zennevik.life.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.Order;

import org.jetbrains.annotations.NotNull;

public class OrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> implements LoadMoreModule {

    public OrderAdapter(){
        super(R.layout.item_order);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Order item) {

        holder.setText(R.id.tv_no, item.order_sn)
                .setText(R.id.tv_status, getStatus(item.order_status))
                .setText(R.id.tv_amount, item.total_amount);
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without this check a recycled row would gain one more divider on every bind; the layout
        // manager and adapter are simply replaced each time.
        if (recyclerView.getItemDecorationCount() == 0) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
            recyclerView.addItemDecoration(itemDecoration);
        }
        OrderGoodsAdapter goodsAdapter = new OrderGoodsAdapter();
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setList(item.goods);
        // Suppressing layout after the goods are set stops the inner list from running its own
        // layout and scroll calls.
        recyclerView.suppressLayout(true);

        TextView tvPay = holder.getView(R.id.tv_pay);
        TextView tvRemind = holder.getView(R.id.tv_remind);
        TextView tvExpress = holder.getView(R.id.tv_express);
        TextView tvCancel = holder.getView(R.id.tv_cancel);
        TextView tvReceiver = holder.getView(R.id.tv_receiver);

        // 1-待付款、2-已付款、3-待收货、4-已收货、5-已取消、6-已作废、9-已完成
        tvPay.setVisibility(item.order_status==1 ? View.VISIBLE: View.GONE);
        tvRemind.setVisibility(item.order_status==2 ? View.VISIBLE: View.GONE);
        // tvExpress needs status 3 and a non-null delivery, while tvReceiver needs only status 3,
        // so a status-3 order without delivery shows tvReceiver alone.
        tvExpress.setVisibility(item.order_status==3 && item.delivery != null  ? View.VISIBLE: View.GONE);
        // Status 1 shows tvPay and tvCancel together; statuses 4, 5, 6 and 9, and any unknown
        // code, hide all five views.
        tvCancel.setVisibility(item.order_status==1 ? View.VISIBLE: View.GONE);
        tvReceiver.setVisibility(item.order_status==3 ? View.VISIBLE: View.GONE);
    }


    /**
     * Any code other than 1 to 6 or 9, such as 7, returns an empty label instead of failing.
     */
    private String getStatus(int status){
        switch (status){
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
            case 6:
                return "已作废";
            case 9:
                return "已完成";
            default:
                return "";
        }
    }

}
