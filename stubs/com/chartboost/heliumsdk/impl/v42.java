/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): acknowledges a purchase and answers its listener on the main thread. */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import android.os.Bundle;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zza;

import java.util.concurrent.Callable;

public class v42 implements Callable<Void> {
    private final BillingClientImpl a;
    private final AcknowledgePurchaseParams b;
    private final AcknowledgePurchaseResponseListener c;

    public v42(BillingClientImpl client, AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        a = client;
        b = params;
        c = listener;
    }

    @Override
    public Void call() throws Exception {
        Bundle answer = a.m.acknowledgePurchase(9, a.applicationContext.getPackageName(), b.purchaseToken, new Bundle());
        final BillingResult result = BillingResult.of(zza.zza(answer, "BillingClient"), zza.zzh(answer, "BillingClient"));
        a.c.post(new Runnable() {
            public void run() {
                c.onAcknowledgePurchaseResponse(result);
            }
        });
        return null;
    }
}
