/*
 * Plays UnityAds rewarded videos for the placement in adId with the same load flow as the
 * interstitial adapter: preload clears _isLoaded, checks that the SDK is initialized, and sets the
 * flag when the load callback for this placement arrives. show calls the SDK only while the flag
 * is set and otherwise reports closed. The reward is decided by the completion state: a COMPLETED
 * video reports the reward, while any other state and a show failure report closed.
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

import java.util.Objects;

public class AdAdapterVideoUnity extends AdAdapter {

    /**
     * Cleared only by preload, so it stays true after a show until the next preload.
     */
    private boolean _isLoaded = false; // 执行前先置false

    @Override
    public void init(Activity theActivity, String theAppId, String theAdId, int showTimes) {
        super.init(theActivity, theAppId, theAdId, showTimes);
    }

    @Override
    public void preload() {
        _isLoaded = false;

        if (!UnityAds.isInitialized()) {
            // Failure is reported as not a no-fill, and no start-loading event is sent.
            onSdkAdLoadError(false, "unity sdk not initialized");
            return;
        }

        onSdkAdStartLoading();

        UnityAds.load(adId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                String unityAdId = adId;

                // A null placement ID or one for another placement is ignored.
                if (placementId != null && placementId.equals(adId)) {
                    // The flag is set only after onSdkAdLoaded returns, so anything onSdkAdLoaded
                    // does synchronously still sees _isLoaded as false.
                    onSdkAdLoaded();
                    _isLoaded = true;
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                if (placementId != null && placementId.equals(adId)) {
                    // Only NO_FILL is passed as true; the message includes both the error value
                    // and the SDK's text.
                    onSdkAdLoadError(error == UnityAds.UnityAdsLoadError.NO_FILL, "unity load error: " + error + ", " + message);
                }
            }
        });
    }

    @Override
    public void show() {
        if (_isLoaded) {
            // Showing is reported before the SDK call, so it is reported even if the show then
            // fails.
            onSdkAdShowing();

            UnityAds.show(activity, adId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(@Nullable String s, @NonNull UnityAds.UnityAdsShowError unityAdsShowError, @NonNull String s1) {
                    Objects.toString(unityAdsShowError);
                    onSdkAdClosed();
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
                    String msg = unityAdsShowCompletionState.toString();
                    // For example, a viewer who skips gets a state other than COMPLETED and only a
                    // close report, while a finished video reports the reward and no separate
                    // close from this callback.
                    if (unityAdsShowCompletionState == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                        onSdkVideoAdRewardGot();
                    } else {
                        onSdkAdClosed();
                    }
                }
            });
        } else {
            // Without a loaded ad the caller gets a close report at once and the SDK is not
            // called.
            onSdkAdClosed();
        }
    }
}
