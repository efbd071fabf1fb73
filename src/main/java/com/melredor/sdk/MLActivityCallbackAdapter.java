/*
 * Gives all thirteen MLActivityCallback methods empty bodies, so a plugin can subclass it and
 * override only the callbacks it handles.
 */
package com.melredor.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The class is not abstract, so it can also be created directly as a callback that does nothing.
 */
public class MLActivityCallbackAdapter implements MLActivityCallback {
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	@Override
	public void onCreate() {}

	@Override
	public void onStart() {}

	@Override
	public void onRestart() {}

	@Override
	public void onResume() {}

	@Override
	public void onPause() {}

	@Override
	public void onStop() {}

	@Override
	public void onDestroy() {}

	@Override
	public void onNewIntent(Intent intent) {}

	@Override
	public void onBackPressed() {}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
