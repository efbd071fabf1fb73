/*
 * Every method is a no-op here, and isSupportMethod answers false for every name. A subclass that
 * implements a method should therefore also override isSupportMethod to report it; otherwise a
 * caller that asks first will never call it.
 */
package com.melredor.sdk;

/**
 * MLUser with empty defaults; a plugin overrides what it supports.
 */
public abstract class MLUserAdapter implements MLUser {
	@Override
	public void login() {}

	@Override
	public void loginCustom(String customData) {}

	@Override
	public void loginResponse(String response) {}

	@Override
	public void switchLogin() {}

	@Override
	public void logout() {}

	@Override
	public void exit() {}

	@Override
	public void showAccountCenter() {}

	@Override
	public void submitExtraData(MLUserExtraData extraData) {}

	@Override
	public void customExtraData(String data) {}

	@Override
	public void customAdExtraData(MLAdData data) {}

	@Override
	public void postGiftCode(String code) {}

	@Override
	public void realNameRegister(MLRealNameInfoListener listener) {}

	@Override
	public boolean isSupportMethod(String methodName) {
		return false;
	}
}
