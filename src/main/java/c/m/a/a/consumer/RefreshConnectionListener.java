package c.m.a.a.consumer;

import android.view.View;

import com.synerio.app.synerio.consumer.Consumer_Details_Activity;

/**
 * Clicking asks the activity's connection handler to re-check connectivity.
 */
public class RefreshConnectionListener implements View.OnClickListener {

    public final Consumer_Details_Activity activity;

    public RefreshConnectionListener(Consumer_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.connectionHandler.refresh();
    }

}
