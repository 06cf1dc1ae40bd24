/*
 * Handles a tap on a row's top-service checkbox, refusing to set a second "1" in the profile
 * screen's topService list. It reads the list by casting owner.context and records the requested
 * flag in owner.pendingTag. On refusal it shows a message when "1" was requested and unchecks the
 * box.
 */
package app.adapter;

import android.view.View;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;

import java.util.List;

import static app.adapter.ServiceAddAdapter2.showExitDialog;

/**
 * Toggles the top-service flag for one row. Flags are "1" or "0" strings held in
 * the topService list of the adapter's Service_Provider_Edit_Profile.
 */
public class TopServiceClickListener implements View.OnClickListener {


    public final int position;
    public final ServiceAddAdapter2 owner;
    public final ServiceAddAdapter2.ServiceAddHolder holder;

    public TopServiceClickListener(ServiceAddAdapter2 owner, int position, ServiceAddAdapter2.ServiceAddHolder holder) {

        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // Any exception, such as a context of another type or a position outside the list, ends
        // the click without a message.
        try {
            List<String> topService = ((Service_Provider_Edit_Profile) owner.context).topService;

            String topServicFlag = topService.get(position);

            int topServicesCount = topService.size();
            // Unticking writes "0" at once, so the check below finds "0" in the list, refuses, and
            // only unchecks the box without a message.
            if (topService.get(position).equals("1")) {
                topService.remove(position);
                topService.add(position, "0");
                owner.pendingTag = "0";
            } else {
                owner.pendingTag = "1";
            }

            // only one service may be flagged as top service
            boolean allow = false;
            // allow ends true only if the list is non-empty and holds no pendingTag. Example:
            // ["0","1","0"] tapped at 0 sets pendingTag "1", finds it, and shows the message;
            // ["0","0"] tapped at 1 becomes ["0","1"].
            for (int i = 0; i < topService.size(); i++) {
                if (!owner.pendingTag.equals(topService.get(i))
                        && !topService.contains(owner.pendingTag)) {
                    allow = true;
                    String p = owner.pendingTag;
                } else {
                    String p = owner.pendingTag;
                }
            }

            if (!allow && owner.pendingTag.equals("1")) {

                showExitDialog(
                        owner,
                        owner.context.getResources().getString(R.string.select_only_one_as_top_service));
            }
            if (allow) {
                if (topService.get(position).equals("1")) {
                    topService.remove(position);
                    topService.add(position, "0");
                } else {
                    topService.remove(position);
                    topService.add(position, "1");
                }
            } else {
                holder.checkBox.setChecked(false);
            }
        } catch (Exception e) {
        }
    }
}
