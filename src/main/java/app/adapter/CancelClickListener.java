/*
 * Click listener that dismisses the exitDialog of the ServiceAdapter passed to its constructor.
 */
package app.adapter;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

	public final ServiceAdapter dialog;

	public CancelClickListener(ServiceAdapter serviceAdapter) {
		dialog = serviceAdapter;
	}

	@Override
	public void onClick(View arg0) {
		dialog.exitDialog.dismiss();
	}
}
