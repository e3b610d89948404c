package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Cached ids and channels, and the analytics instance.
 */
public class AppData {
    /** Random id, channel, sub-channel and Google advertising id, read from storage when empty. */
    public static String randomUUID = "";
    public static String channel = "";
    public static String subChannel = "";
    public static String googleId = "";

    /** Analytics switch and instance, set at start. */
    public static boolean analyticsEnabled = false;
    public static FirebaseAnalytics analytics;

    /** The validation value of a bid request: its plain text sealed with the game's AES key. */
    public static String encryptValidation(String plainText) {
        try {
            return new AesEncryptor().encrypt(plainText.getBytes("UTF-8"));
        } catch (Exception e) {
            return "";
        }
    }

    /** Logs a paid ad impression's properties to analytics. */
    public static void logPaidAdImpression(Bundle adProperties) {
        if (analyticsEnabled && analytics != null) {
            analytics.logEvent("paid_ad_impression", adProperties);
        }
    }

    public static void setGoogleId(String googleId) {
        AppData.googleId = googleId;
        AppUtils.putString("return_googleId", googleId);
    }
}
