/*
 * Opens a popup on a ServiceAddAdapter3 row where the user picks a service from a wheel filled
 * with SP_Info_By_Consumer.serviceNames. Wheel selections write the static tagText and the owner's
 * selectedPosition, and the popup's button reads them. The static selectedTags list holds the
 * chosen indexes as strings, one per row position. On confirm, a choice already in that list is
 * refused with a message. Otherwise the row shows the chosen name, and the index is stored at this
 * row's position, replacing the row's entry if it has one or adding it if not.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.calender.WheelView;
import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Info_By_Consumer;

public class ServiceTagClickListener implements View.OnClickListener {
    public final ServiceAddAdapter3 owner;
    public final int position;
    public final ServiceAddAdapter3.ServiceViewHolder holder;

    public ServiceTagClickListener(ServiceAddAdapter3 owner, int position, ServiceAddAdapter3.ServiceViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The dialog is kept on the owner so the button handler below can dismiss it; it is built
        // on ServiceAddAdapter3's static context.
        owner.otherDialog = new AlertDialog.Builder(ServiceAddAdapter3.context).create();

        owner.otherDialog.show();
        // Content is set on the window after show, and the findViewById calls for the button and
        // wheel only find views once this layout is in place.
        owner.otherDialog.getWindow().setContentView(R.layout.tags_popup_layout);

        TextView btn = (TextView) owner.otherDialog.findViewById(R.id.button);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the popup even when the choice is refused below.
                owner.otherDialog.dismiss();

                boolean proceed = true;

                // Position equal to the list size means this row has no entry yet. For example,
                // with three entries, position 3 takes the append branch while position 1 takes
                // the replace branch.
                if(position != ServiceAddAdapter3.selectedTags.size()) {
                    // refuse a service that is already among the selected tags
                    proceed = false;
                    for (int i = 0; i < ServiceAddAdapter3.selectedTags.size(); i++) {
                        // Because of the contains check, proceed becomes true only when the chosen
                        // index is absent from the whole list. This row's own current entry counts
                        // too, so with ["2","4"] and position 0, choosing 2 is refused.
                        if(!String.valueOf(owner.selectedPosition).equals(ServiceAddAdapter3.selectedTags.get(i)) && !ServiceAddAdapter3.selectedTags.contains(String.valueOf(owner.selectedPosition))){
                            proceed = true;
                        }else{
                            String selectedService = String.valueOf(owner.selectedPosition);
                        }
                    }
                    if(!proceed){
                        ServiceAddAdapter3.showDialog(owner, ServiceAddAdapter3.context.getResources().getString(R.string.cant_add_same_service));
                    }
                    if(proceed) {
                        try {
                            // The row's old entry is removed before the new one is inserted at the
                            // same index, so the list length is unchanged.
                            ServiceAddAdapter3.selectedTags.remove(position);
                        }catch (IndexOutOfBoundsException e){}
                    }else{
                        return;
                    }

                    // An empty tagText means the wheel reported no selection since this popup
                    // opened. The row then shows the first service name, while the stored index is
                    // the default 1.
                    if (ServiceAddAdapter3.tagText.equals("")) {
                        String s = SP_Info_By_Consumer.serviceNames.get(0);
                        holder.serviceText.setText(SP_Info_By_Consumer.serviceNames.get(0));
                        ServiceAddAdapter3.selectedTags.add(position, owner.selectedPosition + "");
                    } else {
                        holder.serviceText.setText(ServiceAddAdapter3.tagText);
                        ServiceAddAdapter3.selectedTags.add(position, owner.selectedPosition + "");
                    }
                }else {
                    String selectedService = String.valueOf(owner.selectedPosition);
                    int size = ServiceAddAdapter3.selectedTags.size();
                    proceed = true;
                    // With an empty list there is nothing to collide with, so the duplicate scan
                    // is skipped and proceed stays true.
                    if(ServiceAddAdapter3.selectedTags.size() > 0) {
                        proceed = false;
                        for (int i = 0; i < ServiceAddAdapter3.selectedTags.size(); i++) {
                            selectedService = ServiceAddAdapter3.selectedTags.get(i);
                            if(!String.valueOf(owner.selectedPosition).equals(ServiceAddAdapter3.selectedTags.get(i)) && !ServiceAddAdapter3.selectedTags.contains(String.valueOf(owner.selectedPosition))){
                                proceed = true;
                            }else{
                                selectedService = String.valueOf(owner.selectedPosition);
                            }
                        }
                        if(!proceed){
                            ServiceAddAdapter3.showDialog(owner, ServiceAddAdapter3.context.getResources().getString(R.string.cant_add_same_service));
                        }
                    }

                    if(proceed) {
                        if (ServiceAddAdapter3.tagText.equals("")) {
                            try {
                                // An empty service list means nothing is shown or recorded, and
                                // any exception in this block is swallowed.
                                if (SP_Info_By_Consumer.serviceNames.size() > 0) {
                                    String s = SP_Info_By_Consumer.serviceNames.get(0);
                                    holder.serviceText.setText(SP_Info_By_Consumer.serviceNames.get(0));
                                    ServiceAddAdapter3.selectedTags.add(position, owner.selectedPosition + "");
                                }
                            }catch (Exception e){}
                        } else {
                            holder.serviceText.setText(ServiceAddAdapter3.tagText);
                            ServiceAddAdapter3.selectedTags.add(position, owner.selectedPosition + "");
                        }
                    }
                }
            }
        });

        WheelView tagShape = (WheelView) owner.otherDialog.findViewById(R.id.tags_spinner);
        // The offset, init, items and initial selection are set in this order before the listener
        // is attached.
        tagShape.setOffset(1);
        tagShape.init();
        tagShape.setItems(SP_Info_By_Consumer.serviceNames);
        tagShape.setSeletion(1);
        // tagText (static, shared across rows) and selectedPosition change only when the wheel
        // reports a selection. Until then they hold the defaults set here for this popup: no
        // text, and index 1, the first service that the wheel shows.
        ServiceAddAdapter3.tagText = "";
        owner.selectedPosition = 1;
        // The button handler reads both values only when tapped, so they reflect the last wheel
        // selection made before the tap.
        tagShape.setOnWheelViewListener(new WheelView.WheelSelectionListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // tagText is static and shared by every row and popup, so each new popup resets it
                // before the user picks.
                ServiceAddAdapter3.tagText = item;
                owner.selectedPosition = selectedIndex;
            }
        });
    }
}
