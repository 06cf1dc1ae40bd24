/*
 * Stores the wheel's chosen item as the profile's pendingImageName, which
 * EditProfileReorderClickListener later inserts into the service name list.
 */
package app.registration.listeners;

import com.synerio.app.synerio.calender.WheelView;
import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;

public class EditProfileWheelListener extends WheelView.WheelSelectionListener {
    public final Service_Provider_Edit_Profile profile;

    public EditProfileWheelListener(Service_Provider_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onSelected(int position, String item) {
        int currentFlag = profile.screenRes;
        // Only the item text is kept; the selected position is not stored.
        profile.pendingImageName = item;
    }
}
