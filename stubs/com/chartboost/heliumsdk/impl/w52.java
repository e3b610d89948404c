/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): a consume that timed out. */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.f;

public class w52 implements Runnable {
    private final ConsumeParams a;
    private final ConsumeResponseListener b;

    public w52(ConsumeParams params, ConsumeResponseListener listener) {
        a = params;
        b = listener;
    }

    @Override
    public void run() {
        b.onConsumeResponse(f.n, a.purchaseToken);
    }
}
