package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzc;

/** The consent manager: the activity it works on, set at start, and its consent information. */
public class i11 {
    public static Activity a;

    public static lj a() {
        return zzc.zza(a).zzc();
    }
}
