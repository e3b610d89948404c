/* Stand-in for Chartboost Mediation (outside code, not served as a jar): its start with the app id and signature. */
package com.chartboost.heliumsdk;

import android.content.Context;

public class HeliumSdk {
    public interface HeliumSdkListener {
        void didInitialize(Error error);
    }

    private static boolean started;

    public static void start(Context context, String appId, String appSignature, HeliumSdkListener listener) {
        started = standin.AdScreen.fills(appId) && standin.AdScreen.fills(appSignature);
        listener.didInitialize(started ? null : new Error("Invalid app id or signature"));
    }

    public static boolean isStarted() {
        return started;
    }
}
