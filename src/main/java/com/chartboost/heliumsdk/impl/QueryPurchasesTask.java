/*
 * Holds a manager and a type string, and passes both unchanged to
 * BillingManager.queryPurchasesForType when the task runs.
 */
package com.chartboost.heliumsdk.impl;

import com.belvalix.iap.billing.BillingManager;

/** BillingManager's task: query the owned purchases of a type. */
public final class QueryPurchasesTask implements Runnable {
    public final BillingManager manager;
    public final String skuType;

    public QueryPurchasesTask(BillingManager manager, String skuType) {
        this.manager = manager;
        this.skuType = skuType;
    }

    @Override
    public void run() {
        BillingManager.queryPurchasesForType(manager, skuType);
    }
}
