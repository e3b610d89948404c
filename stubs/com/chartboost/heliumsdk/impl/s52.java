/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): asks the service for product details, 20 at a time, and answers its listener on the main thread. */
package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.f;
import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class s52 implements Callable<Void> {
    private final BillingClientImpl a;
    private final String b;
    private final List<b12> c;
    private final SkuDetailsResponseListener d;

    public s52(BillingClientImpl client, String type, List<b12> products, SkuDetailsResponseListener listener) {
        a = client;
        b = type;
        c = products;
        d = listener;
    }

    private void answer(final BillingResult result, final List<SkuDetails> details) {
        a.c.post(new Runnable() {
            public void run() {
                d.a(result, details);
            }
        });
    }

    @Override
    public Void call() throws Exception {
        List<SkuDetails> details = new ArrayList<>();
        for (int from = 0; from < c.size(); from += 20) {
            ArrayList<String> skus = new ArrayList<>();
            for (b12 product : c.subList(from, Math.min(from + 20, c.size()))) {
                skus.add(product.a);
            }
            Bundle ask = new Bundle();
            ask.putStringArrayList("ITEM_ID_LIST", skus);
            ask.putString("playBillingLibraryVersion", a.b);
            Bundle page = a.m.getSkuDetails(3, a.f_3.getPackageName(), b, ask);
            int code = zza.zza(page, "BillingClient");
            if (code != 0) {
                answer(BillingResult.of(code, zza.zzh(page, "BillingClient")), null);
                return null;
            }
            ArrayList<String> list = page.getStringArrayList("DETAILS_LIST");
            if (list == null) {
                answer(f.k, null);
                return null;
            }
            for (String json : list) {
                details.add(new SkuDetails(json));
            }
        }
        answer(f.l, details);
        return null;
    }
}
