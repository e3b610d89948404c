package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.belvalix.iap.billing.BillingManager;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/**
 * Merged lambdas; the case number picks the body. 3: a fetch's result, dropped. 5: the in-app
 * purchase history to restore.
 */
public final class r2 implements SuccessContinuation<Object, Void>, lz0 {
    public r2(int a) {}

    @Override
    public Task<Void> then(Object result) {
        return Tasks.forResult(null);
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records) {
        BillingManager.logRestoredHistory(billingResult, records);
    }
}
