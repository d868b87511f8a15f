/*
 * Renders a row of privilege tabs where one position at a time is selected: that tab shows its
 * selIcon and a selected title, and every other tab shows its normalIcon. The first tab starts
 * selected.
 */
package com.zennevik.life.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.VipPrivilegeDetail;

public class VipPrivilegeDetailAdapter extends BaseQuickAdapter<VipPrivilegeDetail, BaseViewHolder> {

    public VipPrivilegeDetailAdapter() {
        super(R.layout.item_vip_privilege_detail_tab);
    }

    /**
     * Index of the selected tab, compared against each holder's adapter position.
     */
    private int selectPos = 0;

    public void setSelectPos(int pos) {
        this.selectPos = pos;
        // Refreshing every row lets the old tab drop its highlight as well as the new one gain it.
        notifyDataSetChanged();
    }

    public int getSelectPos() {
        return selectPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VipPrivilegeDetail item) {
        TextView tvTitle = holder.getView(R.id.tv_name);
        tvTitle.setText(item.name);
        if (holder.getAdapterPosition() == selectPos) {
            holder.setImageResource(R.id.iv_icon, item.selIcon);
            tvTitle.setSelected(true);
        } else {
            holder.setImageResource(R.id.iv_icon, item.normalIcon);
            tvTitle.setSelected(false);
        }
    }
}
