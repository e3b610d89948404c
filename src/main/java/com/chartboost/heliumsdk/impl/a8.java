package com.chartboost.heliumsdk.impl;

import com.belvalix.iap.billing.BillingManager;

/** Merged lambda of BillingManager (query the owned purchases of a type); the case number is the merge's. */
public final class a8 implements Runnable {
    public final BillingManager a;
    public final String b;

    public a8(BillingManager manager, String skuType, int c) {
        a = manager;
        b = skuType;
    }

    @Override
    public void run() {
        BillingManager.queryPurchasesForType(a, b);
    }
}
