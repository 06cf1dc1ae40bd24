package com.facebook.login;

import java.util.Set;

/**
 * Stand-in for the Facebook SDK's LoginResult: the token and the permissions of a login.
 */
public class LoginResult {
    /**
     * The Facebook SDK's LoginResult gives an AccessToken object through getAccessToken(); here
     * the token is a plain string field.
     */
    public final String accessToken;
    public final Set<String> grantedPermissions;

    public LoginResult(String accessToken, Set<String> grantedPermissions) {
        this.accessToken = accessToken;
        this.grantedPermissions = grantedPermissions;
    }
}
