/*
 * Wraps the payment plugin that MLPluginFactory returns for kind 2. pay and toChannelPayExt are
 * protected, so they are reached through subclasses or this package.
 */
package com.melredor.sdk.plugin;

import android.app.Activity;

import com.melredor.sdk.MLPay;
import com.melredor.sdk.MLPayParams;
import com.melredor.sdk.MLPluginFactory;
import com.melredor.sdk.impl.MLSimpleDefaultPay;

import java.util.Map;

public class UMLPay {

    protected MLPay payPlugin;
    protected UMLPay() {}

    public void init() {
        this.payPlugin = (MLPay) MLPluginFactory.getInstance().initPlugin(2);
        // Falling back to MLSimpleDefaultPay means payPlugin is never null after init. Before init
        // it is null, and calls return early.
        if(payPlugin == null) {
            payPlugin = new MLSimpleDefaultPay();
        }
    }

    public boolean isSupport(String str) {
        if(payPlugin == null) return false;

        return payPlugin.isSupportMethod(str);
    }

    protected void pay(MLPayParams info) {
        if(payPlugin == null) return;
        payPlugin.pay(info);
    }

    protected void toChannelPayExt(Activity activity, MLPayParams params, Map payData) {
        if(payPlugin==null) return;
        payPlugin.toChannelPayExt(activity,params,payData);
    }
}
