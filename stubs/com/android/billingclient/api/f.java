/* Stand-in for Play Billing's fixed results (outside code, not served as a jar). */
package com.android.billingclient.api;

public final class f {
    public static final BillingResult b = BillingResult.of(3, "Acknowledge needs billing API 9.");
    public static final BillingResult c = BillingResult.of(3, "Billing service unavailable on device.");
    public static final BillingResult d = BillingResult.of(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult e = BillingResult.of(5, "SKU list can't be empty.");
    public static final BillingResult f = BillingResult.of(5, "SKU type can't be empty.");
    public static final BillingResult g = BillingResult.of(-2, "Extra params for buy intent are not supported.");
    public static final BillingResult h = BillingResult.of(-2, "Feature is not supported.");
    public static final BillingResult j = BillingResult.of(5, "Invalid purchase token.");
    public static final BillingResult k = BillingResult.of(6, "An internal error occurred.");
    public static final BillingResult l = BillingResult.of(0, "");
    public static final BillingResult m = BillingResult.of(-1, "Service connection is disconnected.");
    public static final BillingResult n = BillingResult.of(-3, "Timeout communicating with service.");
    public static final BillingResult o = BillingResult.of(-2, "Client doesn't support subscriptions.");
    public static final BillingResult p = BillingResult.of(-2, "Client doesn't support multi-item purchases.");
}
