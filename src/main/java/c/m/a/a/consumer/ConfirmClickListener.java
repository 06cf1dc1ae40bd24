/*
 * Click handler that refreshes capturedFiles from getCapturedImages and then calls
 * validateAndSubmit on the held activity.
 */
package c.m.a.a.consumer;

import android.view.View;

import com.synerio.app.synerio.consumer.Consumer_Details_Activity;

public class ConfirmClickListener implements View.OnClickListener {

    public final Consumer_Details_Activity activity;

    public ConfirmClickListener(Consumer_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This runs first, so submission works with the images present at the moment of the tap.
        activity.capturedFiles = activity.getCapturedImages();
        // A thrown exception is caught and ignored, and the click then ends quietly.
        try {
            Consumer_Details_Activity.validateAndSubmit(activity);
        } catch (Exception e) {

        }
    }
}
