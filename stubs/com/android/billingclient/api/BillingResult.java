/* Stand-in for Play Billing's BillingResult (outside code, not served as a jar): a response code and its message. */
package com.android.billingclient.api;

public final class BillingResult {
    public int a;
    public String b = "";

    public static BillingResult of(int code, String message) {
        BillingResult result = new BillingResult();
        result.a = code;
        result.b = message;
        return result;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
