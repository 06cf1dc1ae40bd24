/*
 * Shows one day's appointments on a timeline view and lets the user go back to the month calendar
 * or tap an event. onCreate reads the "date" extra and the stored user id, then, when online,
 * starts LoadDayEventsTask, which sends them to the company calendar appointments URL on a
 * background thread. onPostExecute checks the reply on the main thread, and addEventsFromJson
 * turns each appointment into a CalendarEvent and hands the whole list to the day view.
 * selectedDate, userId, apiClient, events and dayView are shared between the activity and the
 * task, so each must be set before the task uses it.
 */
package com.synerio.app.synerio.company.Calendar;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;

import app.resources2.util.NetworkUtils;
import app.sps.prefs.GcmSettingPrefs;
import ui.navbar.listeners.NavBar;
import app.calendar.listeners.CalendarDayBackClickListener;
import app.calendar.listeners.CalendarDayAddClickListener;
import app.calendar.listeners.CalendarDayCallback;
import app.calendar.listeners.CalendarEvent;
import c.m.a.a.theme.LayoutColorHelper;
import app.metrics.ScreenMetrics;
import c.m.a.a.offline.OfflineModeHandler;
import app.api.ApiClient;
import app.config.ApiUrls;
import com.framgia.library.calendardayview.data.IEvent;
import com.framgia.library.calendardayview.decoration.CdvDecorationDefault;

