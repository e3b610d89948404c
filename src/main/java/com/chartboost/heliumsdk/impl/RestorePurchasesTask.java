/*
 * Holds a manager and runs BillingManager.restoreInappPurchases on it when the task runs.
 */
package com.chartboost.heliumsdk.impl;

import com.belvalix.iap.billing.BillingManager;

/** BillingManager's task: restore of in-app purchases. */
public final class RestorePurchasesTask implements Runnable {
    public final BillingManager manager;

    public RestorePurchasesTask(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        BillingManager.restoreInappPurchases(manager);
    }
}
