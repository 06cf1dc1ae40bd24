/*
 * Click handler on the sign-up screen that starts the image tagging activity with a plain intent
 * and no extras; the sign-up activity is not finished by this handler.
 */
package c.m.a.a.login;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;
import com.synerio.app.synerio.profile.Sign_Up_Activity;

public class OpenImageTaggingListener implements View.OnClickListener {

    public final Sign_Up_Activity activity;

    public OpenImageTaggingListener(Sign_Up_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Image_Taging_Sliding.class);
        activity.startActivity(intent);
    }
}
