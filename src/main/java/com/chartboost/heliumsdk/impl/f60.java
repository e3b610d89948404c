package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.Purchase;
import com.belvalix.iap.billing.BillingManager;

/** Merged lambda of BillingManager (consume a purchase); the case number is the merge's. */
public final class f60 implements Runnable {
    public final BillingManager a;
    public final Purchase b;
    public final zj c;

    public f60(BillingManager manager, Purchase purchase, zj listener, int d) {
        a = manager;
        b = purchase;
        c = listener;
    }

    @Override
    public void run() {
        BillingManager.consumePurchaseInner(a, b, c);
    }
}
