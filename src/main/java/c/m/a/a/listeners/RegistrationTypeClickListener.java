/*
 * Starts registration through the static attemptRegistration. Both branches make the same call, so
 * registrationType does not change the outcome, but it must not be null, because calling equals on
 * null throws.
 */
package c.m.a.a.listeners;

import android.view.View;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Registration_By_Customer;

public class RegistrationTypeClickListener implements View.OnClickListener {
	public final SP_Registration_By_Customer customer;

	public RegistrationTypeClickListener(SP_Registration_By_Customer customer) {
		this.customer = customer;
	}

	@Override
	public void onClick(View v) {
		if (customer.registrationType.equals("service_provider")) {
			SP_Registration_By_Customer.attemptRegistration(customer);
		} else {
			SP_Registration_By_Customer.attemptRegistration(customer);
		}
	}
}
