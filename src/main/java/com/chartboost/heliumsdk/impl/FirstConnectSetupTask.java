/*
 * Holds a manager and runs BillingManager.onFirstConnectSetup on it when the task runs.
 */
package com.chartboost.heliumsdk.impl;

import com.belvalix.iap.billing.BillingManager;

/** BillingManager's task: first connect set-up. */
public final class FirstConnectSetupTask implements Runnable {
    public final BillingManager manager;

    public FirstConnectSetupTask(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        BillingManager.onFirstConnectSetup(manager);
    }
}
