/*
 * Shows the sign-up screen: it inflates its layout, draws the header title in the asset font in
 * bold, and gives the back control a listener built with this activity.
 */
package com.synerio.app.synerio.profile;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.m.a.a.login.SignUpReloadClickListener;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

public class Sign_Up_Activity extends AppCompatActivity {

    public TextView headerTitle;
    public fontview backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_activity);

        // Here the transition is set after setContentView, and onPause plays the reverse pair.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        headerTitle =  findViewById(R.id.header_title);
        backButton = findViewById(R.id.back_img);

        // Throws if the font asset is missing, ending onCreate before the back listener is set.
        Typeface font = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");

        headerTitle.setTypeface(font, Typeface.BOLD);

        backButton.setOnClickListener(new SignUpReloadClickListener(this));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Reverse of the transition pair used in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
