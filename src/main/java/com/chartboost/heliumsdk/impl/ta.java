package com.chartboost.heliumsdk.impl;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Cached ids and channels, and the analytics instance.
 */
public class ta {
    /** Random id, channel, sub-channel and Google advertising id, read from storage when empty. */
    public static String l = "";
    public static String m = "";
    public static String n = "";
    public static String o = "";

    /** Analytics switch and instance, set at start. */
    public static boolean a_4 = false;
    public static FirebaseAnalytics b_3;

    public static void j1(String googleId) {
        o = googleId;
        ai1.m("return_googleId", googleId);
    }
}
