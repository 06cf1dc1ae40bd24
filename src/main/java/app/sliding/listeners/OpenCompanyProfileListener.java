/*
 * Click handler that launches the company profile screen with a plain startActivity, so no result
 * comes back and the pager state is left untouched.
 */
package app.sliding.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_Activity;
import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class OpenCompanyProfileListener implements View.OnClickListener {
    public final Image_Taging_Sliding activity;

    public OpenCompanyProfileListener(Image_Taging_Sliding activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Company_Profile_Activity.class);
        activity.startActivity(intent);
    }
}
