package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.belvalix.iap.billing.BillingManager;

import java.util.Map;

/** Merged lambda of BillingManager (run a details query); the case number is the merge's. */
public final class qu1 implements Runnable {
    public final BillingManager a;
    public final SkuDetailsParams.Builder b;
    public final String c;
    public final Map<String, SkuDetails> d;
    public final Runnable e;

    public qu1(BillingManager manager, SkuDetailsParams.Builder params, String skuType, Map<String, SkuDetails> skuDetailsResult, Runnable task, int f) {
        a = manager;
        b = params;
        c = skuType;
        d = skuDetailsResult;
        e = task;
    }

    @Override
    public void run() {
        BillingManager.runSkuDetailsQuery(a, b, c, d, e);
    }
}
