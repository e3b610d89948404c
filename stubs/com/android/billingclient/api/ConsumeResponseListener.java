/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): the consume listener. */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
