/*
 * Plays UnityAds interstitials for the placement in adId. preload clears _isLoaded and fails at
 * once if the SDK is not initialized; otherwise it reports start of loading and asks UnityAds to
 * load, setting _isLoaded when the callback for this placement arrives. show calls the SDK only
 * while _isLoaded is true and otherwise reports closed without calling it. Show failure and
 * completion both report closed, and start and click pause the game.
 */
package com.facebook.appevents.a.adapter.unity;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class AdAdapterInterstitialUnity extends AdAdapter {
    /**
     * Only preload clears this flag; show does not, so it stays true after a show until the next
     * preload.
     */
    private boolean _isLoaded = false; // 执行前先置false

    @Override
    public void init(Activity theActivity, String theAppId, String theAdId, int showTimes) {
        super.init(theActivity, theAppId, theAdId, showTimes);
    }

    @Override
    public void preload() {
        _isLoaded = false;

        // Here neither a start-loading event nor an SDK call happens, and the failure is reported
        // as not a no-fill.
        if (!UnityAds.isInitialized()) {
            onSdkAdLoadError(false, "unity sdk not initialized");
            return;
        }

        onSdkAdStartLoading();

        UnityAds.load(adId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                String unityAdId = adId;

                // Callbacks carry a placement ID; a null ID or one for another placement is
                // ignored, so only this adapter's placement sets the flag.
                if (placementId != null && placementId.equals(adId)) {
                    _isLoaded = true;
                    onSdkAdLoaded();
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                if (placementId != null && placementId.equals(adId)) {
                    // Only NO_FILL is passed as true; every other load error is passed as false.
                    onSdkAdLoadError(error == UnityAds.UnityAdsLoadError.NO_FILL, "unity load error: " + message);
                }
            }
        });
    }

    @Override
    public void show() {
        if (_isLoaded) {
            // Showing is reported before UnityAds.show, so it is reported even when the show later
            // fails.
            onSdkAdShowing();

            UnityAds.show(activity, adId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(@Nullable String s, @NonNull UnityAds.UnityAdsShowError unityAdsShowError, @NonNull String s1) {
                    // A failed show ends the same way as a finished one, with a close report.
                    onSdkAdClosed();

                    String msg = unityAdsShowError.toString();
                }

                @Override
                public void onUnityAdsShowStart(@Nullable String s) {
                    onPauseGameByAd();
                }

                @Override
                public void onUnityAdsShowClick(@Nullable String s) {
                    onSdkAdClicked();
                    onPauseGameByAd();
                }

                @Override
                public void onUnityAdsShowComplete(@Nullable String s, @NonNull UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                    // Every completion state, whether completed or skipped, reports closed,
                    // because an interstitial gives no reward.
                    onSdkAdClosed();

                    String msg = unityAdsShowCompletionState.toString();
                }
            });
        } else {
            // Without a loaded ad the caller is told the ad closed immediately, so it is never
            // left waiting.
            onSdkAdClosed();
        }
    }
}
