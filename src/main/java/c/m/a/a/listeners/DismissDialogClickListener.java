/*
 * Click handler that closes whatever dialog the consumer currently holds in loadingDialog, such as
 * the location prompt built by LocationLookupRunnable.
 */
package c.m.a.a.listeners;

import android.view.View;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Info_By_Consumer;

public class DismissDialogClickListener implements View.OnClickListener {
	public final SP_Info_By_Consumer consumer;

	public DismissDialogClickListener(SP_Info_By_Consumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void onClick(View v) {
		consumer.loadingDialog.dismiss();
	}
}
