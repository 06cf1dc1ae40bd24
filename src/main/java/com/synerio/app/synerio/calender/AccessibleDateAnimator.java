/*
 * Makes a view animator announce a date to accessibility services. When its window state changes,
 * it replaces the event's text with the stored date, formatted with weekday, date and year. Other
 * events go through normal dispatch. Set the date with setDateMillis before the event fires.
 */
package com.synerio.app.synerio.calender;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ViewAnimator;

public class AccessibleDateAnimator extends ViewAnimator {
    public long dateMillis;

    public AccessibleDateAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Returning without calling super means child views add no text of their own, so the
        // formatted date is the whole announcement.
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            event.getText().clear();
            String selectedDateUtterance = DateUtils.formatDateTime(getContext(),
                    dateMillis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR
                            | DateUtils.FORMAT_SHOW_WEEKDAY);
            event.getText().add(selectedDateUtterance);
            return true;
        } else {
            return super.dispatchPopulateAccessibilityEvent(event);
        }
    }

    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
    }
}
