package com.evrono.capture.ui.common.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Description:
 * Gives every cell of a {@link androidx.recyclerview.widget.GridLayoutManager} with equal-width
 * spans the same spacing, so the gaps between columns and rows all come out equal and the cells
 * stay the same width.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    /**
     * @param spanCount   The number of columns, the same as the layout manager's span count
     * @param spacing     The gap in pixels between cells
     * @param includeEdge Whether the outer edges of the grid get the gap too
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position; it keeps no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;

        // Each cell's left and right insets add up to the same total, so the cells keep equal
        // widths. For example, 2 columns with spacing 8 and edges: column 0 gets 8 left and 4
        // right, column 1 gets 4 left and 8 right.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets space above; every row gets space below.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // Rows after the first get space above, so the gap sits only between rows.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
