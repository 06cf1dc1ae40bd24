package com.framgia.library.calendardayview.decoration;

import android.content.Context;

import com.framgia.library.calendardayview.EventView;
import com.framgia.library.calendardayview.data.IEvent;

/**
 * Stand-in for the calendar day view's default decoration: makes the view of each event and
 * hands taps on it to the listener set here.
 */
public class CdvDecorationDefault {
    private final Context context;
    private EventView.OnEventClickListener eventClickListener;

    public CdvDecorationDefault(Context context) {
        this.context = context;
    }

    public void setOnEventClickListener(EventView.OnEventClickListener listener) {
        eventClickListener = listener;
    }

    public EventView getEventView(IEvent event) {
        return new EventView(context, event, eventClickListener);
    }
}
