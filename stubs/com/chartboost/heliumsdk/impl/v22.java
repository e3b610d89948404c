/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): the receiver of PURCHASES_UPDATED; b is whether it is registered, c its holder. */
package com.chartboost.heliumsdk.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.List;

public class v22 extends BroadcastReceiver {
    private final nz0 a;
    public boolean b;
    public h32 c;

    public v22(nz0 listener) {
        a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        BillingResult result = BillingResult.of(zza.zza(extras, "BillingBroadcastManager"), zza.zzh(extras, "BillingBroadcastManager"));
        List<Purchase> purchases = null;
        if (extras != null) {
            ArrayList<String> data = extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = extras.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            if (data == null && extras.getString("INAPP_PURCHASE_DATA") != null) {
                data = new ArrayList<>();
                data.add(extras.getString("INAPP_PURCHASE_DATA"));
                signatures = new ArrayList<>();
                signatures.add(extras.getString("INAPP_DATA_SIGNATURE", ""));
            }
            if (data != null) {
                purchases = new ArrayList<>();
                try {
                    for (int i = 0; i < data.size(); i++) {
                        purchases.add(new Purchase(data.get(i), signatures == null ? "" : signatures.get(i)));
                    }
                } catch (Exception e) {
                    zza.zzk("BillingBroadcastManager", "Got an exception trying to decode the purchase: " + e);
                    purchases = null;
                }
            }
        }
        a.onPurchasesUpdated(result, purchases);
    }
}
