/*
 * Rows for a paged after-sale order list. Each row shows the order number, a status label from
 * getStatus, goods details with a rounded image, and a computed amount. Which action buttons
 * appear depends on the status code.
 */
package com.zennevik.life.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.AfterSaleOrder;
import com.zennevik.life.utils.GlideManager;

import java.math.BigDecimal;

public class AfterSaleOrderAdapter extends BaseQuickAdapter<AfterSaleOrder, BaseViewHolder> implements LoadMoreModule {

    public AfterSaleOrderAdapter() {
        super(R.layout.item_after_sale_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleOrder afterSaleOrder) {
        helper.setText(R.id.tv_no, afterSaleOrder.order_sn)
                .setText(R.id.tv_status, getStatus(afterSaleOrder.status))
                .setText(R.id.tv_amount, "" + new BigDecimal(afterSaleOrder.goods.goods_price).multiply(new BigDecimal(afterSaleOrder.goods_num)) + "")
                .setText(R.id.tv_name, afterSaleOrder.goods.goods_name)
                .setText(R.id.tv_spec, afterSaleOrder.goods.spec_key_name)
                .setText(R.id.tv_price, "￥" + afterSaleOrder.goods.goods_price)
                .setText(R.id.tv_quantity, "x" + afterSaleOrder.goods.goods_num);
        ImageView iconView = helper.getView(R.id.iv_icon);
        GlideManager.loadRoundImg(afterSaleOrder.goods.original_img, iconView, 7f, R.mipmap.ic_placeholder);
        TextView cancelTextView = helper.getView(R.id.tv_cancel);
        TextView delTextView = helper.getView(R.id.tv_del);
        TextView comfirmTextView = helper.getView(R.id.tv_comfirm);
        // Cancel shows for status 0 or 3, delete for 1, 2 or 9, and confirm only for 5. Status 4
        // shows no button.
        cancelTextView.setVisibility(afterSaleOrder.status == 0 || afterSaleOrder.status == 3 ? View.VISIBLE : View.GONE);
        delTextView.setVisibility(afterSaleOrder.status == 1 || afterSaleOrder.status == 2 || afterSaleOrder.status == 9 ? View.VISIBLE : View.GONE);
        comfirmTextView.setVisibility(afterSaleOrder.status == 5 ? View.VISIBLE : View.GONE);
    }

    /**
     * Codes that are not listed, such as 6, 7 or 8, give an empty string, so the status label is
     * blank.
     */
    private String getStatus(int status) {
        String value = "";
        switch (status) {
            case 0:
                value = "申请中";
                break;
            case 1:
                value = "用户取消";
                break;
            case 2:
                value = "不同意";
                break;
            case 3:
                value = "通过";
                break;
            case 4:
                value = "已提交";
                break;
            case 5:
                value = "已发货";
                break;
            case 9:
                value = "换货完成";
                break;
        }
        return value;
    }
}
