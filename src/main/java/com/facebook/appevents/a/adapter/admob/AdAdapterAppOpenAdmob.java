/*
 * Loads and shows one app-open ad for a single unit, reporting each state through the AdAdapter
 * onSdk hooks. preload reuses a loaded ad that is younger than four hours. Otherwise it starts a
 * portrait load whose callback stores the ad and its load time and registers this adapter for paid
 * events. show displays the stored ad only when no ad is on screen, records it in shownAd for
 * paid-event reporting, and clears appOpenAd on dismissal so the next preload fetches a fresh one.
 * isShowingAd is static, so all instances share it.
 */
package com.facebook.appevents.a.adapter.admob;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.AppData;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.chartboost.heliumsdk.impl.fq0;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AdAdapterAppOpenAdmob extends AdAdapter implements OnPaidEventListener {

    /**
     * Copied from adId on each preload.
     */
    private String AD_UNIT_ID = "";
    private AppOpenAd appOpenAd = null;
    // the ad on screen, whose paid events may come after it is dismissed
    private AppOpenAd shownAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Epoch milliseconds of the last successful load, and 0 before any load.
     */
    private long loadTime = 0;
    public static fq0 myApplication;
    /**
     * Set true only when an ad actually appears and false on dismissal, so a second show cannot
     * start while an ad is on screen.
     */
    private static boolean isShowingAd = false;

    /**
     * Builds a Bundle from the paid value and shownAd's response info and passes it to
     * AppData.logPaidAdImpression. valueMicros is in millionths of the currency unit.
     * fb_encrypted_cpm joins the source name, unit id and currency code with underscores, so
     * "Src", "u1" and "USD" give "Src_u1_USD".
     */
    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        Bundle adProperties = new Bundle();
        adProperties.putLong("valueMicros", adValue.getValueMicros());
        adProperties.putString("currencyCode", adValue.getCurrencyCode());
        adProperties.putInt("precision", adValue.getPrecisionType());
        adProperties.putString("adUnitId", shownAd.getAdUnitId());

        AdapterResponseInfo loadedAdapterResponseInfo =
                shownAd.getResponseInfo().getLoadedAdapterResponseInfo();
        adProperties.putString("adSourceName", loadedAdapterResponseInfo.getAdSourceName());
        adProperties.putString("adSourceId", loadedAdapterResponseInfo.getAdSourceId());
        adProperties.putString("adSourceInstanceName", loadedAdapterResponseInfo.getAdSourceInstanceName());
        adProperties.putString("adSourceInstanceId", loadedAdapterResponseInfo.getAdSourceInstanceId());

        Bundle extras = shownAd.getResponseInfo().getResponseExtras();
        adProperties.putString("mediationGroupName", extras.getString("mediation_group_name"));
        adProperties.putString("mediationABTestName", extras.getString("mediation_ab_test_name"));
        adProperties.putString("mediationABTestVariant", extras.getString("mediation_ab_test_variant"));
        adProperties.putString("fb_encrypted_cpm", String.format("%s_%s_%s",
                loadedAdapterResponseInfo.getAdSourceName(), shownAd.getAdUnitId(), adValue.getCurrencyCode()));
        adProperties.toString();

        AppData.logPaidAdImpression(adProperties);
    }

    @Override
    public void preload() {
        AD_UNIT_ID = adId;

        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            // A still-valid ad is reported as loaded right away, with no new request.
            onSdkAdLoaded();
            AppUtils.log("AdMob Interstitial Open : " + adId + " : loaded.");
            return;
        }

        // Create a callback to handle the load state.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Update the field to represent the new app open ad.
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                // The paid listener is attached at load time, before the ad is shown.
                appOpenAd.setOnPaidEventListener(AdAdapterAppOpenAdmob.this);
                onSdkAdLoaded();

                AppUtils.log("AdMob Open : " + adId + " : loaded.");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A null error is reported with the flag false. Otherwise the flag is true and the
                // response info string is passed on.
                if (loadAdError == null) {
                    onSdkAdLoadError(false, "load app open ads error");
                    AppUtils.log("AdMob Interstitial Open : " + adId + " : load error. Ad is null.");
                } else {
                    AppUtils.log("AdMob Interstitial Open : " + adId + " : load error. error: " + loadAdError.toString());
                    onSdkAdLoadError(true, String.valueOf(loadAdError.getResponseInfo()));
                }
            }
        };

        AdRequest adRequest = getAdRequest();

        AppOpenAd.load(
                activity.getApplicationContext(), AD_UNIT_ID, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        // Loading is reported after the async request is issued, and the callback arrives later.
        onSdkAdStartLoading();
        AppUtils.log("AdMob Interstitial Open : " + adId + " : Preloading");
    }

    @Override
    public void show() {

        // If an ad is already showing or none is available, the else branch reports closed at once
        // so the caller is not left waiting.
        if (!isShowingAd && isAdAvailable()) {
            onSdkAdShowing();
            FullScreenContentCallback callback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null;
                    isShowingAd = false;
                    onSdkAdClosed();
                    AppUtils.log("AdMob Interstitial Open : " + adId + " : Closed");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // On a failed show, appOpenAd is kept and isShowingAd is unchanged, so the
                    // same ad can be shown again.
                    onSdkAdClosed();
                    AppUtils.log("AdMob Interstitial Open : " + adId + " : Show failed");

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // The game is paused only once the ad is actually on screen.
                    onPauseGameByAd();
                    isShowingAd = true;
                    AppUtils.log("AdMob Interstitial Open : " + adId + " : Showing");
                }
            };

            appOpenAd.setFullScreenContentCallback(callback);;
            // Set before show so that later paid events can read the ad's unit id and response
            // info.
            shownAd = appOpenAd;
            appOpenAd.show(activity);
        } else {
            onSdkAdClosed();
            AppUtils.log("AdMob Interstitial Open : " + adId + " : Closed");
        }

    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // For example, an ad loaded 3h59m ago gives 14,340,000 ms, below 4 × 3,600,000 =
        // 14,400,000, so it is still valid. At exactly four hours the strict comparison makes it
        // expire.
        long dateDifference = System.currentTimeMillis() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return dateDifference < (numMilliSecondsPerHour * numHours);
    }

    /**
     * Utility method to determine if ad was loaded within n hours.
     */
    public boolean isAdAvailable() {
        // A loadTime of 0 cannot count as fresh, because appOpenAd stays null until the first load
        // succeeds.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

}
