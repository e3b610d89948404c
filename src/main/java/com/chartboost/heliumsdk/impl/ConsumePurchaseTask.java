/*
 * Holds a manager, a purchase and a listener until the task runs, then hands all three to
 * BillingManager.consumePurchaseInner. It keeps no other state.
 */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.Purchase;
import com.belvalix.iap.billing.BillingManager;

/** BillingManager's task: consume a purchase. */
public final class ConsumePurchaseTask implements Runnable {
    public final BillingManager manager;
    public final Purchase purchase;
    public final zj listener;

    public ConsumePurchaseTask(BillingManager manager, Purchase purchase, zj listener) {
        this.manager = manager;
        this.purchase = purchase;
        this.listener = listener;
    }

    @Override
    public void run() {
        BillingManager.consumePurchaseInner(manager, purchase, listener);
    }
}
