/*
 * A singleton wrapper around the data-reporting plugin that MLPluginFactory returns for kind 7.
 * Each call is forwarded only after init has stored a non-null plugin, and is dropped silently
 * otherwise. UMLUser calls isSupport with a method name before mirroring login, logout, exit,
 * switchLogin and extra-data calls here.
 */
package com.melredor.sdk.plugin;

import com.melredor.sdk.MLDataReporting;
import com.melredor.sdk.MLPayParams;
import com.melredor.sdk.MLPluginFactory;
import com.melredor.sdk.MLUserExtraData;

public class MLDataReport {
    private static MLDataReport instance = null;
    private MLDataReporting reportingPlugin;

    /**
     * Protected, so getInstance is not the only way to construct one; subclasses can too.
     */
    protected MLDataReport() {    }

    public static MLDataReport getInstance(){
        if(instance == null){
            instance = new MLDataReport();
        }
        return instance;
    }

    public void customExtraData(String str) {
        if(reportingPlugin == null) return;
        reportingPlugin.customExtraData(str);
    }

    public void exit(){
        if(reportingPlugin == null) return;
        reportingPlugin.exit();
    }
    public void init(){
        // Calling init again replaces the plugin with whatever the factory returns at that time.
        reportingPlugin = (MLDataReporting) MLPluginFactory.getInstance().initPlugin(7);
    }

    public boolean isSupport(String str) {
        if(reportingPlugin == null) return false;
        return reportingPlugin.isSupportMethod(str);
    }

    public void login(){
        if(reportingPlugin == null) return;
        reportingPlugin.login();
    }

    public void loginResponse(String str) {
        if(reportingPlugin == null) return;
        reportingPlugin.loginResponse(str);
    }

    public void logout(){
        if(reportingPlugin == null) return;
        reportingPlugin.logout();
    }

    public void pay(MLPayParams info) {
        if(reportingPlugin == null) return;
        reportingPlugin.pay(info);
    }

    public void submitExtraData(MLUserExtraData extraData) {
        if(reportingPlugin == null) return;
        reportingPlugin.submitExtraData(extraData);
    }

    public void switchLogin(){
        if(reportingPlugin == null) return;
        reportingPlugin.switchLogin();
    }

}
