package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the permission helper's PermissionHandler (outside code that no registry serves):
 * told whether every permission asked for was granted.
 */
public abstract class PermissionHandler {
    public abstract void onGranted();

    /** Some of the permissions were refused; by default nothing more happens. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
