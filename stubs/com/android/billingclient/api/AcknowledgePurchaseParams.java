/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): acknowledge params (the purchase token). */
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    public String purchaseToken;
}
