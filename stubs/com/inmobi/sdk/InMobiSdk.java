/* Stand-in for the InMobi SDK (outside code, not served as a jar): its start: a usable account id starts it. */
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";
    public static final String IM_GDPR_CONSENT_IAB = "gdpr_consent";
    private static boolean initialized;

    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        initialized = standin.AdScreen.fills(accountId);
        listener.onInitializationComplete(initialized ? null : new Error("Invalid account id " + accountId));
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }
}
