/*
 * Sets up a two-option question screen: it picks a layout by screen diagonal, locks portrait,
 * starts with the second radio button checked and the popup hidden, and attaches one listener
 * object to each control. Each listener is built with this activity, so the public fields are the
 * state the listeners and the activity can share. onPause swaps in the opposite pair of transition
 * animations to the one onCreate sets.
 */
package com.synerio.app.synerio.create_serviceprovider_by_consumer;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import c.m.a.a.listeners.ConsumerFlagCheckListener;
import c.m.a.a.listeners.NextStepClickListener;
import c.m.a.a.listeners.ProviderFlagCheckListener;
import c.m.a.a.listeners.QuesSubmitClickListener;
import c.m.a.a.listeners.ToggleAnswerClickListener;

import app.metrics.ScreenMetrics;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

public class Create_Service_Provider_Ques_Activity extends AppCompatActivity {

	/**
	 * Kept public so the listener objects, which hold this activity rather than the views, can
	 * reach the views and flags through it.
	 */
	public fontview backButton, questionText;
	public RadioButton radioButton1, radioButton2;
	public LinearLayout submitLayout;
	public RelativeLayout questionIconLayout;
	public LinearLayout popupLayout;
	public boolean optionOneSelected, optionTwoSelected;
	public int selectedPosition = 0;
	public ScreenMetrics screenHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_open_translate,
				R.anim.activity_close_scale);
		double screenSize = 0;
		screenHelper = new ScreenMetrics(Create_Service_Provider_Ques_Activity.this);
		screenSize = ScreenMetrics.getScreenDiagonal(this);
		// Three layout variants by diagonal: 7.0 falls in [6.5, 9) and gets the large layout, 10.1
		// gets xlarge, and 5.5 gets the default; every branch requests portrait.
		if (screenSize >= 6.5 && screenSize < 9) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			setContentView(R.layout.create_service_provider_ques_activity_large);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			if(screenSize>=9){
				setContentView(R.layout.create_service_provider_ques_activity_xlarge);
			}
			else{
				setContentView(R.layout.create_service_provider_ques_activity);
			}
		}

		radioButton1 = (RadioButton) findViewById(R.id.radio_button1);
		radioButton2 = (RadioButton) findViewById(R.id.radio_button2);
		// Checked before any listener is attached, so this initial state triggers no listener
		// callback.
		radioButton2.setChecked(true);

		radioButton1.setOnCheckedChangeListener(new ProviderFlagCheckListener(this));
		radioButton2.setOnCheckedChangeListener(new ConsumerFlagCheckListener(this));

		backButton = (fontview) findViewById(R.id.back_img);
		backButton.setOnClickListener(new QuesSubmitClickListener(this));

		questionText = (fontview) findViewById(R.id.question_font);

		submitLayout = (LinearLayout) findViewById(R.id.submit_txt);
		popupLayout = (LinearLayout) findViewById(R.id.service_provider_popup);
		// INVISIBLE rather than GONE, so the popup still takes up its place in the layout while
		// hidden.
		popupLayout.setVisibility(View.INVISIBLE);

		submitLayout.setOnClickListener(new NextStepClickListener(this));
		questionIconLayout = (RelativeLayout) findViewById(R.id.question_icon);
		questionIconLayout.setOnClickListener(new ToggleAnswerClickListener(this));
	}

	public Create_Service_Provider_Ques_Activity() {
		new ArrayList<>();
	}

	@Override
	public void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.activity_open_scale,
				R.anim.activity_close_translate);
	}
}
