package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.SkuDetails;
import com.belvalix.iap.billing.BillingManager;

import java.util.Map;

/** Merged lambda of BillingManager (after the subscription details, load the in-app ones); the case number is the merge's. */
public final class g60 implements Runnable {
    public final BillingManager a;
    public final Map<String, SkuDetails> b;

    public g60(BillingManager manager, Map<String, SkuDetails> skuDetailsResult, int c) {
        a = manager;
        b = skuDetailsResult;
    }

    @Override
    public void run() {
        BillingManager.loadInappSkuDetails(a, b);
    }
}
