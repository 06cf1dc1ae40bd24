package com.synerio.app.synerio.Helpers;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager (horizontal and non-reversed unless its list constructor says otherwise), which
 * measures through the library only when both dimensions are exact.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        boolean widthMeasured = widthMode == View.MeasureSpec.EXACTLY;
        boolean heightMeasured = heightMode == View.MeasureSpec.EXACTLY;
        // Both specs being EXACTLY means the RecyclerView's size is already fixed, so the
        // library's measure pass is used unchanged.
        if (widthMeasured && heightMeasured) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // Otherwise the list wraps its rows: each row is measured without a limit along the list
        // and the list takes their total, within what its parent allows. A row removed but not yet
        // laid out still counts in the state, so only positions the adapter also holds are measured.
        final int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int orientation = getOrientation();
        int width = 0;
        int height = 0;
        for (int i = 0; i < Math.min(state.getItemCount(), getItemCount()); i++) {
            View row = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) row.getLayoutParams();
            if (orientation == VERTICAL) {
                row.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), params.width), unspecified);
            } else {
                row.measure(unspecified, ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), params.height));
            }
            int rowWidth = row.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int rowHeight = row.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            if (orientation == VERTICAL) {
                height += rowHeight;
                width = Math.max(width, rowWidth);
            } else {
                width += rowWidth;
                height = Math.max(height, rowHeight);
            }
            recycler.recycleView(row);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(widthMeasured ? widthSize : widthMode == View.MeasureSpec.AT_MOST ? Math.min(width, widthSize) : width,
                heightMeasured ? heightSize : heightMode == View.MeasureSpec.AT_MOST ? Math.min(height, heightSize) : height);
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
    }

    protected LinearLayoutManager() {
        super(null, HORIZONTAL, false);
    }

    /** A manager for the given list, in the given orientation and order. */
    public LinearLayoutManager(RecyclerView view, int orientation, boolean reverseLayout) {
        super(view.getContext(), orientation, reverseLayout);
    }
}
