package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Edit_Profile;

public class EditProfileRetryClickListener implements
        View.OnClickListener {

    public final Indivisual_Edit_Profile
            profile;

    @Override
    public void onClick(View view) {

        // Retry reloads nothing here; the click only calls the profile's navigator.
        profile.navigator.navigate();
    }

    public EditProfileRetryClickListener(Indivisual_Edit_Profile
                                                 profile) {

        this.profile = profile;
    }
}