import com.framgia.library.calendardayview.CalendarDayView;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Company_Calendar_Day_Activity extends AppCompatActivity {
    public String selectedDate;
    public CalendarDayView dayView;
    public ArrayList<IEvent> events = new ArrayList<IEvent>();
    public LinearLayout headerLayout;
    public LayoutColorHelper headerBinder;
    public fontview backButton;
    public ImageView addEventButton;
    public ApiClient apiClient;
    public String successFlag;
    public String userId;
    public GcmSettingPrefs prefsHelper;
    public LoadDayEventsTask loadEventsTask;
    ArrayList<String> items = new ArrayList<String>();

    public ScreenMetrics screenHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenHelper = new ScreenMetrics(this);
        double screenInches = ScreenMetrics.getScreenDiagonal(this);
        // Every size band requests portrait orientation, so the screen stays portrait whatever the
        // measured diagonal.
        if (screenInches >= 6.5 && screenInches < 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (screenInches >= 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.calendar_layout_dayview_sp);

        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        new OfflineModeHandler().updateOfflineState(this, findViewById(android.R.id.content));
        setupHeader();
        prefsHelper = new GcmSettingPrefs(this);
        // Falls back to an empty string when no user id has been stored; the request is still sent
        // with that value.
        userId = prefsHelper.prefs.getString("user_id", "");
        try {
            selectedDate = getIntent().getStringExtra("date");
        } catch (Exception e) {

        }
        // The task starts before dayView and the listeners are set, which works because
        // onPostExecute runs on the main thread and cannot run until onCreate has returned;
        // selectedDate and userId, which doInBackground reads, are already assigned above. When
        // offline, no request is made and the day view stays empty.
        if (NetworkUtils.isOnline(this)) {
            apiClient = new ApiClient();
            loadEventsTask = new LoadDayEventsTask();
            loadEventsTask.execute("");
        } else {
            Toast toast = Toast.makeText(this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT);
            toast.show();
        }
        backButton = (fontview) findViewById(R.id.back_img);
        dayView = (CalendarDayView) findViewById(R.id.dayView);
        // Limits the timeline to the hours 6 through 20 in 24-hour time.
        dayView.setLimitTime(6, 20);
        TextView headerTitle = (TextView) findViewById(R.id.calendar_day_title);
        // Shows the date string exactly as received in the extra.
        headerTitle.setText(selectedDate);
        Typeface fontFamily = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        headerTitle.setTypeface(fontFamily, Typeface.NORMAL);
        headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        backButton.setOnClickListener(new CalendarDayBackClickListener(this));
        addEventButton = (ImageView) findViewById(R.id.calendar_add_event);
        addEventButton.setOnClickListener(new CalendarDayAddClickListener(this));
        CdvDecorationDefault decoration = dayView.getDecoration();
        decoration.setOnEventClickListener(new CalendarDayCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        new OfflineModeHandler().updateOfflineState(this, findViewById(android.R.id.content));
        setupHeader();
    }

    public final void setupHeader() {
        new NavBar().setupNavBar(this, findViewById(android.R.id.content));
        headerLayout = (LinearLayout) findViewById(R.id.header_calendar);
        headerBinder = new LayoutColorHelper(this);
        headerBinder.setDefaultBackground(headerLayout);
    }

    @Override
    public void onBackPressed() {
        // Instead of finishing, back starts a fresh month calendar and passes the current date
        // along; super is not called, so this activity does not finish itself here.
        Intent in = new Intent(this, Company_Calendar_Activity.class);
        in.putExtra("date", selectedDate);
        startActivity(in);
    }

    /**
     * AsyncTask to connect service provider device to server and do operations
     */
    public class LoadDayEventsTask extends AsyncTask<String, Integer, String> {

        public String lastResponse = "";

        @Override
        public String doInBackground(String... params) {
            // Runs off the main thread; the ApiClient call blocks until the server replies, and
            // its string result is kept in lastResponse as well as returned.
            lastResponse = apiClient.getDayEventsFromJson(
                    ApiUrls.companyCalendarApptsUrl,
                    userId,
                    selectedDate);
            return lastResponse;
        }

        @Override
        public void onPostExecute(String response) {

            super.onPostExecute(response);

            // A reply containing "DOCTYPE" is treated as an HTML error page rather than JSON, and
            // only a toast is shown.
            if (response.contains("DOCTYPE")) {//Response is HTML... call failed
                Toast toast = Toast.makeText(Company_Calendar_Day_Activity.this, "Something went wrong", Toast.LENGTH_SHORT);
                toast.show();
            } else {//Response is JSON... call success
                try {
                    JSONObject theObject = new JSONObject(response);
                    if (theObject.has("success")) {
                        successFlag = theObject.getString("success");
                    }
                    // successFlag stays unset when the reply has no "success" key, and
                    // String.valueOf then yields "null", which matches no case. Only "1" loads
                    // events; any other value is ignored without a message.
                    switch (String.valueOf(successFlag)) {
                        case "1":
                            addEventsFromJson(Company_Calendar_Day_Activity.this, theObject);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Reads the "calendar_appt_details" array and appends one event per entry to activity.events;
     * the list is never cleared, so calling this twice shows each appointment twice. A
     * JSONException on any entry stops the loop, keeps the entries already added and skips
     * setEvents, so the view is not updated.
     */
    public static void addEventsFromJson(Company_Calendar_Day_Activity activity, JSONObject from) {
        try {
            JSONArray services = from.getJSONArray("calendar_appt_details");
            for (int j = 0; j < services.length(); j++) {
                JSONObject service = services.getJSONObject(j);
                String str = service + "";
                Long calendarID = Long.valueOf(service.getString("calendarID"));
                String summary = service.getString("title") + " - " + service.getString("description");
                String startHour = service.getString("start_time");
                // Times are split on colons and only the first two parts are used, so "09:15" and
                // "09:15:00" both give hour 9 and minute 15.
                String sh[] = startHour.split(":");
                String startHourStr = sh[0];//hour in 24 hour format eg. 9
                String startMinStr = sh[1];//minute  eg. 15
                int startHourInteger = Integer.valueOf(startHourStr);
                int startMinuteInteger = Integer.valueOf(startMinStr);
                String endHour = service.getString("end_time");
                String eh[] = endHour.split(":");
                String endHourStr = eh[0];//hour in 24 hour format eg. 9
                String endMinStr = eh[1];//minute  eg. 15
                int endHourInteger = Integer.valueOf(endHourStr);
                int endMinuteInteger = Integer.valueOf(endMinStr);
                @ColorInt
                int color = activity.getResources().getColor(R.color.eventColor);
                // Starts from the current moment, so each event lands on today's date with the
                // current seconds and milliseconds, whatever day selectedDate names; only the hour
                // and minute come from the reply.
                Calendar startTime = Calendar.getInstance();
                startTime.set(Calendar.HOUR_OF_DAY, startHourInteger);
                startTime.set(Calendar.MINUTE, startMinuteInteger);
                // Cloning the start keeps the end on the same date, so an end time earlier than
                // the start, e.g. 23:00 to 01:00, gives an end before the start rather than
                // rolling into the next day.
                Calendar endTime = (Calendar) startTime.clone();
                endTime.set(Calendar.HOUR_OF_DAY, endHourInteger);
                endTime.set(Calendar.MINUTE, endMinuteInteger);
                CalendarEvent event = new CalendarEvent(calendarID, startTime, endTime, summary, "", color);
                activity.events.add(event);
            }
            activity.dayView.setEvents(activity.events);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
