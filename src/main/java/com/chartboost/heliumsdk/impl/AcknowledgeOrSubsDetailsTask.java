package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.belvalix.iap.billing.BillingManager;

import java.util.Map;

/**
 * Tasks of BillingManager; the kind picks the body. 12: acknowledge a purchase.
 * 13: after the subscription details, keep them and query the purchases.
 */
public final class AcknowledgeOrSubsDetailsTask implements Runnable {
    public final BillingManager manager;
    public final Object value;
    public final int kind;

    public AcknowledgeOrSubsDetailsTask(BillingManager manager, Object value, int kind) {
        this.manager = manager;
        this.value = value;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 12) {
            BillingManager.acknowledgePurchaseInner(manager, (Purchase) value);
        } else {
            BillingManager.purchaseSubsAfterDetails(manager, (Map<String, SkuDetails>) value);
        }
    }
}
