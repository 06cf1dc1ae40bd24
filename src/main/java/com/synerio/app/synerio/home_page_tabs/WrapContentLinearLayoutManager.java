/*
 * A LinearLayoutManager built with a fixed orientation argument and no reversal, changed only so
 * that a layout pass survives an index error instead of crashing.
 */
package com.synerio.app.synerio.home_page_tabs;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    protected WrapContentLinearLayoutManager(Context context) {
        // The third argument, false, keeps items in normal, non-reversed order.
        super(context, 0, false);
    }

    // Swallows the IndexOutOfBoundsException that layout can throw when the adapter data changes underneath it.
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        } catch (Throwable e) {
            // Every other error still propagates, so only index errors are hidden.
            throw e;
        }
    }
}
