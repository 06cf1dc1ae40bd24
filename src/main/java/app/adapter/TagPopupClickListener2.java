/*
 * Lets the user pick a service for one ServiceAddAdapter2 row from a wheel of the static
 * serviceNames list and records the pick, refusing a service already present. onClick creates and
 * shows an AlertDialog on the owner, then swaps in the tags popup layout. The wheel listener
 * writes the picked label to the static tagTitle and its index to owner.pendingIndex. The save
 * handler compares that index, as a string, with the entries of owner.selectedServices, then shows
 * the label in the row's serviceText and stores the index string at the row's position.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.calender.WheelView;

import java.util.List;

import static app.adapter.ServiceAddAdapter2.showExitDialog;
import static app.adapter.ServiceAddAdapter2.tagTitle;
import static com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile.serviceNames;

/**
 * Opens a wheel picker of service names for one row of ServiceAddAdapter2. The chosen wheel index
 * is written into the adapter's selectedServices list at this row's position.
 */
public class TagPopupClickListener2 implements View.OnClickListener {


    public final int position;
    public final ServiceAddAdapter2.ServiceAddHolder holder;
    public final ServiceAddAdapter2 owner;

    public TagPopupClickListener2(ServiceAddAdapter2 owner, int position, ServiceAddAdapter2.ServiceAddHolder holder) {

        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        List<String> selectedServices = owner.selectedServices;
        // The dialog is kept on the owner, so the save handler dismisses whichever dialog the
        // owner last created.
        owner.confirmDialog = new AlertDialog.Builder(owner.context).create();
        // show() comes before setting the window's content view because AlertDialog installs its
        // own layout when first shown; a view set earlier would be replaced, and the findViewById
        // calls below need the custom layout.
        owner.confirmDialog.show();
        owner.confirmDialog.getWindow().setContentView(R.layout.tags_popup_layout);

        TextView saveButton = (TextView) owner.confirmDialog.findViewById(R.id.button);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                owner.confirmDialog.dismiss();

                // A position below the list size edits an existing entry; a position equal to the
                // size adds a new one.
                if (position != selectedServices.size()) {
                    // only allowed when the picked service is not in the list yet
                    boolean allow = false;

                    // contains does not depend on i, so after the loop allow is true exactly when
                    // the list is non-empty and the picked index string is absent. The row's own
                    // current entry counts as well, so re-picking that row's service is refused
                    // too.
                    for (int i = 0; i < selectedServices.size(); i++) {
                        if (!String.valueOf(owner.pendingIndex).equals(selectedServices.get(i))
                                && !selectedServices.contains(String.valueOf(owner.pendingIndex))) {
                            allow = true;
                            int p = owner.pendingIndex;
                        } else {
                            String selected = String.valueOf(owner.pendingIndex);
                        }
                    }
                    if (!allow) {
                        showExitDialog(
                                owner,
                                owner.context.getResources().getString(R.string.cant_add_same_service));
                    }
                    if (allow) {
                        // Replaces by remove then add at the same index; in both cases the stored
                        // value is the wheel index string, while the visible text is the label.
                        selectedServices.remove(position);
                        // An empty tagTitle means the wheel was not moved: the text shows
                        // serviceNames.get(0) and pendingIndex is still the default 1, so "1" is
                        // stored.
                        if (tagTitle.equals("")) {
                            String p = serviceNames.get(0);
                            holder.serviceText.setText(serviceNames.get(0));
                            selectedServices.add(position, owner.pendingIndex + "");
                        } else {

                            holder.serviceText.setText(tagTitle);
                            selectedServices.add(position, owner.pendingIndex + "");
                        }
                    }
                } else {
                    // Here true means the add goes ahead. An empty list skips the check; otherwise
                    // the loop leaves it true only when the picked index string is not yet in the
                    // list. For example, list ["1","3"] with pick 2 adds "2" at the end.
                    boolean areTagsSame = true;

                    String selected = String.valueOf(owner.pendingIndex);
                    int p = selectedServices.size();
                    if (selectedServices.size() > 0) {
                        areTagsSame = false;
                        for (int i = 0; i < selectedServices.size(); i++) {
                            String temp = selectedServices.get(i);
                            if (!String.valueOf(owner.pendingIndex).equals(selectedServices.get(i))
                                    && !selectedServices.contains(String.valueOf(owner.pendingIndex))) {
                                areTagsSame = true;
                                int p2 = owner.pendingIndex;
                            } else {
                                String selected2 = String.valueOf(owner.pendingIndex);
                            }
                        }
                        if (!areTagsSame) {
                            showExitDialog(
                                    owner,
                                    owner.context.getResources().getString(R.string.cant_add_same_service));
                        }
                    }
                    if (areTagsSame) {

                        if (tagTitle.equals("")) {
                            try {
                                String firstService = serviceNames.get(0);
                                holder.serviceText.setText(serviceNames.get(0));
                                // Any exception from the list calls is discarded.
                                selectedServices.add(position, owner.pendingIndex + "");
                            } catch (Exception e) {
                            }
                        } else {
                            holder.serviceText.setText(tagTitle);
                            selectedServices.add(position, owner.pendingIndex + "");
                        }
                    }
                }
            }
        });
        final WheelView spinner = (WheelView) owner.confirmDialog.findViewById(R.id.tags_spinner);
        spinner.setOffset(1);
        spinner.init();
        spinner.setItems(serviceNames);
        spinner.setSeletion(1);
        // Until the wheel reports a pick, the first service (index 1) that it shows counts.
        tagTitle = "";
        owner.pendingIndex = 1;
        spinner.setOnWheelViewListener(new WheelView.WheelSelectionListener() {

            @Override
            public void onSelected(int i, String item) {
                // tagTitle is static on ServiceAddAdapter2, so it is shared by all rows; it is
                // reset above when the dialog opens.
                tagTitle = item;
                owner.pendingIndex = i;
            }
        });
    }
}
