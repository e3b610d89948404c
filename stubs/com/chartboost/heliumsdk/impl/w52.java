/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): a consume that timed out. */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.f;

public class w52 implements Runnable {
    private final yj a;
    private final zj b;

    public w52(yj params, zj listener) {
        a = params;
        b = listener;
    }

    @Override
    public void run() {
        b.a(f.n, a.a);
    }
}
