/*
 * Maps the scroll position to a row index and back: a scroll of y pixels chooses row round(y /
 * itemHeight) + offset, and choosing row i scrolls to (i - offset) * itemHeight. onScrollChanged
 * keeps selectedIndex in step with the finger, onTouchEvent starts settleCheck when the finger
 * lifts, and settleCheck polls until the scroll stops before it snaps. A selection made before
 * layout is parked in pendingScroll and applied by onLayout. setItems must come after setOffset,
 * because it pads the list with the current offset.
 */
package com.synerio.app.synerio.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker: a column of text rows that scrolls, and the row in the middle band is
 * the choice. offset blank rows stand above the first item and below the last, so every item can
 * reach the middle; the wheel shows offset * 2 + 1 rows. Indexes count those blank rows too, so
 * with offset 1 the first item is index 1. When the choice changes the listener hears its index
 * and text; a released wheel settles on the nearest row.
 */
public class WheelView extends ScrollView {

    /**
     * Called from both setSeletion and scroll changes; the index counts the leading blank rows, so
     * subtract offset to get a position in the caller's own list.
     */
    public abstract static class WheelSelectionListener {
        public abstract void onSelected(int selectedIndex, String item);
    }

    /**
     * With offset 2 the wheel is 5 rows tall and the middle band is its third row.
     */
    public int offset = 1;
    /**
     * Index into items with the blank rows included; both setSeletion and onScrollChanged keep it
     * within [offset, items.size() - offset - 1].
     */
    public int selectedIndex = 1;
    public final List<String> items = new ArrayList<>();
    public WheelSelectionListener listener;
    public LinearLayout rows;
    /**
     * Row height in pixels: 40dp at the density seen at construction, so 120 on a density of 3.
     */
    public final int itemHeight;
    public final Paint bandPaint = new Paint();
    /**
     * Last scroll position seen by settleCheck; -1 forces at least one more poll after a release,
     * since the scroll position never goes below 0 here.
     */
    public int lastScrollY = -1;
    /**
     * Set when a selection arrives before layout; onLayout uses it once and clears it.
     */
    public boolean pendingScroll;

    public final Runnable settleCheck = new Runnable() {
        @Override
        public void run() {
            // A fling goes on after the finger is lifted: snap only once the scroll stands still.
            if (getScrollY() != lastScrollY) {
                // Still moving: remember this position and look again in 50 ms.
                lastScrollY = getScrollY();
                postDelayed(this, 50);
            } else {
                // selectedIndex already follows the nearest row through onScrollChanged, so
                // scrolling to that row is the snap; with offset 1 and index 3 this scrolls to 2 *
                // itemHeight.
                smoothScrollTo(0, (selectedIndex - offset) * itemHeight);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        bandPaint.setColor(Color.GRAY);
        bandPaint.setStrokeWidth(2);
        setVerticalScrollBarEnabled(false);
        // Without overscroll the scroll position stays inside the content, so the index math never
        // sees a negative value.
        setOverScrollMode(OVER_SCROLL_NEVER);
        init();
    }

    /** Starts the wheel empty. */
    public void init() {
        // A ScrollView holds a single child, so the rows live in this one vertical LinearLayout,
        // which replaces any earlier one.
        removeAllViews();
        items.clear();
        rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /** Shows these items, with the first one chosen. */
    public void setItems(List<String> list) {
        items.clear();
        // Blank rows at both ends let the first and last items reach the band: offset 1 and items
        // A, B give "", A, B, "".
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        rows.removeAllViews();
        for (String item : items) {
            TextView row = new TextView(getContext());
            row.setText(item);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            rows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // The first real item; scrolling to 0 below puts it in the band.
        selectedIndex = offset;
        scrollTo(0, 0);
        refreshRows();
        requestLayout();
    }

    /** Turns the wheel to the row at this index (blank rows counted, as the listener hears it). */
    public void setSeletion(int index) {
        // Clamps to the real items: with offset 1 and 3 items (5 rows), 0 becomes 1 and 9 becomes
        // 3.
        selectedIndex = Math.max(offset, Math.min(index, items.size() - offset - 1));
        refreshRows();
        // Before its first layout the wheel has no height to scroll in: it turns once laid out.
        if (isLaidOut() && !isLayoutRequested()) {
            // The scroll reaches onScrollChanged, which finds the index unchanged, so the listener
            // hears this choice only once, from below.
            scrollTo(0, (selectedIndex - offset) * itemHeight);
        } else {
            pendingScroll = true;
        }
        // The bound check matters with offset 0 and no items, where the clamp still yields 0 in an
        // empty list.
        if (listener != null && selectedIndex < items.size()) {
            listener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    public void setOnWheelViewListener(WheelSelectionListener listener) {
        this.listener = listener;
    }

    public void refreshRows() {
        // Only the chosen row is black; blank rows are coloured too but show no text.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((TextView) rows.getChildAt(i)).setTextColor(i == selectedIndex ? Color.BLACK : Color.GRAY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly offset * 2 + 1 rows, whatever the parent offers; the width
        // is left to the parent.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScroll) {
            pendingScroll = false;
            // By now the rows have sizes, so the parked selection can be scrolled to.
            scrollTo(0, (selectedIndex - offset) * itemHeight);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Nearest row: with itemHeight 120 and offset 1, t = 250 gives round(2.08) = 2 and so
        // index 3.
        int index = Math.round((float) t / itemHeight) + offset;
        index = Math.max(offset, Math.min(index, items.size() - offset - 1));
        // Notifies only on a change, so a slow drag within one row reports once.
        if (index != selectedIndex && index < items.size()) {
            selectedIndex = index;
            refreshRows();
            if (listener != null) {
                listener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a release starts settling; a fling keeps scrolling after it, and settleCheck waits
        // that out.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            lastScrollY = -1;
            // Drops a check left over from an earlier release, so only one chain of polls runs.
            removeCallbacks(settleCheck);
            postDelayed(settleCheck, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Two lines mark the middle band; the canvas scrolls with the rows, so add getScrollY().
        float top = getScrollY() + offset * itemHeight;
        canvas.drawLine(0, top, getWidth(), top, bandPaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, bandPaint);
    }
}
