package app.profile.contactinfo.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.contact_info.Tags_Activity;

public class TagsActionClick implements View.OnClickListener
{public final Tags_Activity activity;

    public TagsActionClick(Tags_Activity activity){
        this.activity = activity;
    }

    /**
     * The back button: it leaves the screen, with no network check.
     */
    @Override
    public void onClick(View view){
        activity.onBackPressed();
    }
}
