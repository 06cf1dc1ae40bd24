/*
 * Retry button for the tags screen's no-connection state: when a connection is reported, it shows
 * trendingLayout, hides the offline layout and reloads tags through loadTags.
 */
package app.profile.contactinfo.listeners;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.profile.contact_info.Tags_Activity;

public class TagsRetryClick implements View.OnClickListener
{public final Tags_Activity activity;

    public TagsRetryClick(Tags_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if(NetworkUtils.isConnected(activity))
        {
            activity.trendingLayout.setVisibility(View.VISIBLE);
            activity.noConnectionLayout.setVisibility(View.GONE);
            activity.loadTags();
        }
    }
}
