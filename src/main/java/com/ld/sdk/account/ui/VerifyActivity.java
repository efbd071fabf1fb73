/*
 * Hosts the captcha dialog: it reads a verification record from the launching intent, sizes a
 * VerifyDialog to the full display and hands it the record. It finishes as soon as that dialog is
 * dismissed, so the activity lives exactly as long as the dialog.
 */
package com.ld.sdk.account.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ld.sdk.account.bean.ManMachineVerifyBean;

public class VerifyActivity extends Activity {

    private VerifyDialog mVerifyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set before the dialog is built. The activity sets no content view
        // of its own, so the dialog is its only UI.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Intent intent = getIntent();
        ManMachineVerifyBean.DataBean bean = (ManMachineVerifyBean.DataBean) intent.getExtras().getSerializable("bean");
        mVerifyDialog = new VerifyDialog(this, screenWidth, screenHeight, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        mVerifyDialog.setData(bean);
    }
}
