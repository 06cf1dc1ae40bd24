/*
 * Finds the bottom bar's five icons and five header layouts inside a given view, then attaches one
 * click listener to each header, choosing the set of listeners by the stored "userType"
 * preference. Every listener keeps a reference to this object. On each tap it reads the public
 * fields and writes state, so these fields act as shared mutable state. In every branch the fields
 * are filled before any listener is registered, so setupNavBar must run on the inflated bar before
 * a tap can reach a listener.
 */
package ui.navbar.listeners;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synerio.app.synerio.R;

import app.sps.prefs.GcmSettingPrefs;
import c.m.a.a.theme.LayoutColorHelper;

public class NavBar {

    //Navigation Bar//

    public GcmSettingPrefs userPrefs;

    /**
     * The listeners animate these icons. The settings listeners pulse settingsIcon, and the others
     * pulse the icon of their own tab, except LoginProfileClick, which pulses the calendar icon.
     */
    public ImageView homeIcon;
    public ImageView searchIcon;
    public ImageView cameraIcon;
    public ImageView calendarIcon;
    public ImageView settingsIcon;

    /**
     * cameraHeader only receives a listener. Neither setupNavBar nor any listener here passes it
     * to applyTabColors.
     */
    public LinearLayout homeHeader;
    public LinearLayout searchHeader;
    public LinearLayout cameraHeader;
    public LinearLayout calendarHeader;
    public LinearLayout settingsHeader;
    // "true" once the camera tab was clicked, "false" for the other tabs
    public String state = "false";
    /**
     * Created anew in each branch of setupNavBar and shared by all the listeners for recolouring.
     */
    public LayoutColorHelper headerSelector;
    /**
     * A single Animation loaded from R.anim.pulse, reused by every listener on whichever icon it
     * pulses.
     */
    public Animation pulseAnimation;


    /**
     * Returns null on every path, so all its effect lies in the fields it sets and the listeners
     * it attaches. v must contain each id looked up below: findViewById gives null for a missing
     * id, and the setOnClickListener calls would then throw.
     */
    public View setupNavBar(Context context, View v) {

        userPrefs = new GcmSettingPrefs(context);
        // A missing key yields "", which matches neither "0" nor "1" and so falls to the final
        // else branch.
        final String utype = userPrefs.preferences.getString("userType", "");

        // userType "0" wires UserProfileFeedClick, CompanyFeedClick, CameraTabClick,
        // CalendarTabClick and SettingsTabClick to the home, search, camera, calendar and settings
        // headers.
        if (utype.equals("0")) {

            headerSelector = new LayoutColorHelper(context);
            pulseAnimation = AnimationUtils.loadAnimation(context, R.anim.pulse);

            homeIcon = (ImageView) v.findViewById(R.id.home_img);
            searchIcon = (ImageView) v.findViewById(R.id.search_img);
            cameraIcon = (ImageView) v.findViewById(R.id.camera_img);
            calendarIcon = (ImageView) v.findViewById(R.id.calendar_img);
            settingsIcon = (ImageView) v.findViewById(R.id.setting_img);

            homeHeader = (LinearLayout) v.findViewById(R.id.header_home);
            searchHeader = (LinearLayout) v.findViewById(R.id.header_search);
            cameraHeader = (LinearLayout) v.findViewById(R.id.header_camera);
            calendarHeader = (LinearLayout) v.findViewById(R.id.header_profile);
            settingsHeader = (LinearLayout) v.findViewById(R.id.header_settings);


            // This replaces the header_profile view assigned just above, so the calendar listener
            // and the initial colouring both use header_calendar.
            calendarHeader = (LinearLayout) v.findViewById(R.id.header_calendar);


            // The initial colouring passes the calendar header first with "true", the same flag
            // the camera listeners use, while the state field itself stays "false" until a tap.
            headerSelector.applyTabColors(calendarHeader, searchHeader, homeHeader, settingsHeader, "true");
            homeHeader.setOnClickListener(new UserProfileFeedClick(this, context));
            searchHeader.setOnClickListener(new CompanyFeedClick(this, context));
            cameraHeader.setOnClickListener(new CameraTabClick(this, context));
            calendarHeader.setOnClickListener(new CalendarTabClick(this, context));
            settingsHeader.setOnClickListener(new SettingsTabClick(this, context));
        } else if (utype.equals("1")) {
            headerSelector = new LayoutColorHelper(context);
            pulseAnimation = AnimationUtils.loadAnimation(context, R.anim.pulse);

            homeIcon = (ImageView) v.findViewById(R.id.home_img);
            searchIcon = (ImageView) v.findViewById(R.id.search_img);
            cameraIcon = (ImageView) v.findViewById(R.id.camera_img);
            calendarIcon = (ImageView) v.findViewById(R.id.calendar_img);
            settingsIcon = (ImageView) v.findViewById(R.id.setting_img);

            homeHeader = (LinearLayout) v.findViewById(R.id.header_home);
            searchHeader = (LinearLayout) v.findViewById(R.id.header_search);
            cameraHeader = (LinearLayout) v.findViewById(R.id.header_camera);
            calendarHeader = (LinearLayout) v.findViewById(R.id.header_calendar);
            settingsHeader = (LinearLayout) v.findViewById(R.id.header_settings);


            headerSelector.applyTabColors(calendarHeader, searchHeader, homeHeader, settingsHeader, "true");
            homeHeader.setOnClickListener(new CompanyProfileClick(this, context));
            searchHeader.setOnClickListener(new MyCustomerClick(this, context));
            cameraHeader.setOnClickListener(new CameraPreviewLoginClick(this, context));
            calendarHeader.setOnClickListener(new CompanyCalendarClick(this, context));
            settingsHeader.setOnClickListener(new SettingsTabClick2(this, context));


        } else {

            // Any other userType, including the "" default, wires LoginTabClick,
            // FeedWithoutLoginClick, CameraPreviewHomeClick, LoginProfileClick and
            // SettingsWithoutLoginClick.
            headerSelector = new LayoutColorHelper(context);
            pulseAnimation = AnimationUtils.loadAnimation(context, R.anim.pulse);

            homeIcon = (ImageView) v.findViewById(R.id.home_img);
            searchIcon = (ImageView) v.findViewById(R.id.search_img);
            cameraIcon = (ImageView) v.findViewById(R.id.camera_img);
            calendarIcon = (ImageView) v.findViewById(R.id.calendar_img);
            settingsIcon = (ImageView) v.findViewById(R.id.setting_img);

            homeHeader = (LinearLayout) v.findViewById(R.id.header_home);
            searchHeader = (LinearLayout) v.findViewById(R.id.header_search);
            cameraHeader = (LinearLayout) v.findViewById(R.id.header_camera);
            calendarHeader = (LinearLayout) v.findViewById(R.id.header_profile);
            settingsHeader = (LinearLayout) v.findViewById(R.id.header_settings);


            calendarHeader = (LinearLayout) v.findViewById(R.id.header_calendar);


            headerSelector.applyTabColors(calendarHeader, searchHeader, homeHeader, settingsHeader, "true");
            homeHeader.setOnClickListener(new LoginTabClick(this, context));
            searchHeader.setOnClickListener(new FeedWithoutLoginClick(this, context));
            cameraHeader.setOnClickListener(new CameraPreviewHomeClick(this, context));
            calendarHeader.setOnClickListener(new LoginProfileClick(this, context));
            settingsHeader.setOnClickListener(new SettingsWithoutLoginClick(this, context));

        }


        return null;
    }


}
