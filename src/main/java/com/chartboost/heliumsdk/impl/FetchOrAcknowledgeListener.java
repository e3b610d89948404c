/*
 * Holds two listeners that share no state. When a fetch-and-activate ends, it logs whether it
 * succeeded and queues NotifyTask kind 3 on the GL thread. When an acknowledge ends, it hands the
 * result to BillingManager.
 */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.belvalix.iap.billing.BillingManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Hears that a remote config fetch ended, and tells the game; or that a purchase was
 * acknowledged.
 */
public final class FetchOrAcknowledgeListener implements OnCompleteListener<Boolean>, AcknowledgePurchaseResponseListener {
    @Override
    public void onComplete(Task<Boolean> task) {
        AppUtils.log("remote config fetch and activate: " + task.isSuccessful());
        // Queued on success and on failure alike, so the game always hears that the fetch ended.
        Cocos2dxHelper.runOnGLThread(new NotifyTask(3));
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        BillingManager.logAcknowledgeResponse(result);
    }
}
