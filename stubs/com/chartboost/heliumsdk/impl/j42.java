/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): request timeouts; 0 an acknowledge, 1 a details query. */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.f;

public class j42 implements Runnable {
    private final Object a;
    private final int b;

    public j42(Object listener, int kind) {
        a = listener;
        b = kind;
    }

    @Override
    public void run() {
        if (b == 0) {
            ((AcknowledgePurchaseResponseListener) a).onAcknowledgePurchaseResponse(f.n);
        } else {
            ((SkuDetailsResponseListener) a).a(f.n, null);
        }
    }
}
