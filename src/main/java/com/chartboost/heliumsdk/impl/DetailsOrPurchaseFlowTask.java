package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;
import com.belvalix.iap.billing.BillingManager;

import java.util.List;

/**
 * Tasks of BillingManager; the kind picks the body. 0: query the details of the
 * in-app and subscription lists. 1: launch the purchase flow of details in an activity.
 */
public final class DetailsOrPurchaseFlowTask implements Runnable {
    public final BillingManager manager;
    public final Object first;
    public final Object second;
    public final int kind;

    public DetailsOrPurchaseFlowTask(BillingManager manager, Object first, Object second, int kind) {
        this.manager = manager;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 0) {
            BillingManager.logAndQuerySkuDetails(manager, (List<String>) first, (List<String>) second);
        } else {
            BillingManager.launchPurchaseFlow(manager, (SkuDetails) first, (Activity) second);
        }
    }
}
