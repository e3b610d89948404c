/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): the connection to the billing service; it reads what the service supports, then answers the connection listener. */
package com.chartboost.heliumsdk.impl;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.f;
import com.google.android.gms.internal.play_billing.zzd;

public class s02 implements ServiceConnection {
    private final BillingClientImpl a;
    private final m9 b;

    public s02(BillingClientImpl client, m9 listener) {
        a = client;
        b = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Only a binder from this same process gives a service here, since queryLocalInterface
        // returns null across processes; the real Play Billing client wraps a remote binder in a
        // proxy, so this stub fails setup where the real one would connect.
        final zzd service = binder == null ? null : (zzd) binder.queryLocalInterface(zzd.DESCRIPTOR);
        if (service == null) {
            a.a = 0;
            b.onBillingSetupFinished(f.c);
            return;
        }
        a.h(new java.util.concurrent.Callable<Void>() {
            public Void call() throws Exception {
                String pkg = a.f_3.getPackageName();
                int inapp = service.isBillingSupported(3, pkg, "inapp");
                a.i = service.isBillingSupported(3, pkg, "subs") == 0;
                a.k = service.isBillingSupported(6, pkg, "inapp") == 0;
                a.l = service.isBillingSupported(9, pkg, "inapp") == 0;
                a.p = service.isBillingSupported(12, pkg, "inapp") == 0;
                a.n = service.isBillingSupported(14, pkg, "inapp") == 0;
                a.o = service.isBillingSupported(15, pkg, "inapp") == 0;
                if (inapp == 0) {
                    a.m = service;
                    a.a = 2;
                } else {
                    a.a = 0;
                }
                final int code = inapp;
                a.c.post(new Runnable() {
                    public void run() {
                        b.onBillingSetupFinished(code == 0 ? f.l : f.c);
                    }
                });
                return null;
            }
        }, 30000L, new Runnable() {
            public void run() {
                a.a = 0;
                b.onBillingSetupFinished(f.n);
            }
        }, a.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        a.m = null;
        a.a = 0;
        b.onBillingServiceDisconnected();
    }
}
