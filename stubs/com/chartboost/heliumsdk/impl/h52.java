/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): consumes a purchase and answers its listener on the main thread. */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;

import java.util.concurrent.Callable;

public class h52 implements Callable<Void> {
    private final BillingClientImpl a;
    private final ConsumeParams b;
    private final ConsumeResponseListener c;

    public h52(BillingClientImpl client, ConsumeParams params, ConsumeResponseListener listener) {
        a = client;
        b = params;
        c = listener;
    }

    @Override
    public Void call() throws Exception {
        final BillingResult result = BillingResult.of(a.m.consumePurchase(3, a.applicationContext.getPackageName(), b.purchaseToken), "");
        a.c.post(new Runnable() {
            public void run() {
                c.onConsumeResponse(result, b.purchaseToken);
            }
        });
        return null;
    }
}
