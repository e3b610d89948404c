/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): the purchases listener. */
package com.android.billingclient.api;


import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
