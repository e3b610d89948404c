/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): the owned purchases listener. */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface mz0 {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
