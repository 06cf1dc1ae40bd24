/*
 * Opens a service-picking popup for one row of ServiceAdapter, with
 * Service_Provider_Registration_Activity.serviceNames listed on a wheel. The wheel listener stores
 * the picked name in the static ServiceAdapter.searchQuery and its index in owner.selectedIndex,
 * and the submit button reads both. If the index is already in the static prices list, an error
 * dialog is shown. Otherwise the row's service text is set and the index, as a string, goes in at
 * this row's position: appended when position equals the list size, replacing the entry there
 * otherwise.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.calender.WheelView;
import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;

public class TagPopupClickListener implements View.OnClickListener {
    public final ServiceAdapter owner;
    public final int position;
    public final ServiceAdapter.ServiceViewHolder itemHolder;

    public TagPopupClickListener(ServiceAdapter owner, int position, ServiceAdapter.ServiceViewHolder itemHolder) {
        this.owner = owner;
        this.position = position;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onClick(View v) {

        // show() comes first so the AlertDialog's own layout is already in place when
        // setContentView replaces it; the lookups below depend on that order.
        owner.ratingDialog = new AlertDialog.Builder(ServiceAdapter.context).create();
        owner.ratingDialog.show();
        owner.ratingDialog.getWindow().setContentView(R.layout.tags_popup_layout);
        TextView tvSubmit = (TextView) owner.ratingDialog.findViewById(R.id.button);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                owner.ratingDialog.dismiss();

                // position equal to the list size means the row has no stored service yet, so the
                // new index is appended; any other position replaces the entry at that index.
                if (position == ServiceAdapter.prices.size()) {

                    int count = ServiceAdapter.prices.size();

                    boolean status = true;

                    if (ServiceAdapter.prices.size() > 0) {

                        for (int i = 0; i < ServiceAdapter.prices.size(); i++) {

                            String asd = ServiceAdapter.prices.get(i);

                            // The contains check makes the result the same on every pass, so after
                            // the loop status is true exactly when selectedIndex is not yet in
                            // prices. Example: prices ["2","5"] with selectedIndex 5 gives false
                            // and the error dialog, while selectedIndex 4 gives true.
                            if (!String.valueOf(owner.selectedIndex).equals(ServiceAdapter.prices.get(i)) && !ServiceAdapter.prices.contains(String.valueOf(owner.selectedIndex))) {
                                status = true;
                            } else {
                                status = false;
                            }
                        }


                        if (status == false) {
                            ServiceAdapter.showExitDialog(owner, ServiceAdapter.context.getResources().getString(R.string.cant_add_same_service));

                        }
                    } else {


                        // An empty list has nothing to clash with, so the pick is always accepted
                        // here.
                        status = true;

                    }


                    if (status == true) {


                        // With searchQuery empty, the first service name is shown and
                        // selectedIndex is stored as it is.
                        if (ServiceAdapter.searchQuery.equals("")) {

                            // With an empty serviceNames list, nothing is shown or stored.
                            if (Service_Provider_Registration_Activity.serviceNames.size() > 0) {

                               String name =  Service_Provider_Registration_Activity.serviceNames.get(0);
                                itemHolder.serviceText.setText(Service_Provider_Registration_Activity.serviceNames.get(0));
                                // Stored as text, e.g. selectedIndex 3 becomes "3", which is the
                                // form the duplicate check compares against.
                                ServiceAdapter.prices.add(position, owner.selectedIndex + "");

                            }

                        } else {


                            itemHolder.serviceText.setText(ServiceAdapter.searchQuery);
                            ServiceAdapter.prices.add(position, owner.selectedIndex + "");

                        }
                    }


                } else {
                    // Starts false, so if the loop never runs the error dialog below is shown.
                    boolean status = false;

                    for (int i = 0; i < ServiceAdapter.prices.size(); i++) {

                        // The same check as in the append branch; the row's own current index is
                        // also in prices, so picking the service the row already has counts as a
                        // duplicate.
                        if (!String.valueOf(owner.selectedIndex).equals(ServiceAdapter.prices.get(i)) && !ServiceAdapter.prices.contains(String.valueOf(owner.selectedIndex))) {
                            status = true;
                        } else {

                            status = false;
                        }
                    }

                    if (status == false) {
                        ServiceAdapter.showExitDialog(owner, ServiceAdapter.context.getResources().getString(R.string.cant_add_same_service));

                    }


                    if (status == true) {


                        // An empty searchQuery means the wheel never reported a pick, so the first
                        // service name is shown.
                        if (ServiceAdapter.searchQuery.equals("")) {
                            try {
                                // A missing entry at position throws here; the exception is
                                // ignored so the insert below still runs.
                                ServiceAdapter.prices.remove(position);
                            } catch (IndexOutOfBoundsException e) {
                            }

                            String serviceData = Service_Provider_Registration_Activity.serviceNames.get(0);
                            itemHolder.serviceText.setText(Service_Provider_Registration_Activity.serviceNames.get(0));
                            ServiceAdapter.prices.add(position, owner.selectedIndex + "");

                        } else {
                            try {
                                ServiceAdapter.prices.remove(position);
                            } catch (IndexOutOfBoundsException e) {
                            }
                            itemHolder.serviceText.setText(ServiceAdapter.searchQuery);
                            ServiceAdapter.prices.add(position, owner.selectedIndex + "");


                        }
                    }
                }
            }
        });


        WheelView myView = (WheelView) owner.ratingDialog.findViewById(R.id.tags_spinner);
        // The wheel is set up before the submit handler can run, because the popup is already
        // showing and a tap on submit reads what the wheel reported.
        myView.setOffset(1);
        myView.init();
        myView.setItems(Service_Provider_Registration_Activity.serviceNames);
        myView.setSeletion(1);
        // Until the wheel reports a pick, the first service (index 1) that it shows counts.
        ServiceAdapter.searchQuery = "";
        owner.selectedIndex = 1;
        myView.setOnWheelViewListener(new WheelView.WheelSelectionListener() {

            @Override
            public void onSelected(int selectedIndex, String item) {

                // searchQuery is static and the submit handler reads both values. Both are reset
                // above when the popup opens.
                ServiceAdapter.searchQuery = item;
                owner.selectedIndex = selectedIndex;
            }
        });
    }
}
