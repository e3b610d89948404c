/*
 * Does one of two unrelated jobs, depending on which constructor built it. Each constructor fills
 * one field and sets the other to null, so then works only on an instance made with a remote
 * config, and a works only on one made with a purchase. then ignores the fetched value and returns
 * the activation task, which the chain then waits on. a passes the held purchase, together with
 * the billing result and token, to BillingManager.logConsumeResponse.
 */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.belvalix.iap.billing.BillingManager;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * With a remote config, activates it once its fetch succeeded; with a purchase,
 * hears its consume.
 */
public final class ActivateOrConsumeListener implements SuccessContinuation<Object, Boolean>, zj {
    public final FirebaseRemoteConfig remoteConfig;
    public final Purchase purchase;

    public ActivateOrConsumeListener(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
        purchase = null;
    }

    public ActivateOrConsumeListener(Purchase purchase) {
        remoteConfig = null;
        this.purchase = purchase;
    }

    @Override
    public Task<Boolean> then(Object fetched) {
        return remoteConfig.activate();
    }

    @Override
    public void a(BillingResult billingResult, String purchaseToken) {
        BillingManager.logConsumeResponse(purchase, billingResult, purchaseToken);
    }
}
