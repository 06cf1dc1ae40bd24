/*
 * A click handler that does nothing; the profile screen passed to the constructor is neither
 * stored nor used.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

public class EmptyLoginClickListener implements View.OnClickListener {
    public EmptyLoginClickListener(Indivisual_Profile_Without_Login login) {
    }
    public void onClick(View _view) {
        // do nothing
    }
}
