/*
 * On click, opens Image_Large_Activity with the set-pic activity's albumResponse in string form as
 * "array" and the fixed index "7" as "position".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Image_Large_Activity;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class OpenSetPicImage7Listener implements View.OnClickListener {

    public final Customer_Set_Pic_View_Activity activity;

    public OpenSetPicImage7Listener(final Customer_Set_Pic_View_Activity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {             Intent intent = new Intent(activity, Image_Large_Activity.class);
        intent.putExtra("array", "" + activity.albumResponse);
        // The index is sent as a String; a null albumResponse would arrive as the text "null" in
        // the array extra.
        intent.putExtra("position", "7");
        activity.startActivity(intent);
    }
}
