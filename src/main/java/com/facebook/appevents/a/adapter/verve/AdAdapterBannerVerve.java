/*
 * Runs HyBid banners through the base banner adapter using two view references: bannerAd is shown
 * and bannerAdCache is loaded. preloadCacheAd checks that HyBid is initialized, reports start of
 * loading, and builds and loads a new cache view keyed by adapterKey. swap exchanges the
 * references, and showCurrentAd attaches bannerAd and makes the layout visible. Showing is
 * reported from the SDK's impression callback, not from showCurrentAd.
 */
package com.facebook.appevents.a.adapter.verve;

import android.app.Activity;
import android.view.View;

import com.facebook.appevents.a.adapter.AdAdapterBanner;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.views.HyBidBannerAdView;
import net.pubnative.lite.sdk.views.PNAdView;

public class AdAdapterBannerVerve extends AdAdapterBanner {
    /**
     * Null until the first swap after a preload, and showCurrentAd does nothing while it is null.
     */
    private HyBidBannerAdView bannerAd = null;
    private HyBidBannerAdView bannerAdCache = null;

    @Override
    public void init(Activity theActivity, String theAppId, String theAdId, int showTimes) {
        super.init(theActivity, theAppId, theAdId, showTimes);
        // The banner stays hidden until showCurrentAd makes adLayout visible.
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public void preloadCacheAd() {
        // If HyBid is not ready, the failure is reported as not a no-fill, with no start-loading
        // event and no view built.
        if (!HyBid.isInitialized()) {
            onSdkAdLoadError(false, "sdk isn't init");
            return;
        }

        onSdkAdStartLoading();

        preloadBannerAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (bannerAdCache != null) {
            bannerAdCache.destroy();
        }
    }

    private void preloadBannerAd() {
        // Builds a new view for every load and destroys the one it replaces.
        if (bannerAdCache != null) {
            bannerAdCache.destroy();
        }
        bannerAdCache = new HyBidBannerAdView(activity);
        // The load is keyed by adapterKey rather than adId, and each new view gets its own
        // listener.
        bannerAdCache.load(adapterKey, new PNAdView.Listener() {
            @Override
            public void onAdLoaded() {
                onSdkAdLoaded();
            }

            @Override
            public void onAdLoadFailed(Throwable error) {
                // Every load failure is passed as not a no-fill, because HyBid errors are not
                // classified here.
                onSdkAdLoadError(false, error.getMessage());

                String msg = error.getMessage();
            }

            @Override
            public void onAdImpression() {
                // Showing is reported when the SDK records an impression.
                onSdkAdShowing();
            }

            @Override
            public void onAdClick() {
                onSdkAdClicked();
                onPauseGameByAd();
            }
        });
    }

    /**
     * removeAllViews runs first, so the container holds only the current banner and a view being
     * shown again is detached before it is re-added.
     */
    public void addView() {
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
            adViewLayout.addView(bannerAd);
        } else {
            adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(bannerAd);
        }
    }

    @Override
    public void swap() {
        HyBidBannerAdView tmp = bannerAd;
        bannerAd = bannerAdCache;
        bannerAdCache = tmp;
    }

    @Override
    public void showCurrentAd() {
        // Before any swap has moved a loaded view in, there is nothing to attach, and the layout
        // stays hidden.
        if (bannerAd == null) {
            return;
        }

        addView();

        adLayout.setVisibility(View.VISIBLE);
    }
}
