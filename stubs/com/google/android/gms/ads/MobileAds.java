/* Stand-in for Google Mobile Ads (outside code, not served as a jar): the SDK's start and its request configuration. This device is a test device when the
 * configuration names the upper-cased MD5 of its ANDROID_ID, as the real SDK logs it. */
package com.google.android.gms.ads;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.math.BigInteger;
import java.security.MessageDigest;

public class MobileAds {
    private static RequestConfiguration configuration = new RequestConfiguration.Builder().build();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        configuration = requestConfiguration;
    }

    static boolean isTestDevice(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes());
            String id = String.format("%032x", new BigInteger(1, digest)).toUpperCase();
            return configuration.testDeviceIds.contains(id);
        } catch (Exception e) {
            return false;
        }
    }
}
