package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

public class h0 {
    /** The current time in milliseconds. */
    public static long b() {
        return System.currentTimeMillis();
    }

    /** A Bundle holding one string. */
    public static Bundle c(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
