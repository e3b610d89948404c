/* Stand-in for Play Billing's AcknowledgePurchaseResponseListener (outside code, not served as a jar). */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
