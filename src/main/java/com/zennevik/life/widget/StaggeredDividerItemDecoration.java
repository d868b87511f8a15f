package com.zennevik.life.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing for a two-column staggered grid: `spacing` dp on the outer edges and below each item,
 * half of it on each side of the middle gap, so the gap equals the edges.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    /**
     * @param spacing in dp
     */
    public StaggeredDividerItemDecoration(Context context, int spacing) {
        this.spacing = (int) (spacing * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanIndex = position % 2;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (lp.isFullSpan()) {
                return;
            }
            spanIndex = lp.getSpanIndex();
        }
        if (spanIndex == 0) {
            outRect.left = spacing;
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing;
        }
        if (position < 2) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
