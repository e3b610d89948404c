/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): the consume listener. */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.BillingResult;

public interface zj {
    void a(BillingResult billingResult, String purchaseToken);
}
