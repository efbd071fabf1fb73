/*
 * Callbacks the game implements: init, auth, login, logout, account switch, pay, a generic code
 * and message, custom data, and two hooks that ask the game for a screen capture or a Bitmap.
 */
package com.melredor.sdk;

import android.graphics.Bitmap;

import com.melredor.sdk.verify.MelreDorToken;

import java.util.Map;

/**
 * The game's callbacks from MLSDK.
 */
public interface MelreDorListener {
	void onResult(int code, String msg);

	void onAuthResult(MelreDorToken token);

	void onLogout();

	void onInitResult(MLInitResult result);

	void onPayResult(MLPayResult result);

	void onLoginResult(Map result);

	void onSwitchAccount();

	void onSwitchAccount(Map result);

	void onScreenCapturer(IScreenCapturerCallBack callBack);

	Bitmap onBitmap();

	void onCustomData(String data);
}
