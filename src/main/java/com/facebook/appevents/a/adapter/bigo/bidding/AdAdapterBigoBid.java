/*
 * Starts the Bigo Ads SDK, using the whole id list as the app id.
 */
package com.facebook.appevents.a.adapter.bigo.bidding;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

/**
 * Starts the Bigo Ads SDK with the game's id list: the app id.
 */
public class AdAdapterBigoBid extends AdPlatformAdapter {

    @Override
    public void init(Activity activity, int adPlatform, String idList) {
        super.init(activity, adPlatform, idList);
        // The init listener only logs; the bidding adapters check BigoAdSdk.isInitialized before
        // each query and report a price error until the SDK is ready.
        BigoAdSdk.initialize(activity.getApplicationContext(), new AdConfig.Builder().setAppId(idList).build(),
                new BigoAdSdk.InitListener() {
                    @Override
                    public void onInitialized() {
                        AppUtils.log("Bigo : started");
                    }
                });
    }
}
