package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.belvalix.iap.billing.BillingManager;

import java.util.List;
import java.util.Map;

/** Merged lambda of BillingManager: hears a details query. */
public final class vi implements SkuDetailsResponseListener {
    public final BillingManager b;
    public final String c;
    public final Map<String, SkuDetails> d;
    public final Runnable e;

    public vi(BillingManager manager, String skuType, Map<String, SkuDetails> skuDetailsResult, Runnable task) {
        b = manager;
        c = skuType;
        d = skuDetailsResult;
        e = task;
    }

    @Override
    public void a(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        BillingManager.onSkuDetailsQueried(b, c, d, e, billingResult, skuDetailsList);
    }
}
