package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.belvalix.iap.billing.BillingManager;

import java.util.Map;

/**
 * Merged lambdas of BillingManager; the case number picks the body. 12: acknowledge a purchase.
 * 13: after the subscription details, keep them and query the purchases.
 */
public final class vw1 implements Runnable {
    public final BillingManager a;
    public final Object b;
    public final int c;

    public vw1(BillingManager manager, Object b, int c) {
        a = manager;
        this.b = b;
        this.c = c;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (c == 12) {
            BillingManager.acknowledgePurchaseInner(a, (Purchase) b);
        } else {
            BillingManager.purchaseSubsAfterDetails(a, (Map<String, SkuDetails>) b);
        }
    }
}
