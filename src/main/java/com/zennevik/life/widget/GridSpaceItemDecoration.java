/*
 * Computes per-item offsets so a RecyclerView grid gets gaps only between cells. Each position is
 * first mapped to a column and a first-row flag by plain arithmetic. When GridLayoutManager layout
 * params are present, these are replaced by the manager's span index and span group, so varying
 * span sizes are honoured.
 */
package com.zennevik.life.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a grid (or a list with spanCount 1): rowSpacing between rows, columnSpacing between
 * columns, none on the outer edges; each column keeps the same width.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items with no adapter position, such as ones being removed, get no offsets from this
        // decoration.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // This fallback for other layout managers assumes each item takes exactly one span.
        int column = position % spanCount;
        boolean firstRow = position < spanCount;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // Full-width rows (headers, load-more footer) take no column spacing.
            if (spanCount > 1 && lp.getSpanSize() == spanCount) {
                outRect.top = position > 0 ? rowSpacing : 0;
                return;
            }
            column = lp.getSpanIndex();
            firstRow = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup()
                    .getSpanGroupIndex(position, spanCount) == 0;
        }
        // Each cell gives up columnSpacing * (spanCount - 1) / spanCount in total, so all columns
        // shrink equally. With 3 columns and 30 px, columns 0, 1 and 2 get left/right 0/20, 10/10
        // and 20/0, which leaves a 30 px gap between neighbours.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // Spacing goes above every row but the first, so the grid has no outer top or bottom edge.
        if (!firstRow) {
            outRect.top = rowSpacing;
        }
    }
}
