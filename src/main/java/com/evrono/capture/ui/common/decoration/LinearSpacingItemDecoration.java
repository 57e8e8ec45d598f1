package com.evrono.capture.ui.common.decoration;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Description:
 * This class serves as a simple {@link androidx.recyclerview.widget.RecyclerView.ItemDecoration}
 * that adds a standard amount of spacing (around the four borders) between rows of a horizontal or
 * vertical {@link androidx.recyclerview.widget.LinearLayoutManager}.
 */
public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int spacing;

    /**
     * Constructor for the scrollable spacing decorator class
     * @param orientation The direction of scrolling, VERTICAL or HORIZONTAL
     * @param spacing The margin of empty space between rows
     */
    public LinearSpacingItemDecoration(int orientation, int spacing) {
        this.orientation = orientation;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view, RecyclerView parent, RecyclerView.State state) {
        // May be RecyclerView.NO_POSITION (-1) while a view is being removed; that is not 0, so
        // such a view gets no leading space.
        int position = parent.getChildAdapterPosition(view);

        // LinearLayout and RecyclerView use the same HORIZONTAL (0) and VERTICAL (1) values; any
        // other orientation leaves outRect untouched.
        if (orientation == LinearLayout.HORIZONTAL) {
            // Only the first item gets leading space and every item gets trailing space, so gaps
            // are not doubled: spacing 8 gives 8 before the first, 8 between each pair and 8 after
            // the last.
            outRect.left = (position == 0) ? spacing : 0;
            outRect.right = spacing;
            outRect.bottom = spacing;
            outRect.top = spacing;
        } else if (orientation == LinearLayout.VERTICAL) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            outRect.top = (position == 0) ? spacing : 0;
        }
    }
}
