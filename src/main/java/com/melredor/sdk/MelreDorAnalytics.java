/*
 * Contract of an analytics plugin: session events, payments, item flows (buy, use, bonus), level
 * and task progress, and a free-form submitData. isSupportMethod lets a caller check a method by
 * name first.
 */
package com.melredor.sdk;

/**
 * The analytics plugin, type 5.
 */
public interface MelreDorAnalytics {
	boolean isSupportMethod(String methodName);

	void login(String userId);

	void loginResponse(String response);

	void logout();

	void pay(double money, int source);

	void buy(String item, int count, double price);

	void use(String item, int count, double price);

	void bonus(String item, int count, double price, int source);

	void levelup(int level);

	void startLevel(String level);

	void finishLevel(String level);

	void failLevel(String level);

	void startTask(String task, String taskType);

	void finishTask(String task);

	void failTask(String task);

	void submitData(MLSDKParams params);
}
