/*
 * Click handler that dismisses whatever dialog the activity currently holds in popupDialog.
 * LocationLookupTask attaches it to the close control of the first location prompt.
 */
package c.m.a.a.consumer;

import android.view.View;

import com.synerio.app.synerio.consumer.Consumer_Details_Activity;

public class DismissDialogListener implements View.OnClickListener {
    public final Consumer_Details_Activity activity;

    public DismissDialogListener(Consumer_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupDialog.dismiss();
    }
}
