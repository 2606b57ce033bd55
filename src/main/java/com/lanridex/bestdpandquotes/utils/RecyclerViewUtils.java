/*
 * Factories for RecyclerView layout managers and spacing decorations; each decoration turns a
 * dimension resource into pixels once and derives every item's offsets from its adapter position.
 */
package com.lanridex.bestdpandquotes.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    public static GridLayoutManager newGridLayoutManager(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }

    public static LinearLayoutManager newLinearVerticalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Equal spacing between grid cells; includeEdge also puts it around the outer edges.
     */
    public static RecyclerView.ItemDecoration newGridSpacingItemDecoration(Context context, final int spanCount,
                                                                            @DimenRes int spacingRes, final boolean includeEdge) {
        final int spacing = context.getResources().getDimensionPixelSize(spacingRes);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // With spanCount 3, position 4 is column 1.
                int column = position % spanCount;
                // Each column gets its share of the spacing so all cells keep the same width.
                if (includeEdge) {
                    // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and
                    // right 10, 20, 30, so every gap, edge or inner, is 30.
                    outRect.left = spacing - column * spacing / spanCount;
                    outRect.right = (column + 1) * spacing / spanCount;
                    // Only the first row gets a top offset; every row gets a bottom one, giving
                    // one spacing between rows.
                    if (position < spanCount) {
                        outRect.top = spacing;
                    }
                    outRect.bottom = spacing;
                } else {
                    // Same numbers without edges: left 0, 10, 20 and right 20, 10, 0, so inner
                    // gaps stay 30 and outer edges are flush.
                    outRect.left = column * spacing / spanCount;
                    outRect.right = spacing - (column + 1) * spacing / spanCount;
                    // Rows after the first take the gap above them, so the first row has none on
                    // top.
                    if (position >= spanCount) {
                        outRect.top = spacing;
                    }
                }
            }
        };
    }

    /**
     * Spacing between list items; the flags add it before the first and after the last item too.
     */
    public static RecyclerView.ItemDecoration newVerticalSpacingItemDecoration(Context context, @DimenRes int spacingRes,
                                                                                final boolean includeFirst, final boolean includeLast) {
        final int spacing = context.getResources().getDimensionPixelSize(spacingRes);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // The first item gets a top offset only with includeFirst, so the gaps fall
                // between items.
                if (position > 0 || includeFirst) {
                    outRect.top = spacing;
                }
                // With 5 items, only position 4 gets the bottom offset.
                if (includeLast && position == state.getItemCount() - 1) {
                    outRect.bottom = spacing;
                }
            }
        };
    }
}
