/*
 * Binds Course entries into item_course rows of a BaseQuickAdapter list, and implements
 * LoadMoreModule so the hosting list can page in further courses. Each bind sets the title and
 * remark text, then hands the thumbnail URL and a placeholder resource to GlideManager.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.Course;
import com.zennevik.life.utils.GlideManager;

import org.jetbrains.annotations.NotNull;

public class CourseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> implements LoadMoreModule {

    public CourseAdapter(){
        super(R.layout.item_course);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Course item) {
        holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_desc, item.remark);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        GlideManager.loadRoundImg(item.thumb, ivIcon, 7, R.mipmap.ic_placeholder);
    }
}
