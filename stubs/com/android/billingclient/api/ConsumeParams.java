/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): consume params (the purchase token). */
package com.android.billingclient.api;

public class ConsumeParams {
    public String purchaseToken;
}
