/*
 * Model of one day-view entry: the calendar library reads start, end, color and name through
 * IEvent, and each accessor returns one public field.
 */
package app.calendar.listeners;

import java.util.Calendar;

import com.framgia.library.calendardayview.data.IEvent;

/**
 * Calendar entry exposing start, end, priority and title through the accessors getStartTime,
 * getEndTime, getColor and getName.
 */
public class CalendarEvent implements IEvent {

    /**
     * Identifies the entry; the day view's tap handler sends it as the "calendarID" extra.
     */
    public long timestamp;
    public Calendar startDate;
    public Calendar endDate;
    public String title;
    /**
     * Returned by getColor, so the day view receives it as the event color.
     */
    public int priority;

    /**
     * Leaves every field at its default: null times and title, zero timestamp and priority.
     */
    public CalendarEvent() {

    }

    public CalendarEvent(long timestamp, Calendar startDate, Calendar endDate, String msg, String note, int priority) {
        this.timestamp = timestamp;
        this.startDate = startDate;
        this.endDate = endDate;
        this.title = msg;
        this.priority = priority;
    }

    @Override
    public Calendar getStartTime() {
        return startDate;
    }

    @Override
    public int getColor() {
        return priority;
    }

    @Override
    public Calendar getEndTime() {
        return endDate;
    }

    @Override
    public String getName() {
        return title;
    }

}
