/*
 * Paged list of college entries, each showing a title, remark text and a rounded thumbnail.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.College;
import com.zennevik.life.utils.GlideManager;

//学院列表
public class CollegeAdapter extends BaseQuickAdapter<College, BaseViewHolder> implements LoadMoreModule {

    public CollegeAdapter() {
        super(R.layout.item_college);
    }

    @Override
    protected void convert(BaseViewHolder helper, College college) {
        helper.setText(R.id.tv_title, college.title)
                .setText(R.id.tv_desc, college.remark);
        ImageView iconView = helper.getView(R.id.iv_icon);
        // Corner radius 7 and the shared placeholder, as in the other list rows.
        GlideManager.loadRoundImg(college.thumb, iconView, 7, R.mipmap.ic_placeholder);
    }
}
