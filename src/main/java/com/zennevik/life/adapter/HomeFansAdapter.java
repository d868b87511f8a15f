/*
 * Renders home-page circle posts from HomeIndex.Circle. Each row shows the post text, the author's
 * nickname, a thumbnail, the author's avatar with a default head image, and a horizontal row of
 * hearts. A nested RecyclerView with a HeartAdapter, rebuilt on each bind, draws one heart per
 * star.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.HomeIndex;
import com.zennevik.life.utils.GlideManager;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class HomeFansAdapter extends BaseQuickAdapter<HomeIndex.Circle, BaseViewHolder> {

    public HomeFansAdapter(){
        super(R.layout.item_home_fans, new ArrayList<>());
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, HomeIndex.Circle item) {
        // title and remark are joined with no separator, so "Hi" and "there" show as "Hithere".
        holder.setText(R.id.tv_content, item.title + item.remark)
                .setText(R.id.tv_name, item.nickname);
        ImageView ivHead = holder.getView(R.id.iv_head);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        GlideManager.loadRoundImg(item.thumb, ivIcon, 6, R.mipmap.ic_placeholder);
        GlideManager.loadCircleImg(item.head_pic, ivHead, R.mipmap.default_head);
        RecyclerView recyclerView = holder.getView(R.id.rv_heart);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        List<String> list = new ArrayList<>();
        // For example star 3 adds three empty strings and so three hearts; star 0 or a negative
        // value leaves the row empty.
        for (int i = 0; i < item.star; i++) {
            list.add("");
        }
        recyclerView.setAdapter(new HeartAdapter(list));
    }
}
