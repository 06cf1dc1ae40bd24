/*
 * Lets a user create or edit one single-day appointment in a company calendar, syncing it with a
 * server through HTTP form posts. onCreate wires the views to listeners, reads the "date" and
 * "calendarID" extras and calls dispatchRequest. dispatchRequest picks one of three AsyncTasks
 * from the public flags update_isRequested and create_isRequested and from whether calendarId is
 * set: fetch an existing appointment into the form, update it, or create a new one. The static
 * helpers take the activity as an argument and read or write its public fields, so validateForm
 * must copy the form text into title, startTime and the other fields before an update or create
 * task posts them. Each task posts in the background, parses a JSON reply on the main thread,
 * dismisses the loading dialog, and when "success" is "1" either fills the form or opens the day
 * view.
 */
package com.synerio.app.synerio.company.Calendar;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.calendar.listeners.CreateDayAltClickListener;
import app.calendar.listeners.CreateDayCancelClickListener;
import app.calendar.listeners.CreateDayCheckChangeListener;
import app.calendar.listeners.CreateDayCloseClickListener;
import app.calendar.listeners.CreateDayConfirmClickListener;
import app.calendar.listeners.CreateDayDeleteClickListener;
import app.calendar.listeners.CreateDayDismissClickListener;
import app.calendar.listeners.CreateDayEndTimeListener;
import app.calendar.listeners.CreateDayLaunchClickListener;
import app.calendar.listeners.CreateDayPrimaryClickListener;
import app.calendar.listeners.CreateDayRefreshClickListener;
import app.calendar.listeners.CreateDaySecondaryClickListener;
import app.calendar.listeners.CreateDayStartTimeListener;
import app.calendar.listeners.CreateDaySaveClickListener;
import app.calendar.listeners.CreateDayActionClickListener;
import app.config.ApiUrls;
import app.metrics.ScreenMetrics;
import app.datepicker.DatePickerFragment;
import app.sps.prefs.GcmSettingPrefs;
import app.ui.dialog.LoadingDialog;
import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DatePickerFragment.OnDateSetListener so the date picker opened by showDatePicker
 * reports back through onDateSet.
 */
public class Company_Calendar_Create_Day_Activity extends AppCompatActivity implements DatePickerFragment.OnDateSetListener {

