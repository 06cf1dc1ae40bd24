package com.framgia.library.calendardayview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.framgia.library.calendardayview.data.IEvent;
import com.framgia.library.calendardayview.decoration.CdvDecorationDefault;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the calendar day view (outside code that no registry serves): a small working
 * view of one day, an hour a row between the limit hours, with each event as a box from its
 * start to its end time. Events that overlap share the width side by side.
 */
public class CalendarDayView extends FrameLayout {
    private final float density = getResources().getDisplayMetrics().density;
    private final int hourHeight = (int) (60 * density);
    private final int labelWidth = (int) (48 * density);
    private final Paint linePaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CdvDecorationDefault decoration;
    private final List<IEvent> events = new ArrayList<>();
    private int startHour = 0;
    private int endHour = 24;

    public CalendarDayView(Context context) {
        this(context, null);
    }

    public CalendarDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        decoration = new CdvDecorationDefault(context);
        setWillNotDraw(false);
        linePaint.setColor(Color.LTGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
    }

    public void setLimitTime(int startHour, int endHour) {
        if (startHour >= endHour) {
            throw new IllegalArgumentException("start hour must be before end hour");
        }
        this.startHour = startHour;
        this.endHour = endHour;
        refresh();
    }

    public void setEvents(List<? extends IEvent> events) {
        this.events.clear();
        this.events.addAll(events);
        refresh();
    }

    public CdvDecorationDefault getDecoration() {
        return decoration;
    }

    private int minutesFromStart(Calendar time) {
        int minutes = (time.get(Calendar.HOUR_OF_DAY) - startHour) * 60 + time.get(Calendar.MINUTE);
        return Math.max(0, Math.min(minutes, (endHour - startHour) * 60));
    }

    private void refresh() {
        removeAllViews();
        // Each event goes into the first column where it overlaps nothing.
        List<List<IEvent>> columns = new ArrayList<>();
        List<Integer> columnOf = new ArrayList<>();
        for (IEvent event : events) {
            int column = 0;
            while (column < columns.size() && overlapsAny(event, columns.get(column))) {
                column++;
            }
            if (column == columns.size()) {
                columns.add(new ArrayList<>());
            }
            columns.get(column).add(event);
            columnOf.add(column);
        }
        int count = Math.max(1, columns.size());
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int columnWidth = (width - labelWidth) / count;
        for (int i = 0; i < events.size(); i++) {
            IEvent event = events.get(i);
            int top = minutesFromStart(event.getStartTime()) * hourHeight / 60;
            int bottom = minutesFromStart(event.getEndTime()) * hourHeight / 60;
            LayoutParams params = new LayoutParams(columnWidth, Math.max(bottom - top, hourHeight / 4));
            params.topMargin = top;
            params.leftMargin = labelWidth + columnOf.get(i) * columnWidth;
            addView(decoration.getEventView(event), params);
        }
        requestLayout();
        invalidate();
    }

    private boolean overlapsAny(IEvent event, List<IEvent> column) {
        for (IEvent other : column) {
            if (event.getStartTime().before(other.getEndTime()) && other.getStartTime().before(event.getEndTime())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && !events.isEmpty()) {
            post(this::refresh);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((endHour - startHour) * hourHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int hour = startHour; hour <= endHour; hour++) {
            float y = (hour - startHour) * hourHeight;
            canvas.drawLine(labelWidth, y, getWidth(), y, linePaint);
            canvas.drawText(hour + ":00", 4 * density, y + textPaint.getTextSize(), textPaint);
        }
    }
}
