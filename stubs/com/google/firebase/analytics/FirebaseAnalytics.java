/*
 * Stand-in for Firebase Analytics (outside code, not served as a jar). Analytics is a service
 * that is not rebuilt: the measurement client a keeps what it was given.
 */
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzef;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final zzef a = new zzef();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
