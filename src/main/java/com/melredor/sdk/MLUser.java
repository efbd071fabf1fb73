/*
 * Contract of a login plugin: login flows, account actions, reporting of extra and ad data, gift
 * codes, real-name registration, and isSupportMethod so a caller can check an optional method by
 * name.
 */
package com.melredor.sdk;

/**
 * The user (login) plugin, type 1.
 */
public interface MLUser {
	void login();

	void loginCustom(String customData);

	void loginResponse(String response);

	void switchLogin();

	void logout();

	void exit();

	void showAccountCenter();

	void submitExtraData(MLUserExtraData extraData);

	void customExtraData(String data);

	void customAdExtraData(MLAdData data);

	void postGiftCode(String code);

	void realNameRegister(MLRealNameInfoListener listener);

	boolean isSupportMethod(String methodName);
}
