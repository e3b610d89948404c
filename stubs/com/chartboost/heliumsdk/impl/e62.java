/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): asks the service for a buy intent with extra params. */
package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class e62 implements Callable<Bundle> {
    private final BillingClientImpl a;
    private final int b;
    private final SkuDetails c;
    private final String d;
    private final Bundle e;

    public e62(BillingClientImpl client, int apiVersion, SkuDetails skuDetails, String type, n9 params, Bundle extraParams) {
        a = client;
        b = apiVersion;
        c = skuDetails;
        d = type;
        e = extraParams;
    }

    @Override
    public Bundle call() throws Exception {
        return a.m.getBuyIntentExtraParams(b, a.f_3.getPackageName(), c.b.optString("productId"), d, null, e);
    }
}
