/*
 * Holds a details query's parameters builder, type, result map and follow-up task, and passes them
 * to BillingManager.runSkuDetailsQuery when the task runs. The builder is kept unbuilt and the map
 * is kept by reference, so changes made to either before the task runs are seen.
 */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.belvalix.iap.billing.BillingManager;

import java.util.Map;

/** BillingManager's task: run a details query. */
public final class SkuDetailsQueryTask implements Runnable {
    public final BillingManager manager;
    public final SkuDetailsParams.Builder params;
    public final String skuType;
    public final Map<String, SkuDetails> skuDetailsResult;
    public final Runnable task;

    public SkuDetailsQueryTask(BillingManager manager, SkuDetailsParams.Builder params, String skuType, Map<String, SkuDetails> skuDetailsResult, Runnable task) {
        this.manager = manager;
        this.params = params;
        this.skuType = skuType;
        this.skuDetailsResult = skuDetailsResult;
        this.task = task;
    }

    @Override
    public void run() {
        BillingManager.runSkuDetailsQuery(manager, params, skuType, skuDetailsResult, task);
    }
}
