/*
 * Course catalog list that marks one entry as current. The row whose position equals selectIndex
 * shows the playing icon, a selected state and a bold title, and every other row shows none of
 * these.
 */
package com.zennevik.life.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.CourseDetail;

//课程目录列表
public class CollegeCatalogAdapter extends BaseQuickAdapter<CourseDetail.Catalog, BaseViewHolder> implements LoadMoreModule {

    private int selectIndex = 0;

    public CollegeCatalogAdapter() {
        super(R.layout.item_college_catalog);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Redraws every row so the previously marked entry goes back to normal.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetail.Catalog catalog) {
        TextView titleTextView = helper.getView(R.id.tv_title);
        titleTextView.setText(catalog.title);
        // Both branches set the icon, the selection and the typeface, because a recycled row would
        // otherwise keep these from an earlier item.
        if (helper.getAdapterPosition() == selectIndex) {
            helper.setVisible(R.id.iv_playing, true);
            titleTextView.setSelected(true);
            titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.setVisible(R.id.iv_playing, false);
            titleTextView.setSelected(false);
            titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
