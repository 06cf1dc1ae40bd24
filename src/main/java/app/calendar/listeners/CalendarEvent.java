package app.calendar.listeners;

import java.util.Calendar;

import c.k.a.a.l.a_2;

/**
 * Calendar entry exposing start, end, priority and title through the accessors a, d, b and
 * getName.
 */
public class CalendarEvent implements a_2 {

    public long timestamp;
    public Calendar startDate;
    public Calendar endDate;
    public String title;
    public int priority;

    /**
     * Leaves every field null or zero.
     */
    public CalendarEvent() {

    }

    public CalendarEvent(long timestamp, Calendar startDate, Calendar endDate, String msg, String note, int priority) {
        this.timestamp = timestamp;
        this.startDate = startDate;
        this.endDate = endDate;
        // The title is taken from msg.
        this.title = msg;
        this.priority = priority;
    }

    @Override
    public Calendar a() {
        return startDate;
    }

    @Override
    public int b() {
        return priority;
    }

    @Override
    public Calendar d() {
        return endDate;
    }

    @Override
    public String getName() {
        return title;
    }

}
