/*
 * Starts the UnityAds SDK with the app ID as its game ID and test mode off. The initialization
 * callbacks do nothing, so the Unity ad adapters check UnityAds.isInitialized before each load and
 * report a failure if it is still false.
 */
package com.facebook.appevents.a.adapter.unity;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class AdAdapterUnity extends AdPlatformAdapter {

    public AdAdapterUnity() {
        super();
    }

    @Override
    public void init(Activity theActivity, int showTimes, String theAppId) {
        super.init(theActivity, showTimes, theAppId);

        AppUtils.log("int_adPlatform:" + showTimes + ",idList:" + theAppId);

        // The application context is passed rather than the activity, so the SDK keeps no
        // reference to this activity.
        UnityAds.initialize(theActivity.getApplicationContext(), theAppId, false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                String msg = unityAdsInitializationError.toString();
            }
        });
    }
}
