package com.chartboost.heliumsdk.impl;

import com.belvalix.iap.billing.BillingManager;

/** Merged lambda of BillingManager (first connect set-up); the case number is the merge's. */
public final class az implements Runnable {
    public final BillingManager a;

    public az(BillingManager manager, int b) {
        a = manager;
    }

    @Override
    public void run() {
        BillingManager.onFirstConnectSetup(a);
    }
}
