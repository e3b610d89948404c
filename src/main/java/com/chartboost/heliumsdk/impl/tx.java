package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.belvalix.iap.billing.BillingManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Merged lambdas; the case number picks the body. 2: a remote config fetch ended, tell the game.
 * 3: a purchase acknowledged.
 */
public final class tx implements OnCompleteListener<Boolean>, AcknowledgePurchaseResponseListener {
    public tx(int a) {}

    @Override
    public void onComplete(Task<Boolean> task) {
        ai1.j("remote config fetch and activate: " + task.isSuccessful());
        Cocos2dxHelper.runOnGLThread(new nw1(3));
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        BillingManager.logAcknowledgeResponse(result);
    }
}
