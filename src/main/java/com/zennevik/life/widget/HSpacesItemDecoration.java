/*
 * Gives every RecyclerView item a right gap of the given pixel size, and adds a 16 dp left inset
 * to the item at position 0.
 */
package com.zennevik.life.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevik.life.MyApp;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public HSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = 0;
        outRect.right = space;
        outRect.bottom = 0;

        // Only the first item sets left; the others leave it as received, and space is used as raw
        // pixels with no dp conversion.
        if (parent.getChildPosition(view) == 0) {
            outRect.left = AutoSizeUtils.dp2px(MyApp.getInstance(), 16);
        }
    }
}
