/*
 * Draws one item_heart view per list entry. convert binds nothing, so only the list's length
 * matters. HomeFansAdapter fills it with one empty string per star.
 */
package com.zennevik.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class HeartAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HeartAdapter(@Nullable List<String> data) {
        super(R.layout.item_heart, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item) {

    }
}
