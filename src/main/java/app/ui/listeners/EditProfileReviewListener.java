package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.sps.prefs.GcmSettingPrefs;

import com.synerio.app.synerio.company.reviews.Review_Activity;
import com.synerio.app.synerio.profile.edit_profile.Edit_Profile_Activity;

/**
 * Listener for Edit Profile Activity review selection.
 */
public class EditProfileReviewListener implements View.OnClickListener {
    public final Edit_Profile_Activity activity;
    
    public EditProfileReviewListener(Edit_Profile_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Review_Activity is started on top; this activity is not finished here, so Back returns
        // to Edit Profile.
        Intent reviewIntent = new Intent(activity, Review_Activity.class);
        // the signed-in user's own reviews, named by its id as every other caller names its user
        reviewIntent.putExtra("user_id", new GcmSettingPrefs(activity).prefs.getString("user_id", ""));
        activity.startActivity(reviewIntent);
    }
}
