/*
 * Passes the map from the subscription step to BillingManager.loadInappSkuDetails when the task
 * runs. The map is held by reference, so whatever that step put into it is still there for the
 * in-app load.
 */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.SkuDetails;
import com.belvalix.iap.billing.BillingManager;

import java.util.Map;

/** BillingManager's task: after the subscription details, load the in-app ones. */
public final class SubsDetailsTask implements Runnable {
    public final BillingManager manager;
    public final Map<String, SkuDetails> skuDetailsResult;

    public SubsDetailsTask(BillingManager manager, Map<String, SkuDetails> skuDetailsResult) {
        this.manager = manager;
        this.skuDetailsResult = skuDetailsResult;
    }

    @Override
    public void run() {
        BillingManager.loadInappSkuDetails(manager, skuDetailsResult);
    }
}
