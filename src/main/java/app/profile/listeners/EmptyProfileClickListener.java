/*
 * A click handler with no effect; the edit-profile screen passed to the constructor is ignored and
 * not kept.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Edit_Profile;

public class EmptyProfileClickListener implements View.OnClickListener {
    public EmptyProfileClickListener(Indivisual_Edit_Profile profile) {
    }
    public void onClick(View _view) {
        // do nothing
    }
}
