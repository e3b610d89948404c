/*
 * Starts Verve HyBid using the id list as its app token and the application context.
 */
package com.facebook.appevents.a.adapter.verve;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;

import net.pubnative.lite.sdk.HyBid;

/**
 * Starts Verve HyBid with the game's id list: the app token.
 */
public class AdAdapterVerve extends AdPlatformAdapter {

    @Override
    public void init(Activity activity, int adPlatform, String idList) {
        super.init(activity, adPlatform, idList);
        // The listener only logs whether start-up succeeded; nothing here waits for it.
        HyBid.initialize(idList, activity.getApplication(), new HyBid.InitialisationListener() {
            @Override
            public void onInitialisationFinished(boolean success) {
                AppUtils.log("Verve HyBid : started " + success);
            }
        });
    }
}
