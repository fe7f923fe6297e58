package vn.pridavex.newsinlevels.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.bc;
import android.support.v7.widget.cq;
import android.support.v7.widget.ct;
import android.support.v7.widget.de;
import android.view.View;

/**
 * Gives items an outer spacing on edges and half spacing between columns, plus top spacing on the
 * first row.
 */
public class SpacingItemDecoration extends cq {
    private int spacing;
    private int spanCount;

    private int firstRowStart = -1;

    public SpacingItemDecoration(int spacing) {
        // One span behaves as a plain list.
        this(spacing, 1);
    }

    public SpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, de state) {
        ct layoutParams = (ct) view.getLayoutParams();
        int position = layoutParams.e();

        int spanSize = 1;
        int spanIndex = 0;
        if (layoutParams instanceof bc) {
            bc gridLayoutParams = (bc) layoutParams;
            spanSize = gridLayoutParams.b();
            spanIndex = gridLayoutParams.a();
        } else {
            // Without grid layout params, derive the span index from the position.
            spanIndex = position % spanCount;
        }

        // Invalid span data: the offsets are left unchanged.
        if (spanSize < 1 || spanIndex < 0) {
            return;
        }

        // A full-width item gets both the left and right spacing.
        if (spanSize == spanCount) {

            outRect.left = spacing;
            outRect.right = spacing;

        } else {
            // Handle the first and last spans
            if (spanIndex == 0) {
                outRect.left = spacing;
            }
            if (spanIndex + spanSize == spanCount) {
                outRect.right = spacing;
            }

            // Fill the remaining left and right padding with half-spacing.
            if (outRect.left == 0) {
                outRect.left = spacing / 2;
            }
            if (outRect.right == 0) {
                outRect.right = spacing / 2;
            }
        }

        // Set the top padding for the first line of items.
        if (position < spanCount && spanSize <= spanCount) {
            // firstRowStart is shared across all calls, so it is fixed by the first item found to
            // close the first row.
            if (firstRowStart < 0) {
                // Remember the position at which the first row is completed.
                firstRowStart = spanIndex + spanSize == spanCount ? position : firstRowStart;
                outRect.top = spacing;
            } else if (position <= firstRowStart) {
                outRect.top = spacing;
            }
        }

        // All children get bottom padding.
        outRect.bottom = spacing;
    }
}
