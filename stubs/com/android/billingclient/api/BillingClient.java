/* Stand-in for Play Billing's BillingClient (outside code, not served as a jar). */
package com.android.billingclient.api;

import com.chartboost.heliumsdk.impl.lz0;
import com.chartboost.heliumsdk.impl.mz0;

public abstract class BillingClient {
    /** Ends the connection. */
    public abstract void a();

    /** Whether the client is connected to the billing service. */
    public abstract boolean b();

    /** Queries the purchase history of a type. */
    public abstract void c(String skuType, lz0 listener);

    /** Queries the owned purchases of a type. */
    public abstract void d(String skuType, mz0 listener);
}
