/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): the connection listener. */
package com.android.billingclient.api;


public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
