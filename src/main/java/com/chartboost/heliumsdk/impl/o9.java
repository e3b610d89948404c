package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;
import com.belvalix.iap.billing.BillingManager;

import java.util.List;

/**
 * Merged lambdas of BillingManager; the case number picks the body. 0: query the details of the
 * in-app and subscription lists. 1: launch the purchase flow of details in an activity.
 */
public final class o9 implements Runnable {
    public final BillingManager a;
    public final Object b;
    public final Object c;
    public final int d;

    public o9(BillingManager manager, Object b, Object c, int d) {
        a = manager;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (d == 0) {
            BillingManager.logAndQuerySkuDetails(a, (List<String>) b, (List<String>) c);
        } else {
            BillingManager.launchPurchaseFlow(a, (SkuDetails) b, (Activity) c);
        }
    }
}
