/*
 * List of parent categories with one highlighted row. selectIndex holds the highlighted position,
 * and convert marks the row at that position as selected.
 */
package com.zennevik.life.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.Category;

//父分类列表
public class CategoryParentAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    /**
     * Starts at 0, so the first parent is highlighted before any tap.
     */
    private int selectIndex = 0;


    public CategoryParentAdapter() {
        super(R.layout.item_category_parent);
    }

    @Override
    protected void convert(BaseViewHolder helper, Category category) {
        int adapterPosition = helper.getAdapterPosition();
        TextView parentNameView = helper.getView(R.id.tv_parent);
        parentNameView.setText(category.name);
        parentNameView.setSelected(adapterPosition == selectIndex);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * The full refresh redraws both the old and the new highlighted rows. An index outside the
     * list highlights nothing.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }
}
