/*
 * A permission request keyed by an int code, with equals and hashCode built on that code alone.
 */
package com.melredor.sdk.permission;

import java.util.ArrayList;

/**
 * A permission request in flight; requests are equal when their request codes are.
 */
public class PermissionRequest {
    /**
     * Shared counter starting at 1; each request built with permissions takes the next code, so
     * successive requests get 1, 2, 3.
     */
    private static int nextRequestCode = 1;
    private ArrayList permissions;
    private PermissionCallback permissionCallback;
    private int requestCode;

    /**
     * Builds a lookup key only: with no permissions or callback, it still matches a stored request
     * that has the same code.
     */
    public PermissionRequest(int requestCode) {
        this.requestCode = requestCode;
    }

    public PermissionRequest(ArrayList permissions, PermissionCallback permissionCallback) {
        this.permissions = permissions;
        this.permissionCallback = permissionCallback;
        this.requestCode = nextRequestCode++;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public PermissionCallback getPermissionCallback() {
        return permissionCallback;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PermissionRequest && ((PermissionRequest) o).requestCode == requestCode;
    }

    @Override
    public int hashCode() {
        return requestCode;
    }
}
