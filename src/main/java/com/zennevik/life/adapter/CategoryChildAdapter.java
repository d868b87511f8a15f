/*
 * Sectioned list of child categories. Header rows show a section title and a divider line, and
 * item rows show one child category's name with a circular image. The adapter starts with an empty
 * list, and its data is supplied later.
 */
package com.zennevik.life.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.Category;
import com.zennevik.life.entity.CategorySection;
import com.zennevik.life.utils.GlideManager;

import java.util.ArrayList;

//子分类列表
public class CategoryChildAdapter extends BaseSectionQuickAdapter<CategorySection, BaseViewHolder> {

    public CategoryChildAdapter() {
        super(R.layout.item_category_child_section, R.layout.item_category_child, new ArrayList<>());
    }


    @Override
    protected void convertHeader(BaseViewHolder helper, CategorySection item) {
        View line = helper.getView(R.id.line);
        // Only the header at position 0 hides its divider, so every later section is separated
        // from the one above.
        if (helper.getAdapterPosition() == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_section, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategorySection item) {
        Category.ChildCategory category = item.category;
        helper.setText(R.id.tv_title, category.name);
        ImageView iconView = helper.getView(R.id.iv_icon);
        // Circle-cropped image, with default_head as the placeholder.
        GlideManager.loadCircleImg(category.image, iconView, R.mipmap.default_head);
    }
}
