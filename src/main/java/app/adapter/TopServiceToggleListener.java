/*
 * Toggles the top-service flag for one row, stored as "1" or "0" at this position in the static
 * SP_Info_By_Consumer.selectedServiceNames. Tapping a row already flagged "1" resets it to "0".
 * Tapping another row sets "1" only when no entry holds "1" yet; otherwise a message is shown and
 * the row's checkbox is cleared.
 */
package app.adapter;

import android.view.View;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Info_By_Consumer;

public class TopServiceToggleListener implements View.OnClickListener {
    public final ServiceAddAdapter3 owner;
    public final int position;
    public final ServiceAddAdapter3.ServiceViewHolder holder;

    public TopServiceToggleListener(ServiceAddAdapter3 owner, int position, ServiceAddAdapter3.ServiceViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {

            String mainValue;

            // An index past the list end throws here, and the catch below swallows it, leaving the
            // list and checkbox unchanged.
            mainValue = SP_Info_By_Consumer.selectedServiceNames.get(position);
            int size = SP_Info_By_Consumer.selectedServiceNames.size();
            if (SP_Info_By_Consumer.selectedServiceNames.get(position).equals("1")) {

                SP_Info_By_Consumer.selectedServiceNames.remove(position);
                SP_Info_By_Consumer.selectedServiceNames.add(position, "0");
                mainValue = "0";
                owner.currentValue = mainValue;
            } else {
                owner.currentValue = "1";
            }
            // only one service may be marked as the top service
            boolean add = false;
            for (int i = 0; i < SP_Info_By_Consumer.selectedServiceNames.size(); i++) {

                // Because of the contains check, add ends up true only when the list is non-empty
                // and holds no entry equal to currentValue. Example: ["0","1","0"] at position 0
                // gives currentValue "1", contains is true, add stays false and the message shows;
                // ["0","0"] at position 1 gives add true, and the list becomes ["0","1"].
                if (owner.currentValue.equals(SP_Info_By_Consumer.selectedServiceNames.get(i)) || SP_Info_By_Consumer.selectedServiceNames.contains(owner.currentValue)) {
                    String mainValue1 = owner.currentValue;

                } else {
                    String mainValue1 = owner.currentValue;
                    add = true;
                }
            }
            if (!add) {
                if (owner.currentValue.equals("1")) {
                    ServiceAddAdapter3.showDialog(owner, ServiceAddAdapter3.context.getResources().getString(R.string.select_only_one_as_top_service));
                }
            }


            if (add) {

                if (SP_Info_By_Consumer.selectedServiceNames.get(position).equals("1")) {
                    SP_Info_By_Consumer.selectedServiceNames.remove(position);
                    SP_Info_By_Consumer.selectedServiceNames.add(position, "0");

                } else {
                    SP_Info_By_Consumer.selectedServiceNames.remove(position);
                    SP_Info_By_Consumer.selectedServiceNames.add(position, "1");
                }

            } else {
                // Also reached after un-flagging a "1" row, since "0" is then in the list, so the
                // checkbox is cleared in that case too.
                holder.checkBox.setChecked(false);
            }
        } catch (Exception ex) {

        }
    }
}
