/*
 * Retry button for the categories screen's no-connection state: when a connection is reported, it
 * shows trendingLayout, hides noConnectionLayout and reloads the list through loadCategories.
 */
package app.profile.contactinfo.listeners;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.profile.contact_info.Categories_List_Activity;

public class CategoriesRetryClick implements View.OnClickListener
{public final Categories_List_Activity activity;

    public CategoriesRetryClick(Categories_List_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // With no connection the click changes nothing.
        if(NetworkUtils.isConnected(activity))
        {
            activity.trendingLayout.setVisibility(View.VISIBLE);
            activity.noConnectionLayout.setVisibility(View.GONE);
            activity.loadCategories();
        }
    }
}
