package c.m.a.a.listeners;

import android.view.View;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Registration_By_Customer;

public class RegistrationSubmitListener implements View.OnClickListener {
	public final SP_Registration_By_Customer customer;

	public RegistrationSubmitListener(SP_Registration_By_Customer customer) {
		this.customer = customer;
	}

	@Override
	public void onClick(View v) {
		// Back button: leaves the screen like the back key. Registration itself is not started here.
		customer.onBackPressed();
	}
}
