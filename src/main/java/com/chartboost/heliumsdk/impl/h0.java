package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

public class h0 {
    /** A Bundle holding one string. */
    public static Bundle c(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
