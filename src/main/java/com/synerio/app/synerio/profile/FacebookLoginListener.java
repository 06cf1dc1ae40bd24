/*
 * Receives the Facebook login result for Login_Activity. On success it sends an asynchronous Graph
 * "me" request whose response goes to a LoginListenerAdapter wrapped around this listener; cancel
 * and error do nothing.
 */
package com.synerio.app.synerio.profile;

import c.m.a.a.login.LoginListenerAdapter;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

public class FacebookLoginListener implements FacebookCallback<LoginResult> {
	public final Login_Activity activity;
	
	public FacebookLoginListener(final Login_Activity activity) {
		this.activity = activity;
	}

	/** A signed-in user: its profile is asked for, and its e-mail signs in to the app. */
	@Override
	public void onSuccess(LoginResult loginResult) {
		GraphRequest request = GraphRequest.newMeRequest(loginResult.accessToken, new LoginListenerAdapter(this));
		Bundle parameters = new Bundle();
		// Limits the Graph response to the id, name and email fields.
		parameters.putString("fields", "id,name,email");
		request.setParameters(parameters);
		request.executeAsync();
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onError(FacebookException error) {
	}

}
