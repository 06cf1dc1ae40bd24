package com.roomorama.caldroid;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Caldroid's listener (the month calendar is outside code whose served build is made
 * for the old support library, not for AndroidX). An interface here, since the screens implement
 * it: told of a date tapped or long-pressed, a month shown, and the calendar's view made.
 */
public interface CaldroidListener {
    void onSelectDate(Date date, View view);

    void onLongClickDate(Date date, View view);

    void onChangeMonth(int month, int year);

    void onCaldroidViewCreated();
}
