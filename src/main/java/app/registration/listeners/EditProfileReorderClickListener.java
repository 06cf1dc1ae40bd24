package app.registration.listeners;

import android.view.View;

import app.adapter.ServiceAddAdapter;
import app.ui.category.CategoryItem;

import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;

public class EditProfileReorderClickListener implements View.OnClickListener {
    public final Service_Provider_Edit_Profile profile;

    public EditProfileReorderClickListener(Service_Provider_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        // The wheel choice (pendingImageName) goes in at largeScreenFlag - 2. For example, flag 3
        // inserts at index 1, and the loop copies indexes 0 and 1. A flag below 2 gives a negative
        // index and add() throws.
        int position = profile.largeScreenFlag - 2;
        profile.pendingList.add(position, profile.pendingImageName);

        profile.pendingList.size();
        profile.serviceOptions.clear();
        for (int i = 0; i < profile.largeScreenFlag - 1; i++) {
            String pendingItem = profile.pendingList.get(i);
            profile.selectedList.add(pendingItem);
        }

        for (int i = 0; i < profile.selectedList.size(); i++) {
            CategoryItem item = new CategoryItem(profile.pendingList.get(i), "id", false);
            profile.serviceOptions.add(item);
        }

        // Detaching first makes the recycler drop the old adapter before the rebuilt list is
        // attached.
        profile.servicesRecycler.setAdapter(null);
        profile.touchHelper = new ServiceAddAdapter(profile, profile.serviceOptions);
        profile.servicesRecycler.setAdapter(profile.touchHelper);
        profile.requestFieldsDialog.dismiss();
    }
}
