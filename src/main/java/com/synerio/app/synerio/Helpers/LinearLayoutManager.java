package com.synerio.app.synerio.Helpers;

import android.view.View;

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
        final int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int orientation = getOrientation();
        // measuring with a non-exact dimension is not supported
        throw new NullPointerException();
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
