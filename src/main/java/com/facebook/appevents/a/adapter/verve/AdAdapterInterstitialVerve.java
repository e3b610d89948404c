/*
 * Shows HyBid interstitials keyed by adapterKey. preload checks that HyBid is initialized, reports
 * start of loading, then creates a new HyBidInterstitialAd with its listener and loads it, which
 * replaces any earlier instance in interstitialAd. show plays the ad only when the SDK reports it
 * ready and otherwise reports closed. Impression reports showing and pauses the game, a click
 * reports the click and pauses, and dismissal reports closed.
 */
package com.facebook.appevents.a.adapter.verve;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd;

public class AdAdapterInterstitialVerve extends AdAdapter {
    /**
     * Null until a preload gets past the initialization check.
     */
    private HyBidInterstitialAd interstitialAd = null;

    @Override
    public void init(Activity theActivity, String theAppId, String theAdId, int showTimes) {
        super.init(theActivity, theAppId, theAdId, showTimes);
    }

    @Override
    public void preload() {
        if (!HyBid.isInitialized()) {
            // Failure is reported as not a no-fill, and no ad instance is created.
            onSdkAdLoadError(false, "sdk isn't init");
            return;
        }

        onSdkAdStartLoading();

        preloadInterstitialAd();
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        super.onDestroy();
    }

    private void preloadInterstitialAd() {
        interstitialAd = new HyBidInterstitialAd(activity, adapterKey, new HyBidInterstitialAd.Listener() {
            @Override
            public void onInterstitialLoaded() {
                onSdkAdLoaded();
            }

            @Override
            public void onInterstitialLoadFailed(Throwable error) {
                // Every failure is passed as not a no-fill.
                onSdkAdLoadError(false, error.getMessage());

                String msg = error.getMessage();
            }

            @Override
            public void onInterstitialImpression() {
                onSdkAdShowing();
                onPauseGameByAd();
            }

            @Override
            public void onInterstitialClick() {
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onInterstitialDismissed() {
                onSdkAdClosed();
            }
        });

        // load runs only after the listener is attached in the constructor, so no load callback is
        // missed.
        interstitialAd.load();
    }

    @Override
    public void show() {
        // Reports closed when no preload ever created an ad, or when the ad is not ready.
        if (interstitialAd == null) {
            onSdkAdClosed();
            return;
        }

        if (interstitialAd.isReady()) {
            // Showing is reported later, by onInterstitialImpression, not here.
            interstitialAd.show();
        } else {
            onSdkAdClosed();
        }
    }
}
