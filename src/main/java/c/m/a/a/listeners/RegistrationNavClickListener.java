/*
 * Click handler that only hides the soft keyboard, by casting the registration activity to
 * Activity and passing it to its static hideKeyboard.
 */
package c.m.a.a.listeners;

import android.app.Activity;
import android.view.View;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Registration_By_Customer;

public class RegistrationNavClickListener implements View.OnClickListener {
	public final SP_Registration_By_Customer customer;

	public RegistrationNavClickListener(SP_Registration_By_Customer customer) {
		this.customer = customer;
	}

	@Override
	public void onClick(View v) {
		SP_Registration_By_Customer.hideKeyboard((Activity) customer);
	}
}
