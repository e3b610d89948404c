/*
 * Carries the details map to BillingManager.purchaseInappAfterDetails until the task runs. The
 * field keeps the same map reference it was given, so later changes to the map are seen.
 */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.SkuDetails;
import com.belvalix.iap.billing.BillingManager;

import java.util.Map;

/** BillingManager's task: after the in-app details, keep them and query the purchases. */
public final class InappDetailsTask implements Runnable {
    public final BillingManager manager;
    public final Map<String, SkuDetails> skuDetailsResult;

    public InappDetailsTask(BillingManager manager, Map<String, SkuDetails> skuDetailsResult) {
        this.manager = manager;
        this.skuDetailsResult = skuDetailsResult;
    }

    @Override
    public void run() {
        BillingManager.purchaseInappAfterDetails(manager, skuDetailsResult);
    }
}
