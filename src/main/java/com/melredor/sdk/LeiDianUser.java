/*
 * Implements the MLUserAdapter user calls by forwarding each to the LeiDianSDK singleton;
 * constructing it starts init with the MLSDK params.
 */
package com.melredor.sdk;

import android.app.Activity;

import com.melredor.sdk.utils.Arrays;

public class LeiDianUser extends MLUserAdapter {
	/**
	 * isSupportMethod checks names against this list; switchLogin simply runs login again.
	 */
	private String[] supportedMethods = {"login", "submitExtraData", "exit", "switchLogin", "logout"};
	public LeiDianUser(Activity context) {


		LeiDianSDK.getInstance().initSDK(MLSDK.getInstance().getSDKParams());
	}

	@Override
	public void login() {
		LeiDianSDK.getInstance().login();
	}

	@Override
	public void switchLogin() {
        LeiDianSDK.getInstance().login();
	}

	@Override
	public void logout() {
		LeiDianSDK.getInstance().logout();
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}


	@Override
	public void submitExtraData(MLUserExtraData extraData) {
		LeiDianSDK.getInstance().submitData(extraData);
	}
	@Override
	public void exit() {
		LeiDianSDK.getInstance().SDKExit();
	}
}
