/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): asks the service for a plain buy intent. */
package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class l52 implements Callable<Bundle> {
    private final BillingClientImpl a;
    private final SkuDetails b;
    private final String c;

    public l52(BillingClientImpl client, SkuDetails skuDetails, String type) {
        a = client;
        b = skuDetails;
        c = type;
    }

    @Override
    public Bundle call() throws Exception {
        return a.m.getBuyIntent(3, a.f_3.getPackageName(), b.b.optString("productId"), c, null);
    }
}
