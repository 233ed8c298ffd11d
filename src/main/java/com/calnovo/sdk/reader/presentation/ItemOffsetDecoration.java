/*
 * Spaces out RecyclerView items by giving every child the same offset on all four sides, taken
 * either as a pixel value or from a dimension resource.
 */
package com.calnovo.sdk.reader.presentation;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An {@link RecyclerView.ItemDecoration} that adds some padding around views the size of an item offset.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;

    public ItemOffsetDecoration(int itemOffset) {
        this.mItemOffset = itemOffset;
    }

    /**
     * getDimensionPixelSize converts the resource to whole pixels for the current display before
     * delegating.
     */
    public ItemOffsetDecoration(Context context,
                                int itemOffsetId) {
        this(context.getResources()
                .getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the base call set. Because neighbours each add the offset, an 8 px
        // offset leaves 16 px between items and 8 px at the list edges.
        outRect.set(mItemOffset,
                mItemOffset,
                mItemOffset,
                mItemOffset);
    }
}
