package com.framgia.library.calendardayview.data;

import java.util.Calendar;

/**
 * Stand-in for the calendar day view's event type (outside code that no registry serves): when
 * an event starts and ends, its name and its colour.
 */
public interface IEvent {
    Calendar getStartTime();

    Calendar getEndTime();

    String getName();

    int getColor();
}
