package com.norvaren.zhengbaooncloud.permission;

/**
 * Told once how a permission request ended: onGranted when every permission is granted, or
 * onDenied with the first one that is not.
 */
public abstract class PermissionsResultAction {

    private boolean answered;

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    /**
     * Called by PermissionsManager for each permission of the request; returns true once the
     * action has its answer.
     */
    synchronized boolean onResult(String permission, Permissions result, boolean last) {
        if (answered) {
            return true;
        }
        if (result == Permissions.DENIED) {
            answered = true;
            onDenied(permission);
        } else if (last) {
            answered = true;
            onGranted();
        }
        return answered;
    }
}
