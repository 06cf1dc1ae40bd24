package app.about.listeners;

import android.view.View;

import com.synerio.app.synerio.about_application.About_Activity;

public class AboutActionClickListener implements View.OnClickListener {

    public final About_Activity activity;

    public AboutActionClickListener(About_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The tapped view is unused; this leaves the screen like the back key.
        activity.onBackPressed();
    }


}
