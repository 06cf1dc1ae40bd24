/*
 * Click handler that stores the activity's current captured images in capturedFiles and then runs
 * the static validate-and-submit step.
 */
package c.m.a.a.consumer;

import android.view.View;

import com.synerio.app.synerio.consumer.Consumer_Details_Activity;

public class ConfirmActionClickListener implements View.OnClickListener {

    public final Consumer_Details_Activity activity;

    public ConfirmActionClickListener(Consumer_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This is assigned before submission, so capturedFiles holds the images as they are at
        // click time.
        activity.capturedFiles = activity.getCapturedImages();
        // Any exception from submission is swallowed, and the screen stays as it is with no
        // message.
        try {
            Consumer_Details_Activity.validateAndSubmit(activity);
        } catch (Exception e) {

        }
    }
}
