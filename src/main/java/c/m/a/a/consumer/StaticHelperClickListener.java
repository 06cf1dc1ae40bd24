/*
 * Click handler that opens the activity's date picker by passing the held activity to the static
 * showDatePicker helper.
 */
package c.m.a.a.consumer;

import android.view.View;

import com.synerio.app.synerio.consumer.Consumer_Details_Activity;

public class StaticHelperClickListener implements View.OnClickListener {

    public final Consumer_Details_Activity activity;

    public StaticHelperClickListener(Consumer_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Consumer_Details_Activity.showDatePicker(activity);
    }
}
