/*
 * Click handler that calls onBackPressed on the held activity, so tapping the view has the same
 * effect as the system back key.
 */
package c.m.a.a.consumer;

import android.view.View;

import com.synerio.app.synerio.consumer.Consumer_Details_Activity;

/**
 * The back button: clicking leaves the screen.
 */
public class RefreshConnectionListener implements View.OnClickListener {

    public final Consumer_Details_Activity activity;

    public RefreshConnectionListener(Consumer_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
