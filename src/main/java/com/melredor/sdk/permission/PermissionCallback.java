/*
 * Result of a permission request: one method is called on a grant, the other on a refusal.
 */
package com.melredor.sdk.permission;

public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
