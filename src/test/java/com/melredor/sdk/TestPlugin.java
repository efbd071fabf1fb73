/*
 * Test plugin the SDK loads for types 5 and 7 from the overlaid plugin config. It appends one line
 * per submitExtraData, customExtraData or levelup call to the static calls list, which the tests
 * read and MLSDKCallsTest.start clears. Every other interface method does nothing.
 */
package com.melredor.sdk;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A data-report (type 7) and analytics (type 5) plugin for the tests: notes what reaches it. */
public class TestPlugin implements MLDataReporting, MelreDorAnalytics {
    /**
     * Static because the SDK creates the instance itself; copy-on-write so tests can read it while
     * calls append.
     */
    static final List<String> calls = new CopyOnWriteArrayList<String>();

    public TestPlugin(Activity activity) {
    }

    /**
     * Claims every method, so support checks for this plugin are always true.
     */
    public boolean isSupportMethod(String methodName) {
        return true;
    }

    public void submitExtraData(MLUserExtraData extraData) {
        // Records only the eventName from the extra data map, e.g. "submitExtraData enterGame".
        calls.add("submitExtraData " + extraData.getMapUserExtraData().get("eventName"));
    }

    public void customExtraData(String data) {
        calls.add("customExtraData " + data);
    }

    public void levelup(int level) {
        calls.add("levelup " + level);
    }

    public void login() {}
    public void loginResponse(String response) {}
    public void switchLogin() {}
    public void logout() {}
    public void exit() {}
    public void pay(MLPayParams params) {}
    public void login(String userId) {}
    public void pay(double money, int source) {}
    public void buy(String item, int count, double price) {}
    public void use(String item, int count, double price) {}
    public void bonus(String item, int count, double price, int source) {}
    public void startLevel(String level) {}
    public void finishLevel(String level) {}
    public void failLevel(String level) {}
    public void startTask(String task, String taskType) {}
    public void finishTask(String task) {}
    public void failTask(String task) {}
    public void submitData(MLSDKParams params) {}
}
