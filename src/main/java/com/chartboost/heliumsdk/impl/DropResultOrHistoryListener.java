/*
 * Does two unrelated jobs. As a continuation it drops the previous result and gives a Void task.
 * As a history listener it passes the result and records straight to BillingManager.
 */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.belvalix.iap.billing.BillingManager;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/**
 * Drops a fetch's result; or hears the in-app purchase history to restore.
 */
public final class DropResultOrHistoryListener implements SuccessContinuation<Object, Void>, lz0 {
    @Override
    public Task<Void> then(Object result) {
        // Tasks.forResult(null) is already complete, so the chain goes on without waiting.
        return Tasks.forResult(null);
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records) {
        BillingManager.logRestoredHistory(billingResult, records);
    }
}
