/* Stand-in for Play Billing's owned in-app purchases query (outside code, not served as a jar). */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class h implements Callable<Purchase.PurchasesResult> {
    private final BillingClientImpl client;

    public h(BillingClientImpl client) {
        this.client = client;
    }

    @Override
    public Purchase.PurchasesResult call() {
        return client.j("inapp");
    }
}
