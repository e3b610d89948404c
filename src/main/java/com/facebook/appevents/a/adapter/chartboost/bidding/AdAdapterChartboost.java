/*
 * Starts Chartboost Mediation from the id list, which holds an app id and an app signature joined
 * by "#".
 */
package com.facebook.appevents.a.adapter.chartboost.bidding;

import android.app.Activity;

import com.chartboost.heliumsdk.HeliumSdk;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;

/**
 * Starts Chartboost Mediation with the game's id list: the app id and signature, split on "#".
 */
public class AdAdapterChartboost extends AdPlatformAdapter {

    @Override
    public void init(Activity activity, int adPlatform, String idList) {
        super.init(activity, adPlatform, idList);
        // For example, "abc#def" gives app id "abc" and signature "def"; any parts after the
        // second are ignored.
        String[] idSplit = idList.split("#");
        // With fewer than two parts the SDK is never started, and only a log line records it.
        if (idSplit.length < 2) {
            AppUtils.log("Chartboost : id list needs app id#app signature: " + idList);
            return;
        }
        HeliumSdk.start(activity.getApplicationContext(), idSplit[0], idSplit[1], new HeliumSdk.HeliumSdkListener() {
            @Override
            public void didInitialize(Error error) {
                // The listener only logs, including the error message when one is given.
                AppUtils.log("Chartboost Mediation : started " + (error == null ? "" : error.getMessage()));
            }
        });
    }
}
