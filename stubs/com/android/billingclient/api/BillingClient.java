/* Stand-in for Play Billing's BillingClient (outside code, not served as a jar). */
package com.android.billingclient.api;


public abstract class BillingClient {
    /** Ends the connection. */
    public abstract void endConnection();

    /** Whether the client is connected to the billing service. */
    public abstract boolean isReady();

    /** Queries the purchase history of a type. */
    public abstract void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener);

    /** Queries the owned purchases of a type. */
    public abstract void queryPurchasesAsync(String skuType, PurchasesResponseListener listener);
}
