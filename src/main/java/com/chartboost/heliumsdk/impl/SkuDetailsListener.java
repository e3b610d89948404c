/*
 * Holds the type, result map and follow-up task of one details query. When the answer comes, it
 * forwards them together with the answer to BillingManager.onSkuDetailsQueried, so one static
 * handler can process the query.
 */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.belvalix.iap.billing.BillingManager;

import java.util.List;
import java.util.Map;

/** Hears a details query of BillingManager. */
public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final BillingManager manager;
    public final String skuType;
    public final Map<String, SkuDetails> skuDetailsResult;
    public final Runnable task;

    public SkuDetailsListener(BillingManager manager, String skuType, Map<String, SkuDetails> skuDetailsResult, Runnable task) {
        this.manager = manager;
        this.skuType = skuType;
        this.skuDetailsResult = skuDetailsResult;
        this.task = task;
    }

    @Override
    public void a(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // All six values go into one call; the listener keeps nothing beyond what it was built
        // with.
        BillingManager.onSkuDetailsQueried(manager, skuType, skuDetailsResult, task, billingResult, skuDetailsList);
    }
}
