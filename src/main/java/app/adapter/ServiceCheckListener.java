/*
 * Handles a tap on a ServiceAdapter row checkbox by updating the static selectedTags list of
 * "1"/"0" strings, where "1" marks the top service. The requested state goes into the adapter's
 * dialogText; a second "1" is refused with the adapter's dialog, and the checkbox is unchecked
 * whenever the row does not end at "1". Any exception ends the handler with no further change.
 */
package app.adapter;

import android.view.View;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;

public class ServiceCheckListener implements View.OnClickListener {

	public ServiceCheckListener(ServiceAdapter serviceAdapter, int position, ServiceAdapter.ServiceViewHolder holder) {
		this.dialog = serviceAdapter;
		this.position = position;
		this.holder = holder;
	}

	public final ServiceAdapter.ServiceViewHolder holder;
	public final int position;
	public final ServiceAdapter dialog;

	@Override
	public void onClick(View arg0) {

		try {
			String TagString = Service_Provider_Registration_Activity.selectedTags.get(position);
			int tagList = Service_Provider_Registration_Activity.selectedTags.size();
			// A "1" here means this row was the top service: it becomes "0" and the request is
			// "0"; any other value requests "1".
			if (Service_Provider_Registration_Activity.selectedTags.get(position).equals("1")) {
				Service_Provider_Registration_Activity.selectedTags.remove(position);
				Service_Provider_Registration_Activity.selectedTags.add(position, "0");

				dialog.dialogText = "0";
			} else {
				dialog.dialogText = "1";
			}
			boolean status = false;
			// status ends true only when selectedTags is non-empty and holds no entry equal to
			// dialogText; for example ["0","1"] with a request of "1" leaves it false, which shows
			// the dialog and unchecks.
			for (int i = 0; i < Service_Provider_Registration_Activity.selectedTags.size(); i++) {
				if (dialog.dialogText.equals(Service_Provider_Registration_Activity.selectedTags.get(i))
						|| Service_Provider_Registration_Activity.selectedTags.contains(dialog.dialogText)) {
					String etetet = dialog.dialogText;
				} else {
					status = true;
					String etetet = dialog.dialogText;
				}
			}
			if (!status) {
				if (dialog.dialogText.equals("1")) {
					ServiceAdapter.showExitDialog(dialog, ServiceAdapter.context.getResources().getString(R.string.select_only_one_as_top_service));
				}
			}
			if (status) {
				if (Service_Provider_Registration_Activity.selectedTags.get(position).equals("1")) {
					Service_Provider_Registration_Activity.selectedTags.remove(position);
					Service_Provider_Registration_Activity.selectedTags.add(position, "0");
				} else {
					Service_Provider_Registration_Activity.selectedTags.remove(position);
					Service_Provider_Registration_Activity.selectedTags.add(position, "1");
				}
			} else {
				holder.checkBox.setChecked(false);
			}

		} catch (Exception e) {

		}

	}
}
