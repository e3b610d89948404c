/*
 * Starts the InMobi SDK when the platform adapter is initialised, passing the inherited activity
 * and idList along with a consent JSON object. The initialisation result goes to logError. The
 * bidding adapters check InMobiSdk.isSDKInitialized before each query, so they report a price
 * error until this start completes.
 */
package com.facebook.appevents.a.adapter.inmobi.bidding;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AdAdapterInmobiBid extends AdPlatformAdapter {
    @Override
    public void init(Activity activity, int idx, String appId) {
        super.init(activity, idx, appId);
        // Runs after super.init, so the base initialisation is done before the SDK reads activity
        // and idList.
        inmobiInit();
    }

    private void inmobiInit() {
        JSONObject consent = new JSONObject();
        // A JSONException is only printed, and the SDK still starts with whatever keys were added.
        try {
            consent.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true);
            consent.put("gdpr", "" + 0);
            consent.put(InMobiSdk.IM_GDPR_CONSENT_IAB, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InMobiSdk.init(activity, idList, consent, new SdkInitializationListener() {
            @Override
            public void onInitializationComplete(@Nullable Error error) {
                // The error is null when initialisation succeeds.
                logError(error);
            }
        });
    }

    public static void logError(Error error) {
        logInitError(error);
    }

    private static void logInitError(final Error error) {
        if (error != null) {
            error.getMessage();
        }
    }
}
