/*
 * Shows a screen after a crash and lets the user restart the app from it. onCreate reads three
 * intent extras, fills the screen's content area from a layout resource, and resolves the app's
 * launcher activity class up front. The close button then starts either the named start activity
 * or that launcher class, and finishes this one.
 */
package com.telvifen.appcrash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.crash.CrashViewIds;
import app.crash.LayoutIds;

public class AppCrashActivity extends Activity {

    public String initActivityName;
    public int contentLayoutId;
    public int bgColor;

    public Class<? extends Activity> launcherClass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.app_crash_activity);

        // The launching intent must carry extras; a missing int extra reads as 0, which the code
        // below treats as "not given" for both the layout and the colour.
        contentLayoutId = getIntent().getExtras().getInt("CONTENT");
        bgColor = getIntent().getExtras().getInt("BG_COLOR");
        initActivityName = getIntent().getExtras().getString("INIT_ACTIVITY");

        LinearLayout parent = (LinearLayout) findViewById(CrashViewIds.parent);
        LinearLayout content = (LinearLayout) findViewById(CrashViewIds.content);

        if (bgColor != 0) {
            // bgColor holds a colour resource id rather than a colour value, so it is resolved
            // through getColor before use.
            parent.setBackgroundColor(getResources().getColor(bgColor));
        }

        int id = contentLayoutId;
        if (id == 0) id = LayoutIds.content;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout's own root layout params are dropped and the
        // view gets wrap_content on both axes from addView.
        View v = inflater.inflate(id, null);
        content.addView(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Resolved once here so the click handler needs no lookup; launcherClass stays null if the
        // package has no launch intent or its class cannot be loaded.
        Intent intentLuncher = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intentLuncher != null) {
            try {
                Class launcherClazz = Class.forName(intentLuncher.getComponent().getClassName());
                launcherClass = launcherClazz;
            } catch (ClassNotFoundException e) {
                launcherClass = null;
            }
        } else {
            launcherClass = null;
        }

        findViewById(CrashViewIds.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Order of preference: the class named by INIT_ACTIVITY if it loads, otherwise the
                // launcher class found in onCreate.
                if (initActivityName != null) {
                    Class<? extends Activity> initActivClass = null;
                    try {
                        initActivClass = (Class<? extends Activity>) Class.forName(initActivityName);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }

                    if (initActivClass != null) {
                        intent = new Intent(AppCrashActivity.this, initActivClass);
                    } else {
                        intent = new Intent(AppCrashActivity.this, launcherClass);
                    }
                } else {
                    intent = new Intent(AppCrashActivity.this, launcherClass);
                }

                finish();
                startActivity(intent);

            }
        });
    }
}
