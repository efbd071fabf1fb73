package com.melredor.sdk;

import android.view.ViewGroup;

import com.melredor.sdk.permission.PermissionCallback;

/**
 * Answer to init's phone-state permission request: the tip view goes away; a grant resumes init,
 * a refusal shows the permission dialog (ask again / go on without it).
 */
final class InitPermissionCallback implements PermissionCallback {
    final MLSDK sdk;

    InitPermissionCallback(MLSDK sdk) {
        this.sdk = sdk;
    }

    /**
     * Removes the tip view if it is still attached, then clears MLSDK's reference in either case.
     */
    private void removeTipView() {
        if (sdk.permissionTipView != null && sdk.permissionTipView.getParent() != null) {
            ((ViewGroup) sdk.permissionTipView.getParent()).removeView(sdk.permissionTipView);
        }
        MLSDK.clearPermissionTipView(sdk);
    }

    @Override
    public void permissionGranted() {
        // The tip goes away before init resumes, in both branches.
        removeTipView();
        sdk.init(sdk.activity);
    }

    @Override
    public void permissionRefused() {
        removeTipView();
        sdk.customPerDialog("");
    }
}
