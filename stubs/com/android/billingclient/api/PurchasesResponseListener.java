/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): the owned purchases listener. */
package com.android.billingclient.api;


import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
