package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Stand-in for the Facebook SDK's LoginManager. A login opens the stand-in FacebookActivity for a
 * result, which answers "cancelled": no sign-in succeeds here unless a result with an
 * "access_token" extra is handed in (only a test does that). No session is kept.
 */
public class LoginManager {
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_PERMISSIONS = "permissions";
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // The permission names are not checked here; the Facebook SDK throws a FacebookException
        // when a publish permission is passed as a read one.
        Intent intent = new Intent(activity, FacebookActivity.class)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent,
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    /** Hands the login screen's result to the callback; true when it was handled. */
    public boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(EXTRA_ACCESS_TOKEN)) {
            ArrayList<String> granted = data.getStringArrayListExtra(EXTRA_PERMISSIONS);
            callback.onSuccess(new LoginResult(data.getStringExtra(EXTRA_ACCESS_TOKEN),
                    granted == null ? new HashSet<>() : new HashSet<>(granted)));
        } else {
            callback.onError(new FacebookException("Log in attempt failed."));
        }
        return true;
    }

    public void logOut() {
        // No session is kept by this stand-in, so there is nothing to clear.
    }
}
