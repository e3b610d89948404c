package com.chartboost.heliumsdk.impl;

import android.app.Activity;

/** Runtime permission request. */
public class a2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
