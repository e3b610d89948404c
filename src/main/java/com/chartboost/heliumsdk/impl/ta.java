package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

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

    /** The validation value of a bid request: its plain text sealed with the game's AES key. */
    public static String N0(String plainText) {
        try {
            return new d().a(plainText.getBytes("UTF-8"));
        } catch (Exception e) {
            return "";
        }
    }

    /** Logs a paid ad impression's properties to analytics. */
    public static void h1(Bundle adProperties) {
        if (a_4 && b_3 != null) {
            b_3.a.zzy("paid_ad_impression", adProperties);
        }
    }

    public static void j1(String googleId) {
        o = googleId;
        ai1.m("return_googleId", googleId);
    }
}
