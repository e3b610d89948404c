/*
 * Passes the permissions and request code to the activity, whose result callback later receives
 * the answer.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;

/** Runtime permission request. */
public class PermissionRequester {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
