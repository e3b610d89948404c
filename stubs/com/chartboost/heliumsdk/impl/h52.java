/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): consumes a purchase and answers its listener on the main thread. */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;

import java.util.concurrent.Callable;

public class h52 implements Callable<Void> {
    private final BillingClientImpl a;
    private final yj b;
    private final zj c;

    public h52(BillingClientImpl client, yj params, zj listener) {
        a = client;
        b = params;
        c = listener;
    }

    @Override
    public Void call() throws Exception {
        final BillingResult result = BillingResult.of(a.m.consumePurchase(3, a.f_3.getPackageName(), b.a), "");
        a.c.post(new Runnable() {
            public void run() {
                c.a(result, b.a);
            }
        });
        return null;
    }
}
