/*
 * Opens the large-image screen for the first picture, passing the activity's album response as
 * text and the fixed position "1" as extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Image_Large_Activity;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class ActivityImageFirstListener implements View.OnClickListener {

    private final Customer_Set_Pic_View_Activity activity;

    public ActivityImageFirstListener(Customer_Set_Pic_View_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, Image_Large_Activity.class);
        // Concatenating with "" sends the response's string form, so a null response arrives as
        // the text "null".
        i.putExtra("array", "" + activity.albumResponse);
        i.putExtra("position", "1");
        activity.startActivity(i);
    }
}
