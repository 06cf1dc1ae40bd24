/*
 * On click, opens the post author's profile, passing postUserId as the "user_id" extra. If the id
 * matches the "user_id" stored in the activity's preferences, it opens Company_Profile_New; any
 * other id opens Comapny_Profile_Without_Login. An empty postUserId makes the click do nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class OpenProfileListener implements View.OnClickListener {

    public final Customer_Set_Pic_View_Activity activity;

    public OpenProfileListener(final Customer_Set_Pic_View_Activity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        if (!activity.postUserId.equals("")) {
            Intent intent;
            // If no id is stored, the default "" can never match here, because an empty postUserId
            // was already excluded above.
            if (activity.postUserId
                    .equals(activity.userPrefs.preferences
                            .getString(
                                    "user_id",
                                    ""))) {
                intent = new Intent(activity,
                        Company_Profile_New.class);
            } else {
                intent = new Intent(activity,
                        Comapny_Profile_Without_Login.class);
            }
            intent.putExtra("user_id", activity.postUserId);
            activity.startActivity(intent);
        }
    }
}
