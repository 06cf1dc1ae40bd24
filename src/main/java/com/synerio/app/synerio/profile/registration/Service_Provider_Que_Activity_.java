/*
 * Sets up the question screen shown before service-provider registration. It picks one of three
 * layouts by screen diagonal, binds two radio buttons, a back icon, a submit area, a question icon
 * and a terms link, and gives each to a listener object built with this activity. The views and
 * flags are public fields, and each listener receives the whole activity, so these fields are what
 * the listeners can reach. The popup starts invisible and the second radio button starts checked.
 */
package com.synerio.app.synerio.profile.registration;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.metrics.ScreenMetrics;
import app.registration.listeners.QuestionCheckedListener;
import app.registration.listeners.QuestionContinueListener;
import app.registration.listeners.QuestionOptionCheckedListener;
import app.registration.listeners.QuestionSubmitListener;
import app.registration.listeners.QuestionToggleListener;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

public class Service_Provider_Que_Activity_  extends AppCompatActivity {


    public RelativeLayout questionIcon;
    public CheckBox agreeToTerms;
    public fontview questionFont;
    public LinearLayout submitLayout,popupLayout;
    public TextView termsOfUse;
    public ScreenMetrics screenMetrics;
    public RadioButton radioButton1,radioButton2;
    public boolean serviceProviderChecked, customerChecked;
    public fontview backImg;
    public int toggleState = 0;
    ArrayList<String> stepStringsList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Entry animation. onPause plays the opposite pair, so leaving reverses the way the screen
        // came in.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        screenMetrics = new ScreenMetrics(Service_Provider_Que_Activity_.this);
        // Diagonal chooses the layout. For example, 7.0 gives the large layout, 10.1 gives the
        // xlarge layout, and 5.5 falls through to the phone layout. Portrait is requested in every
        // branch.
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(this);
        if (screenDiagonal >= 6.5 && screenDiagonal < 9) {
            // 7" tablet
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.service_provider_que_activity_large);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenDiagonal >= 9) {
                // 10" tablet
                setContentView(R.layout.service_provider_que_activity_xlarge);
            } else {
                setContentView(R.layout.service_provider_que_activity);
            }
        }
        radioButton1 = (RadioButton) findViewById(R.id.radio_button1);
        radioButton2 = (RadioButton) findViewById(R.id.radio_button2);
        // The default choice is set before any change listener is attached, so setting it here
        // triggers neither listener.
        radioButton2.setChecked(true);
        radioButton1.setOnCheckedChangeListener(new QuestionCheckedListener(Service_Provider_Que_Activity_.this));
        radioButton2.setOnCheckedChangeListener(new QuestionOptionCheckedListener(Service_Provider_Que_Activity_.this));
        backImg = (fontview) findViewById(R.id.back_img);
        backImg.setOnClickListener(new QuestionSubmitListener(Service_Provider_Que_Activity_.this));
        questionFont = (fontview) findViewById(R.id.question_font);
        submitLayout = (LinearLayout) findViewById(R.id.submit_txt);
        popupLayout = (LinearLayout) findViewById(R.id.service_provider_popup);
        // INVISIBLE keeps the popup's space in the layout, unlike GONE, so showing it later does
        // not shift the other views.
        popupLayout.setVisibility(View.INVISIBLE);
        agreeToTerms = (CheckBox) findViewById(R.id.agree_to_terms);
        termsOfUse = (TextView) findViewById(R.id.terms_of_use);
        // Without LinkMovementMethod, links inside the terms text would not respond to taps.
        termsOfUse.setMovementMethod(LinkMovementMethod.getInstance());
        submitLayout.setOnClickListener(new QuestionContinueListener(Service_Provider_Que_Activity_.this));
        questionIcon = (RelativeLayout) findViewById(R.id.question_icon);
        questionIcon.setOnClickListener(new QuestionToggleListener(Service_Provider_Que_Activity_.this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing animation, the mirror of the pair set in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
