/*
 * Stand-in for Play Billing's client (outside code, not served as a jar). The billing service
 * is the Play Store's, which a device may not have: the project's BillingManager binds to it
 * itself; the pieces here call it (zzd) on a background executor and answer on the main thread.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.heliumsdk.impl.h32;
import com.chartboost.heliumsdk.impl.lz0;
import com.chartboost.heliumsdk.impl.mz0;
import com.chartboost.heliumsdk.impl.nz0;
import com.chartboost.heliumsdk.impl.s02;
import com.chartboost.heliumsdk.impl.v22;
import com.google.android.gms.internal.play_billing.zza;
import com.google.android.gms.internal.play_billing.zzd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int a;
    public final String b = "4.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final h32 d;
    public final Context f_3;
    public s02 h;
    /** The connected service, and what it supports: subscriptions, extra buy params, API 9, offer tokens, API 15, several items. */
    public volatile zzd m;
    public boolean i, k, l, n, o, p;
    /** Pending purchases enabled. */
    public final boolean q;
    private final nz0 listener;
    private ExecutorService executor;

    public BillingClientImpl(boolean enablePendingPurchases, Context context, nz0 purchasesUpdatedListener) {
        q = enablePendingPurchases;
        f_3 = context.getApplicationContext();
        listener = purchasesUpdatedListener;
        d = new h32(f_3, new v22(purchasesUpdatedListener));
    }

    @Override
    public void a() {
        v22 receiver = (v22) d.b;
        if (receiver.b) {
            f_3.unregisterReceiver(receiver);
            receiver.b = false;
        }
        if (h != null && m != null) {
            f_3.unbindService(h);
        }
        h = null;
        m = null;
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        a = 3;
    }

    @Override
    public boolean b() {
        return a == 2 && m != null && h != null;
    }

    /** The handler that timeouts run on. */
    public Handler e() {
        return c;
    }

    /** Tells the purchases listener of a failed purchase flow. */
    public void f(final BillingResult result) {
        c.post(new Runnable() {
            public void run() {
                listener.onPurchasesUpdated(result, null);
            }
        });
    }

    /** The result for a request that could not be started. */
    public BillingResult g() {
        return (a == 0 || a == 3) ? f.m : f.k;
    }

    /** Runs the call on the background executor; onTimeout runs if it is not done in time. */
    public synchronized <T> Future<T> h(Callable<T> call, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        final Future<T> future;
        try {
            future = executor.submit(call);
        } catch (Exception e) {
            zza.zzk("BillingClient", "Async task throws exception " + e);
            return null;
        }
        handler.postDelayed(new Runnable() {
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zza.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }

    private List<String[]> list(String skuType, boolean history) throws Exception {
        String token = null;
        List<String[]> items = new ArrayList<>();
        do {
            // This stub always asks the service for owned purchases with API version 3 and no
            // extras bundle. Play Billing's client instead uses version 9 with an extras bundle
            // when the connected service supports it.
            android.os.Bundle page = history
                    ? m.getPurchaseHistory(6, f_3.getPackageName(), skuType, token, new android.os.Bundle())
                    : m.getPurchases(3, f_3.getPackageName(), skuType, token);
            int code = zza.zza(page, "BillingClient");
            if (code != 0) {
                throw new IllegalStateException(String.valueOf(code));
            }
            ArrayList<String> data = page.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = page.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            for (int idx = 0; data != null && idx < data.size(); idx++) {
                items.add(new String[] {data.get(idx), signatures == null ? "" : signatures.get(idx)});
            }
            token = page.getString("INAPP_CONTINUATION_TOKEN");
        } while (token != null && !token.isEmpty());
        return items;
    }

    /** The owned purchases of a type, or the failure. */
    public Purchase.PurchasesResult j(String skuType) {
        try {
            List<Purchase> purchases = new ArrayList<>();
            for (String[] item : list(skuType, false)) {
                purchases.add(new Purchase(item[0], item[1]));
            }
            return new Purchase.PurchasesResult(f.l, purchases);
        } catch (IllegalStateException e) {
            return new Purchase.PurchasesResult(BillingResult.of(Integer.parseInt(e.getMessage()), ""), null);
        } catch (Exception e) {
            return new Purchase.PurchasesResult(f.m, null);
        }
    }

    @Override
    public void c(final String skuType, final lz0 historyListener) {
        if (!b()) {
            historyListener.onPurchaseHistoryResponse(f.m, null);
            return;
        }
        h(new Callable<Void>() {
            public Void call() {
                BillingResult result = f.l;
                List<PurchaseHistoryRecord> records = new ArrayList<>();
                try {
                    for (String[] item : list(skuType, true)) {
                        records.add(new PurchaseHistoryRecord(item[0], item[1]));
                    }
                } catch (IllegalStateException e) {
                    result = BillingResult.of(Integer.parseInt(e.getMessage()), "");
                    records = null;
                } catch (Exception e) {
                    result = f.m;
                    records = null;
                }
                final BillingResult answer = result;
                final List<PurchaseHistoryRecord> answerRecords = records;
                c.post(new Runnable() {
                    public void run() {
                        historyListener.onPurchaseHistoryResponse(answer, answerRecords);
                    }
                });
                return null;
            }
        }, 30000L, new Runnable() {
            public void run() {
                historyListener.onPurchaseHistoryResponse(f.n, null);
            }
        }, c);
    }

    @Override
    public void d(final String skuType, final mz0 purchasesListener) {
        if (!b()) {
            purchasesListener.onQueryPurchasesResponse(f.m, new ArrayList<Purchase>());
            return;
        }
        h(new Callable<Void>() {
            public Void call() {
                final Purchase.PurchasesResult result = j(skuType);
                c.post(new Runnable() {
                    public void run() {
                        purchasesListener.onQueryPurchasesResponse(result.b,
                                result.a == null ? new ArrayList<Purchase>() : result.a);
                    }
                });
                return null;
            }
        }, 30000L, new Runnable() {
            public void run() {
                purchasesListener.onQueryPurchasesResponse(f.n, new ArrayList<Purchase>());
            }
        }, c);
    }
}
