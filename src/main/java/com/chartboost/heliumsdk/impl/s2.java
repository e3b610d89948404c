package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.belvalix.iap.billing.BillingManager;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * Merged lambdas: with a remote config, activates it once its fetch succeeded; with a purchase,
 * hears its consume.
 */
public final class s2 implements SuccessContinuation<Object, Boolean>, zj {
    public final iy a;
    public final Purchase b;

    public s2(iy remoteConfig) {
        a = remoteConfig;
        b = null;
    }

    public s2(Purchase purchase) {
        a = null;
        b = purchase;
    }

    @Override
    public Task<Boolean> then(Object fetched) {
        return a.e();
    }

    @Override
    public void a(BillingResult billingResult, String purchaseToken) {
        BillingManager.logConsumeResponse(b, billingResult, purchaseToken);
    }
}
