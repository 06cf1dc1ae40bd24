package app.profile.contactinfo.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.contact_info.Categories_List_Activity;

public class CategoriesActionClick implements View.OnClickListener
{public final Categories_List_Activity activity;

    public CategoriesActionClick(Categories_List_Activity activity){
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
