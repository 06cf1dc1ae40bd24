package com.framgia.library.calendardayview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.framgia.library.calendardayview.data.IEvent;

/**
 * Stand-in for the calendar day view's event box: the event's name on its colour; a tap tells
 * the click listener.
 */
public class EventView extends TextView {
    public interface OnEventClickListener {
        void onEventClick(EventView view, IEvent data);
    }

    public final IEvent event;

    public EventView(Context context, final IEvent event, final OnEventClickListener listener) {
        super(context);
        this.event = event;
        setText(event.getName());
        setBackgroundColor(event.getColor());
        setTextColor(Color.WHITE);
        setGravity(Gravity.TOP | Gravity.START);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        if (listener != null) {
            setOnClickListener(v -> listener.onEventClick(EventView.this, event));
        }
    }
}
