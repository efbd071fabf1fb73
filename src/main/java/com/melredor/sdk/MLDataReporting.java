/*
 * Contract of a reporting plugin that mirrors the user and payment events; isSupportMethod lets a
 * caller check a method name before invoking it.
 */
package com.melredor.sdk;

/**
 * The data reporting plugin, type 7.
 */
public interface MLDataReporting {
	boolean isSupportMethod(String methodName);

	void login();

	void loginResponse(String response);

	void switchLogin();

	void logout();

	void exit();

	void pay(MLPayParams params);

	void submitExtraData(MLUserExtraData extraData);

	void customExtraData(String data);
}
