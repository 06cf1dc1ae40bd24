package com.synerio.app.synerio.profile;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public class FacebookLoginListener implements FacebookCallback<LoginResult> {
	public final Login_Activity activity;
	
	public FacebookLoginListener(final Login_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(LoginResult loginResult) {
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onError(FacebookException error) {
	}

}
