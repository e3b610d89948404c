/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): acknowledges a purchase and answers its listener on the main thread. */
package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zza;

import java.util.concurrent.Callable;

public class v42 implements Callable<Void> {
    private final BillingClientImpl a;
    private final t1 b;
    private final AcknowledgePurchaseResponseListener c;

    public v42(BillingClientImpl client, t1 params, AcknowledgePurchaseResponseListener listener) {
        a = client;
        b = params;
        c = listener;
    }

    @Override
    public Void call() throws Exception {
        Bundle answer = a.m.acknowledgePurchase(9, a.f_3.getPackageName(), b.a, new Bundle());
        final BillingResult result = BillingResult.of(zza.zza(answer, "BillingClient"), zza.zzh(answer, "BillingClient"));
        a.c.post(new Runnable() {
            public void run() {
                c.onAcknowledgePurchaseResponse(result);
            }
        });
        return null;
    }
}
