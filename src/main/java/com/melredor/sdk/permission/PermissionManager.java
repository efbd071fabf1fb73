/*
 * Requests Android runtime permissions and reports the outcome to a PermissionCallback.
 * askForPermission calls back at once when every permission is already held. Otherwise it stores a
 * PermissionRequest in a static list and asks the activity, using that request's code. The
 * activity's permission result must be passed to onRequestPermissionResult. That method finds the
 * stored entry through a probe PermissionRequest built from the code alone, reports grant or
 * refusal, and drops the entry.
 */
package com.melredor.sdk.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.solnomex.utils.CustomDialog;
import com.melredor.sdk.MLSDK;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionManager {
    private static final String LOG_TAG = "PermissionManager";
    /**
     * Shared by all callers and holds PermissionRequest objects. An entry stays here until a
     * result with its code arrives.
     */
    private static ArrayList pendingRequests = new ArrayList();

    public PermissionManager() {
    }

    public static void askForPermission(Activity activity, String permission, PermissionCallback callback) {
        askForPermission(activity, new String[]{permission}, callback);
    }

    /**
     * A null callback makes this a no-op: nothing is checked and no request is made.
     */
    public static void askForPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        if (callback != null) {
            if (hasPermission(activity, permissions)) {
                callback.permissionGranted();
            } else {
                // The array is copied into a new list, so changing the caller's array afterwards
                // does not affect the stored request.
                PermissionRequest request = new PermissionRequest(new ArrayList(Arrays.asList(permissions)), callback);
                pendingRequests.add(request);
                activity.requestPermissions(permissions, request.getRequestCode());
            }
        }
    }

    /**
     * Below Android M, permissions are granted at install time, so the check passes. On M and
     * above, a null activity is only logged here, and checkPermission then throws.
     */
    public static boolean checkBasePermission(Activity activity) {
        if (activity == null) {
           Log.e(LOG_TAG, "activity is null");
        }

        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkPermission(activity, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean checkPermission(Activity activity, String permission) {
        if (activity == null) {
            throw new RuntimeException("permission context is null");
        } else {
            // checkSelfPermission is an API 23 method, so callers below M must not reach this
            // line; checkBasePermission short-circuits before it.
            return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
    public static void customPerDialog(final Activity activity, String s) {

        // The layout is named by a string, not a resource id. Both buttons get listeners that hold
        // the activity.
        CustomDialog.Builder builder=new CustomDialog.Builder(activity,"R.layout.ml_permission_dialog","");
        builder.setButtons(new DialogConfirmListener(activity), new DialogCancelListener(activity));
        builder.createCommon().show();
    }

    /**
     * An empty array passes, because the loop never runs.
     */
    public static boolean hasPermission(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest request = new PermissionRequest(requestCode);
        if (pendingRequests.contains(request)) {
            // indexOf returns the stored entry, which carries the callback; the probe built from
            // the code has none.
            PermissionRequest storedRequest = (PermissionRequest)pendingRequests.get(pendingRequests.indexOf(request));
            if (storedRequest.getPermissionCallback() != null) {
                if (verifyPermissions(grantResults)) {
                    storedRequest.getPermissionCallback().permissionGranted();
                }else{
                    // A denial reaches permissionRefused only when the SDK context still lacks
                    // READ_PHONE_STATE on M and above. In every other case the denial produces no
                    // callback at all.
                    if (!checkBasePermission(MLSDK.getInstance().getContext())) {
                        storedRequest.getPermissionCallback().permissionRefused();
                    }
                }
            }

            // The entry is removed whether or not a callback fired, so a later result with the
            // same code is ignored.
            pendingRequests.remove(request);
        }

    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * An empty result array, as when the request is interrupted, counts as refused.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        // One non-granted entry fails the whole request; for example, {GRANTED, DENIED} gives
        // false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
