/*
 * Click listener that dismisses the exitDialog of the ServiceAdapter given at construction, on any
 * tap.
 */
package app.adapter;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

	public final ServiceAdapter dialog;

	public DismissClickListener(ServiceAdapter serviceAdapter) {
		this.dialog = serviceAdapter;
	}

	@Override
	public void onClick(View arg0) {
		dialog.exitDialog.dismiss();
	}
}
