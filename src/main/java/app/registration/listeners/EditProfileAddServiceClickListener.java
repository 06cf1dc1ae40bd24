/*
 * Appends a blank service row to the edit-profile service list when the add button is tapped. It
 * writes straight into the adapter, lists and counters held by the profile activity. A row is
 * added only when the adapter's selected-services list is the same length as its categories list;
 * otherwise a fill-required-fields toast appears. While selectedServiceCount is zero, a row is
 * added without further checks and that counter goes up. After that, a row needs at least one
 * selection and serviceCount no larger than the selection count, and serviceCount goes up instead.
 */
package app.registration.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ui.category.CategoryItem;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;

import java.util.List;

public class EditProfileAddServiceClickListener implements View.OnClickListener {
    public final Service_Provider_Edit_Profile profile;

    public EditProfileAddServiceClickListener(Service_Provider_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        List<String> selectedServices = profile.adapterCopy.selectedServices;
        List<String> serviceCategories = profile.adapterCopy.serviceCategories;

        int dataCount = selectedServices.size();
        int listCount = serviceCategories.size();

        // Equal sizes means every category row has a selection; for example, 3 categories with 2
        // selections shows the toast and adds nothing.
        if (dataCount == listCount) {
            // At zero the else branch below adds a row without the extra checks; above zero the
            // checks on dataCount and serviceCount apply.
            if (profile.selectedServiceCount > 0) {
                if (dataCount >= 1) {
                    // Example: with 3 selections, serviceCount 2 passes and becomes 3, and 3
                    // passes and becomes 4; then 4 > 3 shows the toast until more services are
                    // selected.
                    if (profile.serviceCount <= dataCount) {
                        int recyclerWidth = profile.rvSearch.getLayoutManager().getHeight();
                        float density = profile.getResources().getDisplayMetrics().density;
                        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the list
                        // fills its width and grows with its rows.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                        profile.rvSearch.setLayoutParams(params);
                        // The new row goes at the current item count, which is the end of the
                        // list, and topService gets a "0" at that same index.
                        int itemPosition = profile.layoutManager.getItemCount();
                        // The same CategoryItem instance is stored on the profile, appended to
                        // serviceItems and handed to the adapter.
                        profile.categoryItem = new CategoryItem("", "", false);
                        profile.serviceItems.add(profile.categoryItem);
                        profile.topService.add(itemPosition, "0");
                        profile.adapterCopy.insertItem(itemPosition, "Service", "Price", profile.categoryItem);
                        profile.scrollView.fullScroll(View.FOCUS_DOWN);
                        profile.serviceCount++;
                    } else {
                        Toast.makeText(profile, profile.getResources().getString(R.string.fill_required_fields), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(profile, profile.getResources().getString(R.string.fill_required_fields), Toast.LENGTH_SHORT).show();
                }
            } else {
                int recyclerWidth = profile.rvSearch.getLayoutManager().getHeight();
                float density = profile.getResources().getDisplayMetrics().density;
                int itemPosition = profile.layoutManager.getItemCount();
                profile.categoryItem = new CategoryItem("", "", false);
                profile.serviceItems.add(profile.categoryItem);
                profile.topService.add(itemPosition, "0");
                profile.adapterCopy.insertItem(itemPosition, "Service", "Price", profile.categoryItem);

                // Only a density of exactly 3.5 gets a fixed height: 40 * 3.5 + 0.5 = 140.5, cast
                // to 140 pixels. Every other density wraps content.
                if (density == 3.5) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, (int) (40 * density + 0.5f));
                    profile.rvSearch.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    profile.rvSearch.setLayoutParams(params);
                }
                profile.scrollView.fullScroll(View.FOCUS_DOWN);
                // This branch raises selectedServiceCount rather than serviceCount, so later taps
                // go through the checked path above.
                profile.selectedServiceCount++;
            }
        } else {
            Toast.makeText(profile, profile.getResources().getString(R.string.fill_required_fields), Toast.LENGTH_SHORT).show();
        }
    }
}
