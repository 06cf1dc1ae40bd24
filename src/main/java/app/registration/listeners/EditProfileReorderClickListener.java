/*
 * Inserts the wheel's pending name into the service name list, then rebuilds serviceItems and a
 * new adapter from that list.
 */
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
        // The insert index is screenRes minus 2; for example, with screenRes 4 the name goes in at
        // index 2.
        int position = profile.screenRes - 2;
        profile.serviceNameList.add(position, profile.pendingImageName);

        profile.serviceNameList.size();
        profile.serviceItems.clear();
        profile.serviceItemList.clear();
        // Copies the first screenRes - 1 names. With screenRes 4 that is indexes 0 to 2, so the
        // name just inserted at 2 is the last one kept.
        for (int i = 0; i < profile.screenRes - 1; i++) {
            String pendingItem = profile.serviceNameList.get(i);
            profile.serviceItemList.add(pendingItem);
        }

        for (int i = 0; i < profile.serviceItemList.size(); i++) {
            // Each CategoryItem takes the name at the same index, the literal "id" and false.
            CategoryItem item = new CategoryItem(profile.serviceNameList.get(i), "id", false);
            profile.serviceItems.add(item);
        }

        // The old adapter is detached and a new ServiceAddAdapter is set over the rebuilt
        // serviceItems, after which the chooser dialog is dismissed.
        profile.rvSearch.setAdapter(null);
        profile.listAdapter = new ServiceAddAdapter(profile, profile.serviceItems);
        profile.rvSearch.setAdapter(profile.listAdapter);
        profile.requestFieldsAlert.dismiss();
    }
}
