/*
 * Wraps either a header title or a child category as one section item for the adapter library.
 */
package com.zennevik.life.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class CategorySection extends JSectionEntity {
    /**
     * Set only by the constructors and never changed afterwards. A header item leaves category
     * null, and a content item leaves header null.
     */
    private boolean isHeader;
    public String header;//标题名称(参数分组名称)
    public Category.ChildCategory category;

    public CategorySection(String header) {
        this.isHeader = true;
        this.header = header;
    }

    public CategorySection(Category.ChildCategory category) {
        this.isHeader = false;
        this.category = category;
    }
    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
