/*
 * Handles the category screen's next button. It saves the selection, requires a non-empty "value"
 * preference, and opens a screen chosen from the session. Without a "user_id" it goes to
 * Login_Activity, with userType "0" to Create_Service_Provider_Ques_Activity, and with any other
 * userType to Customer_Email_Confirm. If no value was saved, a toast asks for a category and
 * nothing starts.
 */
package app.ui.category;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.cotegory.Category_Activity;
import com.synerio.app.synerio.create_serviceprovider_by_consumer.Create_Service_Provider_Ques_Activity;
import com.synerio.app.synerio.indivisual_profile.Customer_Email_Confirm;
import com.synerio.app.synerio.profile.Login_Activity;

public class CategoryNextListener implements View.OnClickListener {
    public final Category_Activity activity;

    public CategoryNextListener(Category_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent nextScreenIntent;
        // A missing user_id reads as the empty default, so it counts the same as a stored empty
        // id.
        if (activity.session.sharedPreferences.getString("user_id", "").equals("")) {
            // Saving comes first in every branch because the test right after it reads the "value"
            // preference.
            Category_Activity.saveSelection(activity);
            if (!activity.preferences.getString("value", "").equals("")) {
                nextScreenIntent = new Intent(activity, Login_Activity.class);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.please_select_category)
                        , Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if (activity.session.sharedPreferences.getString("userType", "").equals("0")) {
                Category_Activity.saveSelection(activity);
                if (!activity.preferences.getString("value", "").equals("")) {
                    nextScreenIntent = new Intent(activity, Create_Service_Provider_Ques_Activity.class);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_select_category)
                            , Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                Category_Activity.saveSelection(activity);
                if (!activity.preferences.getString("value", "").equals("")) {
                    nextScreenIntent = new Intent(activity, Customer_Email_Confirm.class);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_select_category)
                            , Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        activity.startActivity(nextScreenIntent);

        // The saved value is removed only after a screen was started; the early returns keep it.
        // commit writes the removal synchronously.
        activity.preferencesEditor.remove("value");
        activity.preferencesEditor.commit();
    }
}
