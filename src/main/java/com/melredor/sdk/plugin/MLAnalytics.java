/*
 * A lazily created singleton that forwards game events to an analytics plugin obtained from
 * MLPluginFactory. These events include item bonuses, purchases and uses, level and task progress,
 * payments, and login state. init must run first. Until it stores a plugin, and for good if the
 * factory returns null, every event is silently dropped and isSupport answers false. Arguments
 * pass through unchanged.
 */
package com.melredor.sdk.plugin;

import com.melredor.sdk.MelreDorAnalytics;
import com.melredor.sdk.MLPluginFactory;
import com.melredor.sdk.MLSDKParams;

public class MLAnalytics {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static MLAnalytics instance = null;
    /**
     * Null before init, and still null if the factory has no plugin of this kind.
     */
    private MelreDorAnalytics analyticsPlugin;

    private MLAnalytics() {    }

    public static MLAnalytics getInstance(){
        if(instance == null) {
            instance = new MLAnalytics();
        }
        return instance;
    }

    public void bonus(String item, int count, double price, int source) {
        // Every forwarding method starts with this same null guard, so calling one before init is
        // harmless.
        if (analyticsPlugin == null) return;
        analyticsPlugin.bonus(item, count, price, source);
    }

    public void buy(String item, int count, double price) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.buy(item, count, price);
    }

    public void failLevel(String level) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.failLevel(level);
    }

    public void failTask(String task) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.failTask(task);
    }

    public void finishLevel(String level) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.finishLevel(level);
    }

    public void finishTask(String task) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.finishTask(task);
    }

    public void init() {
        // The factory result is cast directly; an object of another type would throw
        // ClassCastException here.
        this.analyticsPlugin = (MelreDorAnalytics) MLPluginFactory.getInstance().initPlugin(5);
    }

    /**
     * Lets callers test a method name before calling it, since a plugin may implement only some
     * events.
     */
    public boolean isSupport(String method) {
        if (analyticsPlugin == null) return false;
        return analyticsPlugin.isSupportMethod(method);
    }

    public void levelup(int level) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.levelup(level);
    }

    public void login(String userId) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.login(userId);
    }

    public void loginResponse(String response) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.loginResponse(response);
    }

    public void logout() {
        if (analyticsPlugin == null) return;
        analyticsPlugin.logout();
    }

    public void pay(double money, int source) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.pay(money, source);
    }

    public void startLevel(String level) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.startLevel(level);
    }

    public void startTask(String task, String taskType) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.startTask(task, taskType);
    }

    /**
     * The whole params object is handed over as is; no fields are read here.
     */
    public void submitData(MLSDKParams params) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.submitData(params);
    }

    public void use(String item, int count, double price) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.use(item, count, price);
    }
}
