/*
 * Click handler for the enable button of the rebuilt location prompt: it closes the prompt and
 * opens the system location settings screen.
 */
package c.m.a.a.consumer;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.synerio.app.synerio.consumer.Consumer_Details_Activity;

public class EnableLocationDialogListener implements View.OnClickListener {

    public final Consumer_Details_Activity activity;


    public EnableLocationDialogListener(Consumer_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupDialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 100 comes back to the activity's result callback when the user returns from
        // the settings screen.
        activity.startActivityForResult(intent, 100);
    }
}
