/*
 * Lists languages, showing each name and a check mark only where the item's isSelect flag is true.
 * The adapter never changes isSelect, so moving the mark means updating the items and rebinding.
 */
package com.zennevik.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.Language;

import org.jetbrains.annotations.NotNull;

public class LanguageAdapter extends BaseQuickAdapter<Language, BaseViewHolder> {

    public LanguageAdapter(){
        super(R.layout.item_language);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Language item) {
        holder.setText(R.id.tv_language, item.name);
        holder.setVisible(R.id.iv_check, item.isSelect);
    }
}
