package com.synerio.app.synerio.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Custom ViewPager implementation with optional paging control.
 * Allows enabling/disabling swipe gestures for page navigation.
 * Useful for scenarios where paging should be controlled programmatically.
 */
public class CustomViewPager extends ViewPager {

    // Flag to enable or disable paging through swipe gestures
    public boolean pagingEnabled = true;

    /**
     * Constructor for programmatic view creation
     */
    public CustomViewPager(Context context) {
        super(context);
    }

    /**
     * Constructor for XML-inflated view creation
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Handle touch events for paging control.
     * Returns false if paging is disabled, preventing swipe gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When paging is off, the short-circuit keeps ViewPager from ever seeing the event, so no
        // drag state builds up.
        return pagingEnabled && super.onTouchEvent(event);
    }

    /**
     * Intercept touch events for paging control.
     * Returns false if paging is disabled, preventing swipe gestures.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false while paging is off lets child views receive touches instead of the
        // pager taking them.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    /**
     * Enable or disable paging through swipe gestures.
     *
     * @param enabled true to enable paging, false to disable it
     */
    public void setPagingEnabled(boolean enabled) {
        // Takes effect from the next touch event.
        this.pagingEnabled = enabled;
    }
}
