/*
 * Shows poster category names as single-choice labels and marks the label at currentPos as
 * selected.
 */
package com.zennevik.life.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;

import java.util.ArrayList;

/**
 * 海报分类适配器
 */

public class PosterCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first category is highlighted before any choice is made.
     */
    private int currentPos = 0;

    public PosterCategoryAdapter() {
        super(R.layout.item_poster_category, new ArrayList<>());
    }

    /**
     * Rebinds all rows, so the old highlight clears and the new one shows.
     */
    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        notifyDataSetChanged();
    }

    public int getCurrentPos() {
        return currentPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tv_category = helper.getView(R.id.tv_category);
        tv_category.setText(item);
        // A row is selected only when its adapter position equals currentPos.
        tv_category.setSelected(helper.getAdapterPosition() == currentPos);
    }
}
