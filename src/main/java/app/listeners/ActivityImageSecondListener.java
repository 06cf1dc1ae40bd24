/*
 * Opens the large-image screen for the second picture, passing the activity's album response as
 * text and the fixed position "2" as extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Image_Large_Activity;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class ActivityImageSecondListener implements View.OnClickListener {

    private final Customer_Set_Pic_View_Activity activity;

    public ActivityImageSecondListener(Customer_Set_Pic_View_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, Image_Large_Activity.class);
        // The response is read when the click happens, so whatever the activity holds at that
        // moment is sent, shown as "null" if unset.
        i.putExtra("array", "" + activity.albumResponse);
        i.putExtra("position", "2");
        activity.startActivity(i);
    }
}
