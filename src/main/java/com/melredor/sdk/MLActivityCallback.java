/*
 * Each method mirrors the Activity callback of the same name and arguments, except onCreate, which
 * takes no Bundle. An implementer must supply all thirteen, or extend MLActivityCallbackAdapter
 * and override only what it needs.
 */
package com.melredor.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The activity lifecycle calls that MLSDK forwards to the plugins.
 */
public interface MLActivityCallback {
	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onCreate();

	void onStart();

	void onRestart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void onNewIntent(Intent intent);

	void onBackPressed();

	void onSaveInstanceState(Bundle savedInstanceState);

	void onConfigurationChanged(Configuration newConfig);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
