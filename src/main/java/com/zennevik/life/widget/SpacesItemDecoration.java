/*
 * Gives every RecyclerView item the same bottom offset of space pixels and clears the other three
 * sides, so the last item also carries the gap below it.
 */
package com.zennevik.life.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list spacing: every item gets `space` pixels below it.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = 0;
        outRect.top = 0;
        // The value is used as pixels; no dp conversion is done here.
        outRect.bottom = space;
    }
}
