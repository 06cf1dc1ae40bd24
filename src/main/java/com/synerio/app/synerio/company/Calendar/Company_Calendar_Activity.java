/*
 * Shows a month calendar in a Caldroid fragment and, when a day is tapped, opens
 * Company_Calendar_Day_Activity for that day. onCreate either reattaches this activity as listener
 * to a fragment the fragment manager already holds under the class-name tag, or adds a new
 * fragment set to the current month. onResume runs the offline-state check and header setup again
 * each time the screen returns. Of the listener callbacks, only onSelectDate does any work.
 */
package com.synerio.app.synerio.company.Calendar;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import ui.navbar.listeners.NavBar;
import c.m.a.a.theme.LayoutColorHelper;
import c.m.a.a.offline.OfflineModeHandler;
import app.calendar.listeners.CalendarActivityRefreshClickListener;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Company_Calendar_Activity extends AppCompatActivity implements CaldroidListener {

    public LinearLayout headerCalendar;
    public LayoutColorHelper headerBinder;
    public fontview backButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_layout_sp);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        new OfflineModeHandler().updateOfflineState(this, findViewById(android.R.id.content));
        String selectedDate = "";
        try {
            selectedDate = getIntent().getStringExtra("date");
        } catch (Exception e) {

        }
        setupHeader();
        backButton = (fontview) findViewById(R.id.back_img);
        Typeface fontFamily = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        backButton.setOnClickListener(new CalendarActivityRefreshClickListener(this));

        // The fragment manager recreates the fragment under this tag after a configuration change,
        // but the listener is a plain reference that is not saved with it, so it has to be set
        // again here; adding a second fragment instead would put two calendars in the same
        // container.
        CaldroidFragment restoredFragment = (CaldroidFragment) getSupportFragmentManager()
                .findFragmentByTag(CaldroidFragment.class.getName());
        if (restoredFragment != null) {
            restoredFragment.setCaldroidListener(this);
        } else if (!isFinishing() && getApplicationContext() != null) {
            Calendar mCal = Calendar.getInstance();
            // Create new fragment and transaction
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Calendar.MONTH counts from zero, so one is added to get a month from 1 to 12, e.g. a
            // raw value of 2 becomes 3.
            int month = mCal.get(Calendar.MONTH) + 1;
            int year = mCal.get(Calendar.YEAR);


            // Create new calendar fragment to add
            CaldroidFragment simpleCalendarFragment = new CaldroidFragment();
            simpleCalendarFragment.setCaldroidListener(this);

            Bundle b = new Bundle();
            b.putString("dialogTitle", "");

            b.putInt("month", month);
            b.putInt("year", year);
            simpleCalendarFragment.setArguments(b);
            // Add the calendar fragment
            transaction.add(R.id.simpleCalendarView, simpleCalendarFragment, CaldroidFragment.class.getName());
            transaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        new OfflineModeHandler().updateOfflineState(this, findViewById(android.R.id.content));
        setupHeader();
    }

    @Override
    public void onLongClickDate(Date firstDate, View calendarCell) {

    }

    @Override
    public void onSelectDate(Date date, View calendarCell) {
        if (!isFinishing() && getApplicationContext() != null) {
            // Formats the tapped day as a four-digit year, two-digit month and two-digit day
            // joined by hyphens, which the day screen uses as its title and sends to the server.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Intent in = new Intent(this, Company_Calendar_Day_Activity.class);
            in.putExtra("date", sdf.format(date));
            startActivity(in);
        }
    }

    @Override
    public void onChangeMonth(int newMonth, int newYear) {

    }

    @Override
    public void onCaldroidViewCreated() {

    }

    /**
     * Called from both onCreate and onResume; each call rebinds the nav bar and re-applies the
     * header background, replacing headerBinder with a new helper.
     */
    public final void setupHeader() {
        new NavBar().setupNavBar(this, findViewById(android.R.id.content));
        headerCalendar = (LinearLayout) findViewById(R.id.header_calendar);
        headerBinder = new LayoutColorHelper(this);
        headerBinder.setDefaultBackground(headerCalendar);
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
