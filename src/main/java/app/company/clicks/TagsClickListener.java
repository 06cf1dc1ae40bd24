/*
 * Opens the tags screen from the company profile with a bare intent. It carries no extras, unlike
 * the chat and contact listeners, which pass the profile's id and name.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.profile.contact_info.Tags_Activity;

public class TagsClickListener implements View.OnClickListener {
    public final Company_Profile_New activity;

    public TagsClickListener(Company_Profile_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent tagIntent = new Intent(activity, Tags_Activity.class);
        activity.startActivity(tagIntent);
    }
}
