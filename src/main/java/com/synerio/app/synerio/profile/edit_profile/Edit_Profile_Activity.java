/*
 * Builds the profile editing screen in a single onCreate pass. It sets up a header whose tab areas
 * are tinted through LayoutColorHelper and each given a listener, a back button, and a
 * three-column vertical grid backed by ShareImageAdapter. The grid receives an adapter only when
 * NetworkUtils reports a connection. onPause plays the closing transition that mirrors the opening
 * one.
 */
package com.synerio.app.synerio.profile.edit_profile;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.util.NetworkUtils;

import app.adapter.ShareImageAdapter;
import c.m.a.a.theme.LayoutColorHelper;
import app.ui.listeners.EditProfileDialogListener;
import app.ui.listeners.EditProfileFirstOffListener;
import app.ui.listeners.EditProfileOnListener;
import app.ui.listeners.EditProfileReviewListener;
import app.ui.listeners.EditProfileScrollListener;
import app.ui.listeners.EditProfileSecondOffListener;
import app.ui.listeners.EditProfileSettingsListener;
import app.ui.listeners.EditProfileThirdOffListener;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

public class Edit_Profile_Activity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ShareImageAdapter recyclerAdapter;
    /**
     * Scroll counters start at 0 and isFirstLoad starts true; onCreate leaves them untouched, and
     * the scroll listener is handed the whole activity.
     */
    public int lastVisibleItem, totalItemCount, previousTotal, visibleItemCount;
    public boolean isFirstLoad = true;

    public ImageView homeIcon, searchIcon, profileIcon, cameraIcon, settingIcon;
    public LinearLayout rightIconLayout, homeLayout, profileLayout, cameraLayout, searchLayout, settingsLayout;
    public LayoutColorHelper headerHelper;
    public fontview backButton;
    public Animation pulseAnimation;

    /**
     * Passed unchanged to applyTabColors as its selection argument, held as a string rather than a
     * boolean.
     */
    public String initialSelection = "false";
    public TextView headerTitle;

    public GridLayoutManager gridLayoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile_activity);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        headerHelper = new LayoutColorHelper(Edit_Profile_Activity.this);
        // Loaded once and started only on homeIcon, so the home icon is the one that pulses when
        // the screen opens.
        pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);

        rightIconLayout = (LinearLayout) findViewById(R.id.right_icon);
        rightIconLayout.setOnClickListener(new EditProfileReviewListener(Edit_Profile_Activity.this));

        homeIcon = (ImageView) findViewById(R.id.home_img);
        searchIcon = (ImageView) findViewById(R.id.search_img);
        cameraIcon = (ImageView) findViewById(R.id.camera_img);
        profileIcon = (ImageView) findViewById(R.id.profile_img);
        settingIcon = (ImageView) findViewById(R.id.setting_img);
        homeLayout = (LinearLayout) findViewById(R.id.header_home);
        searchLayout = (LinearLayout) findViewById(R.id.header_search);
        cameraLayout = (LinearLayout) findViewById(R.id.header_camera);
        profileLayout = (LinearLayout) findViewById(R.id.header_profile);
        settingsLayout = (LinearLayout) findViewById(R.id.header_settings);

        // Runs only after the four layouts are looked up, since it receives them directly;
        // cameraLayout is not passed and keeps the colours from its layout file.
        headerHelper.applyTabColors(homeLayout, searchLayout, profileLayout, settingsLayout, initialSelection);
        homeIcon.startAnimation(pulseAnimation);

        homeLayout.setOnClickListener(new EditProfileFirstOffListener(Edit_Profile_Activity.this));
        searchLayout.setOnClickListener(new EditProfileSecondOffListener(Edit_Profile_Activity.this));
        cameraLayout.setOnClickListener(new EditProfileOnListener(Edit_Profile_Activity.this));
        profileLayout.setOnClickListener(new EditProfileThirdOffListener(Edit_Profile_Activity.this));
        settingsLayout.setOnClickListener(new EditProfileSettingsListener(Edit_Profile_Activity.this));

        headerTitle = (TextView) findViewById(R.id.header_title);
        backButton = (fontview) findViewById(R.id.back_img);
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(myTypeface, Typeface.BOLD);
        backButton.setOnClickListener(new EditProfileDialogListener(Edit_Profile_Activity.this));
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.isInEditMode();
        // Span count 3 with orientation 1, the library's VERTICAL value, gives three cells per row
        // that scroll downward.
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setOnScrollListener(new EditProfileScrollListener(Edit_Profile_Activity.this));

        // When isConnected(this) is false, no adapter is set, the grid stays empty and only the toast
        // appears.
        if (NetworkUtils.isConnected(this)) {
            // Five identical placeholder entries: with three columns they fill one full row of
            // three and a second row of two.
            ArrayList<String> images = new ArrayList<String>();
            images.add("one");
            images.add("one");
            images.add("one");
            images.add("one");
            images.add("one");

            recyclerAdapter = new ShareImageAdapter(Edit_Profile_Activity.this, images);
            recyclerView.setAdapter(recyclerAdapter);
        } else {
            Toast.makeText(Edit_Profile_Activity.this, "No internet connection", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Reverse of the transition pair used in onCreate, so closing mirrors opening.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);

    }
}
