/*
 * A click handler with no effect; the profile feed passed to the constructor is ignored and not
 * kept.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

public class EmptyUserProfileClickListener implements View.OnClickListener {
    public EmptyUserProfileClickListener(User_Profile_Feed feed) {
    }
    public void onClick(View _view) {
        // do nothing
    }
}
