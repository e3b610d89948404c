/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): the connection listener. */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.BillingResult;

public interface m9 {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
