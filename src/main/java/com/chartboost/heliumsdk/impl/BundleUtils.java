/*
 * Makes a fresh Bundle holding a single string entry.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

public class BundleUtils {
    /** A Bundle holding one string. */
    public static Bundle of(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