    /**
     * Views are public because the listener classes and static helpers receive the activity and
     * reach into these fields.
     */
    public LinearLayout dateLayout,startTimeLayout,endTimeLayout,submitLayout,contentLayout;
    public ImageView deleteIcon;
    public TextView headerTitle;
    public fontview backImage;
    public Switch reminderSwitch;
    public AlertDialog dialog;
    public GcmSettingPrefs app_preferences;
    public String userId;
    public LoadingDialog progress;
    public ApiClient apiClient;
    public View view;
    /**
     * Null means a new appointment; a value comes from the "calendarID" extra and makes
     * dispatchRequest fetch, and later update, that appointment.
     */
    public String calendarId;
    public String startTime;
    public EditText titleEdit,descriptionEdit,startDateEdit,startTimeEdit,endTimeEdit;
    /**
     * title through endDate are snapshots of the form taken by validateForm; the background tasks
     * read them, so they must be set before a task starts.
     */
    public String title;
    public String description;
    /**
     * reminder and deleteFlag are sent with string concatenation, so while either field is null
     * the server receives the four-character text "null".
     */
    public String reminder;
    public String endTime;
    public String startDate;
    public String endDate;
    public CreateAppointmentTask create_task;
    /**
     * Set to 1 to make dispatchRequest take the create branch; it is consulted only when
     * update_isRequested is 0 and calendarId is null.
     */
    public int create_isRequested = 0;
    public String createResult;
    public String fetchResult;
    public String updateResult;
    public UpdateAppointmentTask update_task;
    /**
     * Set to 1 by validateForm when calendarId is known, which makes dispatchRequest send an
     * update instead of a fetch.
     */
    public int update_isRequested = 0;
    public FetchAppointmentTask fetch_task;
    /**
     * Sent as "delete_appt" by the update task only; the create task never sends it.
     */
    public String deleteFlag;
    /**
     * Date passed in by the caller; openDayActivity falls back to it when no other date is given.
     */
    public String initialDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
        double diagonal = ScreenMetrics.getScreenDiagonal(this);
        // Every screen size uses portrait orientation
        if ((diagonal > 6.5 && diagonal < 9.0) || diagonal >= 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.company_calendar_create_day_activity);
        app_preferences = new GcmSettingPrefs(this);
        apiClient = new ApiClient();
        progress = new LoadingDialog(this);
        // An empty string stands in for the user id when the preference is missing, and is then
        // posted as-is.
        userId = app_preferences.prefs.getString("user_id", "");
        headerTitle = (TextView)findViewById(R.id.header_title);
        backImage = (fontview)findViewById(R.id.back_img);
        // The font is loaded from the app's assets by file name, so renaming the asset breaks this
        // lookup with an exception at startup.
        Typeface face = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(face, Typeface.BOLD);
        backImage.setOnClickListener(new CreateDayRefreshClickListener(this));
        dateLayout = (LinearLayout)findViewById(R.id.dob_layout);
        startDateEdit = (EditText) findViewById(R.id.cal_startdate_edt);
        startTimeLayout = (LinearLayout)findViewById(R.id.starttime_layout);
        startTimeEdit = (EditText) findViewById(R.id.cal_starttime_edt);
        endTimeLayout = (LinearLayout)findViewById(R.id.endtime_layout);
        endTimeEdit = (EditText) findViewById(R.id.cal_endtime_edt);
        submitLayout = (LinearLayout)findViewById(R.id.submit_txt);
        ImageView informationLayout = (ImageView)findViewById(R.id.information_layout);
        contentLayout = (LinearLayout)findViewById(R.id.contaent_layout);
        deleteIcon = (ImageView)findViewById(R.id.delete_icon);
        // Hidden until dispatchRequest finds a calendarId, so deleting is offered only for an
        // existing appointment.
        deleteIcon.setVisibility(View.GONE);
        contentLayout.setOnClickListener(new CreateDayLaunchClickListener(this));
        reminderSwitch = (Switch)findViewById(R.id.switch_on_off);
        deleteIcon.setOnClickListener(new CreateDayAltClickListener(this));
        dateLayout.setOnClickListener(new CreateDayPrimaryClickListener(this));
        startDateEdit.setOnClickListener(new CreateDaySecondaryClickListener(this));
        startTimeLayout.setOnClickListener(new CreateDayCancelClickListener(this));
        startTimeEdit.setOnClickListener(new CreateDayCloseClickListener(this));
        endTimeLayout.setOnClickListener(new CreateDayDeleteClickListener(this));
        endTimeEdit.setOnClickListener(new CreateDayActionClickListener(this));
        submitLayout.setOnClickListener(new CreateDaySaveClickListener(this));
        TextView infoTxt= (TextView)findViewById(R.id.information_txt);
        TextView serviceProviderTxt= (TextView)findViewById(R.id.ser_pro_txt);
        titleEdit = (EditText)findViewById(R.id.cal_title_edt);
        descriptionEdit = (EditText)findViewById(R.id.cal_description_edt);
        startDateEdit = (EditText) findViewById(R.id.cal_startdate_edt);
        startTimeEdit = (EditText) findViewById(R.id.cal_starttime_edt);
        endTimeEdit = (EditText) findViewById(R.id.cal_endtime_edt);
        reminderSwitch = (Switch) findViewById(R.id.switch_on_off);
        reminderSwitch.setOnCheckedChangeListener(new CreateDayCheckChangeListener(this));
        // A missing "calendarID" extra leaves calendarId null, which selects the new-appointment
        // path; any exception here is swallowed and the form stays empty.
        try{
            Intent i2=getIntent();
            initialDate = i2.getStringExtra("date");
            startDateEdit.setText(initialDate);
            Intent i3=getIntent();
            calendarId= i3.getStringExtra("calendarID");
        }catch(Exception e){

        }

