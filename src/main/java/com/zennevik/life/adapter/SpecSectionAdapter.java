/*
 * Lays out the spec groups of a product. Each row shows a group name and a three-column grid of
 * its values, backed by a new SpecItemAdapter. The chosen value index is kept in each Spec's
 * selectPos: it seeds the inner highlight on bind and is updated on click. The CallBack then tells
 * the owner that a choice changed.
 */
package com.zennevik.life.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.Spec;
import com.zennevik.life.widget.GridSpaceItemDecoration;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 商品规格的适配器
 */

public class SpecSectionAdapter extends BaseQuickAdapter<Spec, BaseViewHolder> {

    /**
     * Implemented by the owner, which is notified after a spec value is picked and stored.
     */
    public interface CallBack {
        void notifyChanged(); //通知改变
    }

    private CallBack callBack;

    public SpecSectionAdapter(CallBack callBack) {
        super(R.layout.item_spec_section);
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Spec item) {
        helper.setText(R.id.tv_section, item.name);

        RecyclerView recyclerView = helper.getView(R.id.rv_spec);
        // The grid layout and the spacing decoration both use this value, so their column counts
        // agree.
        int spanCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);

        SpecItemAdapter adapter = new SpecItemAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setList(item.spec_item);
        // Called after setList, so the stored choice is highlighted once the values are in place.
        adapter.updateSelectIndex(item.selectPos);

        //设置分割线
        int spacing = AutoSizeUtils.dp2px(getContext(), 15);
        int line_spacing = AutoSizeUtils.dp2px(getContext(), 10);
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(spanCount, line_spacing, spacing);
        // Rows are recycled, so this check stops a second decoration, and doubled spacing, from
        // being added when a row is bound again.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }

        //添加点击事件
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.updateSelectIndex(position);
            // The chosen position is written back to the Spec only when a callback is present.
            // Without one, only the inner highlight changes.
            if (callBack != null) {
                item.selectPos = position;
                callBack.notifyChanged();
            }
        });
    }
}
