/*
 * Click handler that dismisses the activity's current popupDialog. LocationLookupTask attaches it
 * to the close control when it rebuilds the location prompt on runs after the first.
 */
package c.m.a.a.consumer;

import android.view.View;

import com.synerio.app.synerio.consumer.Consumer_Details_Activity;

/**
 * @keywords component - action (handle user actions via UI)
 * */
public class DismissLocationDialogListener implements View.OnClickListener {

    public final Consumer_Details_Activity activity;

    public DismissLocationDialogListener(Consumer_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupDialog.dismiss();
    }
}