        // On open this fetches when calendarId is set; with no id and both flags at 0 no request
        // is made.
        dispatchRequest();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Opens the date picker on today's date and limits the selectable years to the current year
     * and the five after it.
     */
    public static void showDatePicker(Company_Calendar_Create_Day_Activity activity) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerFragment date =  DatePickerFragment.newInstance(activity, year, month, day, true);
        date.setYearRange(c.get(Calendar.YEAR), c.get(Calendar.YEAR) + 5);
        date.show(activity.getSupportFragmentManager(),"datepicker");
    }

    /**
     * The picker starts at the current time and passes false for 24-hour view, so it shows a
     * 12-hour clock with AM/PM; the chosen time goes to CreateDayStartTimeListener.
     */
    public static void showStartTimePicker(Company_Calendar_Create_Day_Activity activity) {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        TimePickerDialog tpd = new TimePickerDialog(activity, new CreateDayStartTimeListener(activity),hour,minute,false);
        tpd.setTitle("Select Time");
        tpd.show();
    }

    /**
     * Same as showStartTimePicker, except the chosen time goes to CreateDayEndTimeListener.
     */
    public static void showEndTimePicker(Company_Calendar_Create_Day_Activity activity) {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        TimePickerDialog tpd = new TimePickerDialog(activity, new CreateDayEndTimeListener(activity), hour, minute, false);
        tpd.setTitle("Select Time");
        tpd.show();
    }

    /**
     * Builds the delete confirmation dialog and stores both its view and the dialog on the
     * activity's public fields, where other code can reach them later.
     */
    public static void showDeleteDialog(Company_Calendar_Create_Day_Activity activity) {
        AlertDialog.Builder _dbuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        double diagonal = ScreenMetrics.getScreenDiagonal(activity);
        // The condition holds for any diagonal above 6.5, so those screens get the larger layout.
        if ((diagonal > 6.5 && diagonal < 9.0) || diagonal >= 9.0) {
            activity.view = inflater.inflate(R.layout.exit_from_sps_large, null);
        } else {
            activity.view = inflater.inflate(R.layout.exit_from_sps, null);
        }
        _dbuilder.setView(activity.view);
        activity.dialog = _dbuilder.create();
        activity.dialog.setCanceledOnTouchOutside(true);
        activity.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Typeface face = Typeface.createFromAsset(activity.getAssets(),"QTDoghausLight Regular.ttf");
        TextView titleText = (TextView)activity.view.findViewById(R.id.exit_text);
        titleText.setText(activity.getResources().getString(R.string.want_to_delete_appt));
        TextView yes_txt = (TextView) activity.view.findViewById(R.id.yes_txt);
        TextView no_txt = (TextView) activity.view.findViewById(R.id.no_txt);
        TextView title = (TextView)activity.view.findViewById(R.id.title);
        title.setText(activity.getResources().getString(R.string.delete_appt));
        title.setTypeface(face, Typeface.BOLD);
        // Yes and No handling is left to the listener classes, which receive the activity.
        yes_txt.setOnClickListener(new CreateDayConfirmClickListener(activity));
        no_txt.setOnClickListener(new CreateDayDismissClickListener(activity));
        activity.dialog.show();
    }

    /**
     * Checks the required fields in a fixed order and marks only the first empty one, so the user
     * fixes one error per tap; for example, an empty title hides a missing time.
     */
    public static void validateForm(Company_Calendar_Create_Day_Activity activity) {
        activity.title = activity.titleEdit.getText().toString();
        activity.description = activity.descriptionEdit.getText().toString();
        activity.startTime = activity.startTimeEdit.getText().toString();
        activity.endTime = activity.endTimeEdit.getText().toString();
        activity.startDate = activity.startDateEdit.getText().toString();
        // Appointments cover one day, so the end date is copied from the start date field.
        activity.endDate = activity.startDateEdit.getText().toString();
        if (activity.title.equals("")) {
            activity.titleEdit.setError("Required");
        } else if (activity.startDate.equals("")) {
            activity.startDateEdit.setError("Required");
        } else if (activity.startTime.equals("")) {
            activity.startTimeEdit.setError("Required");
        } else if (activity.endTime.equals("")) {
            activity.endTimeEdit.setError("Required");
        } else {
            // With calendarId set this becomes an update; with it null, dispatchRequest creates
            // only if create_isRequested is already 1, because this method does not set that flag.
            if (activity.calendarId != null) {
                activity.update_isRequested = 1;
            }
            activity.dispatchRequest();
        }
    }

    /**
     * The order of the branches matters: an update request wins over a fetch, and a known
     * calendarId without an update request always fetches, so the create branch runs only for new
     * appointments.
     */
    public final void dispatchRequest() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (update_isRequested == 1) {
                progress.show();
                update_task = new UpdateAppointmentTask();
                update_task.execute("");
            } else if (update_isRequested == 0 && calendarId != null) {
                deleteIcon.setVisibility(View.VISIBLE);
                progress.show();
                fetch_task = new FetchAppointmentTask();
                fetch_task.execute("");
            } else if (create_isRequested == 1) {
                progress.show();
                create_task = new CreateAppointmentTask();
                create_task.execute("");
            }
        } else {
            Context context = this;
            Toast toast = Toast.makeText(context,
                    getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * month arrives zero-based, so 1 is added; month 2 and day 7 become "03" and "07", giving
     * year-03-07 in the field, the same year-month-day form the server values use.
     */
    @Override
    public void onDateSet(DatePickerFragment datePickerFragment, int year, int month, int day) {
        String monthVal = String.valueOf(month+1);
        String dayVal;
        if(monthVal.length()==1){
            monthVal = "0"+monthVal;
        }
        dayVal = String.valueOf(day);
        if(dayVal.length()==1){
            dayVal = "0"+dayVal;
        }
        startDateEdit.setText(year + "-" + monthVal + "-" + dayVal);
    }

    /**
     * Fills the form from a fetch reply whose fields sit at the top level of the JSON object; a
     * missing key throws JSONException, which stops filling at that field and leaves the rest as
     * they were.
     */
    public static void populateFields(Company_Calendar_Create_Day_Activity activity, JSONObject object) {
        try {
            activity.titleEdit.setText(object.getString("title"));
            activity.descriptionEdit.setText(object.getString("description"));
            activity.startDateEdit.setText(object.getString("start_date"));
            activity.startTimeEdit.setText(object.getString("start_time"));
            activity.endTimeEdit.setText(object.getString("end_time"));
            // The reminder arrives as a string and is parsed as an integer; the switch is only
            // ever turned on here, never off, so any value other than 1 leaves it unchanged.
            int reminders = Integer.valueOf(object.getString("reminder")).intValue();
            if (reminders == 1) {
                activity.reminderSwitch.setChecked(Boolean.valueOf(true));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the day view for endDate, or for initialDate when endDate is null.
     * addNextIntentWithParentStack also adds the parent activities declared in the manifest, so
     * Back from the day view follows that hierarchy.
     */
    public static void openDayActivity(Company_Calendar_Create_Day_Activity activity, String endDate) {
        if (endDate == null) {
            endDate = activity.initialDate;
        }
        Intent intent_mas = new Intent(activity,Company_Calendar_Day_Activity.class);
        intent_mas.putExtra("date", endDate);
        TaskStackBuilder.create(activity).addNextIntentWithParentStack(intent_mas).startActivities();
    }

    /**
     * Requires a focused view, because the window token is taken from getCurrentFocus;
     * "input_method" is the name of the input method system service.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService("input_method");
        inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Plays the reverse of the transition set in onCreate when the screen goes away.
        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
    }

    /**
     * Sends the edited appointment, including calendarID and the delete flag, to the update
     * endpoint.
     */
    public class UpdateAppointmentTask extends AsyncTask<String, String, String> {
        public String response = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {
            // result stays "" when the request fails before any reading, and holds the lines read
            // so far if reading fails partway through; either way onPostExecute handles it as
            // unparsable JSON.
            String result = "";
            DefaultHttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(ApiUrls.companyCalendarUpdateUrl);
            // Posts the form fields and collects the whole response body
            try {
                ArrayList<NameValuePair> params = new ArrayList<>(10);
                params.add(new BasicNameValuePair("calendarID", "" + calendarId));
                params.add(new BasicNameValuePair("user_id", "" + userId));
                params.add(new BasicNameValuePair("title", "" + title));
                params.add(new BasicNameValuePair("description", "" + description));
                params.add(new BasicNameValuePair("start_time", "" + startTime));
                params.add(new BasicNameValuePair("end_time", "" + endTime));
                params.add(new BasicNameValuePair("start_date", "" + startDate));
                params.add(new BasicNameValuePair("end_date", "" + endDate));
                params.add(new BasicNameValuePair("reminder", "" + reminder));
                params.add(new BasicNameValuePair("delete_appt", "" + deleteFlag));
                try {
                    post.setEntity(new UrlEncodedFormEntity(params));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                InputStream content = client.execute(post).getEntity().getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(content, StandardCharsets.UTF_8));
                result = "";
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without separators, which does not change how the JSON is
                    // parsed.
                    result = result + line;
                }
                reader.close();
                result.equalsIgnoreCase("");
            } catch (ClientProtocolException e) {
            } catch (IOException e) {
                e.getMessage();
            } finally {
                // Runs whether or not the request succeeded, so the client's connections are
                // released each time.
                client.getConnectionManager().shutdown();
            }
            response = result;
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                result.contains("JSONException");
            } catch (Exception e) {
            }
            try {
                // An empty or non-JSON body throws JSONException here, which leads to the error
                // toast below.
                JSONObject jObject = new JSONObject(result);

                jObject.toString();
                // When "success" is absent, updateResult keeps whatever an earlier reply stored in
                // it.
                if (jObject.has("success")) {
                    updateResult = jObject.getString("success");
                }
                // Only the string "1" under "success" counts as success. The day view is opened
                // only on that path; the loading dialog is dismissed on every path.
                if (updateResult.equals("1")) {
                    progress.dialog.dismiss();
                    openDayActivity(Company_Calendar_Create_Day_Activity.this, startDate);
                } else {
                    progress.dialog.dismiss();
                    Toast.makeText(Company_Calendar_Create_Day_Activity.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                progress.dialog.dismiss();
                Toast.makeText(Company_Calendar_Create_Day_Activity.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts a new appointment built from the fields that validateForm filled; unlike the update
     * task it sends no calendarID and no delete flag.
     */
    public class CreateAppointmentTask extends AsyncTask<String, String, String> {
        public String response = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {
            String result = "";
            DefaultHttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(ApiUrls.companyCalendarCreateUrl);
            // Posts the form fields and collects the whole response body
            try {
                ArrayList<NameValuePair> params = new ArrayList<>(10);
                params.add(new BasicNameValuePair("user_id", "" + userId));
                params.add(new BasicNameValuePair("title", "" + title));
                params.add(new BasicNameValuePair("description", "" + description));
                params.add(new BasicNameValuePair("start_time", "" + startTime));
                params.add(new BasicNameValuePair("end_time", "" + endTime));
                params.add(new BasicNameValuePair("start_date", "" + startDate));
                params.add(new BasicNameValuePair("end_date", "" + endDate));
                params.add(new BasicNameValuePair("reminder", "" + reminder));
                try {
                    post.setEntity(new UrlEncodedFormEntity(params));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                InputStream content = client.execute(post).getEntity().getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(content, StandardCharsets.UTF_8));
                result = "";
                String line;
                while ((line = reader.readLine()) != null) {
                    result = result + line;
                }
                reader.close();
                result.equalsIgnoreCase("");
            } catch (ClientProtocolException e) {
            } catch (IOException e) {
                e.getMessage();
            } finally {
                client.getConnectionManager().shutdown();
            }
            response = result;
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                result.contains("JSONException");
            } catch (Exception e) {
            }
            try {
                JSONObject jObject = new JSONObject(result);

                jObject.toString();
                if (jObject.has("success")) {
                    createResult = jObject.getString("success");
                }
                // Only the string "1" counts as success; on that path the whole raw reply is saved
                // under "consumer_info" with a synchronous commit before the day view opens for
                // startDate.
                if (createResult.equals("1")) {
                    app_preferences.editor.putString("consumer_info", result);
                    app_preferences.editor.commit();
                    progress.dialog.dismiss();
                    openDayActivity(Company_Calendar_Create_Day_Activity.this, startDate);
                } else {
                    progress.dialog.dismiss();
                    Toast.makeText(Company_Calendar_Create_Day_Activity.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                progress.dialog.dismiss();
                Toast.makeText(Company_Calendar_Create_Day_Activity.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads an existing appointment so the form can be edited; it sends only the user id and
     * calendarID.
     */
    public class FetchAppointmentTask extends AsyncTask<String, String, String> {
        public String response = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {
            String result = "";
            DefaultHttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(ApiUrls.companyCalendarCreateUrl);
            // Posts the appointment id and collects the whole response body
            try {
                ArrayList<NameValuePair> params = new ArrayList<>(10);
                params.add(new BasicNameValuePair("user_id", "" + userId));
                params.add(new BasicNameValuePair("calendarID", "" + calendarId));
                try {
                    post.setEntity(new UrlEncodedFormEntity(params));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                InputStream content = client.execute(post).getEntity().getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(content, StandardCharsets.UTF_8));
                result = "";
                String line;
                while ((line = reader.readLine()) != null) {
                    result = result + line;
                }
                reader.close();
                result.equalsIgnoreCase("");
            } catch (ClientProtocolException e) {
            } catch (IOException e) {
                e.getMessage();
            } finally {
                client.getConnectionManager().shutdown();
            }
            response = result;
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                result.contains("JSONException");
            } catch (Exception e) {
            }
            try {
                JSONObject jObject = new JSONObject(result);

                jObject.toString();
                if (jObject.has("success")) {
                    fetchResult = jObject.getString("success");
                }
                // On success the same top-level object is passed to populateFields; otherwise the
                // form stays as it was and an error toast is shown.
                if (fetchResult.equals("1")) {
                    populateFields(Company_Calendar_Create_Day_Activity.this, jObject);
                    progress.dialog.dismiss();
                } else {
                    progress.dialog.dismiss();
                    Toast.makeText(Company_Calendar_Create_Day_Activity.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                progress.dialog.dismiss();
                Toast.makeText(Company_Calendar_Create_Day_Activity.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
