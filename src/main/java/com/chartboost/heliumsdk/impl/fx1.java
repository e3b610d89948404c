package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.SkuDetails;
import com.belvalix.iap.billing.BillingManager;

import java.util.Map;

/** Merged lambda of BillingManager (after the in-app details, keep them and query the purchases); the case number is the merge's. */
public final class fx1 implements Runnable {
    public final BillingManager a;
    public final Map<String, SkuDetails> b;

    public fx1(BillingManager manager, Map<String, SkuDetails> skuDetailsResult, int c) {
        a = manager;
        b = skuDetailsResult;
    }

    @Override
    public void run() {
        BillingManager.purchaseInappAfterDetails(a, b);
    }
}
