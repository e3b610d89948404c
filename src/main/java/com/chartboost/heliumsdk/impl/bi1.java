package com.chartboost.heliumsdk.impl;

import com.belvalix.iap.billing.BillingManager;

/** Merged lambda of BillingManager (restore of in-app purchases); the case number is the merge's. */
public final class bi1 implements Runnable {
    public final BillingManager a;

    public bi1(BillingManager manager, int b) {
        a = manager;
    }

    @Override
    public void run() {
        BillingManager.restoreInappPurchases(a);
    }
}
