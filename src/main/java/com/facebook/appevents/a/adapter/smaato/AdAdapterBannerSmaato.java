/*
 * Runs a Smaato banner through the base banner adapter using two BannerView instances: bannerView
 * is the one on screen and bannerViewCache is the one loading in the background. init builds both
 * views and must run first, since every other method uses them without a null check.
 * preloadCacheAd loads into the cache view, swap exchanges the two references, and showCurrentAd
 * puts whichever view bannerView then holds into the layout. Both views share one listener design
 * that sends load, failure, click and expiry events to the base class under the same adId.
 */
package com.facebook.appevents.a.adapter.smaato;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.TestAdManager;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.cfg.AdBannerCfg;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.SmaatoSdk;

public class AdAdapterBannerSmaato extends AdAdapterBanner {
    /**
     * The view showCurrentAd attaches; after a swap it is the view that preloadCacheAd last
     * loaded.
     */
    private BannerView bannerView = null;
    /**
     * Target of every loadAd call; swap moves it into bannerView.
     */
    private BannerView bannerViewCache = null;

    @Override
    public void init(Activity theActivity, String theAppId, String theAdId, int showTimes) {
        super.init(theActivity, theAppId, theAdId, showTimes);

        AppUtils.log("Smaato Banner : " + theAdId + " : init.");

        // Both views are created up front, so swap never moves a null into bannerView.
        bannerView = createAdView();
        bannerViewCache = createAdView();

        hideBanner();
    }

    /**
     * Clears the same container that addView fills; both choose it with the same
     * isBannerWithBackgroundImage check, so the two must stay in step.
     */
    private void removeView() {
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
        } else {
            adViewBgLayout.removeAllViews();
        }
    }

    private void addView() {
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.addView(bannerView);
        } else {
            adViewBgLayout.addView(bannerView);
        }
    }

    /**
     * Scale is applied to X and Y alike so the banner keeps its aspect ratio, and auto reload is
     * disabled so the view fetches a new ad only when preloadCacheAd calls loadAd.
     */
    private BannerView createAdView() {
        BannerView newBannerView = new BannerView(activity);
        newBannerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        newBannerView.setScaleX(AdBannerCfg.getBannerScale());
        newBannerView.setScaleY(AdBannerCfg.getBannerScale());

        AutoReloadInterval autoReloadInterval = AutoReloadInterval.DISABLED;
        newBannerView.setAutoReloadInterval(autoReloadInterval);

        // The listener cannot tell which of the two views fired, because both log and report under
        // the same adId.
        newBannerView.setEventListener(new BannerView.EventListener() {
            @Override
            public void onAdLoaded(@NonNull BannerView bannerView) {
                AppUtils.log("Smaato Banner : " + adId + " : Loaded.");
                onSdkAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError bannerError) {
                AppUtils.log("Smaato Banner : " + adId + " : Failed To Load. errorMsg:" + bannerError + "(Publish ID: " + SmaatoSdk.getPublisherId() + ")");
                // The first argument is true only for NO_AD_AVAILABLE and false for every other
                // BannerError.
                onSdkAdLoadError(bannerError == BannerError.NO_AD_AVAILABLE, "error " + bannerError);
            }

            @Override
            public void onAdImpression(@NonNull BannerView bannerView) {
                AppUtils.log("Smaato Banner : " + adId + " : Impression.");
            }

            @Override
            public void onAdClicked(@NonNull BannerView bannerView) {
                AppUtils.log("Smaato Banner : " + adId + " : Clicked.");
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onAdTTLExpired(@NonNull BannerView bannerView) {
                AppUtils.log("Smaato Banner : " + adId + " : Time to Live expired.");
                // An expired ad is reported through onSdkChangeLoadedState2Failed, not as a load
                // error.
                onSdkChangeLoadedState2Failed();
            }
        });

        return newBannerView;
    }

    @Override
    public void onDestroy() {
        // Null checks cover onDestroy being called before init has created the views.
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (bannerViewCache != null) {
            bannerViewCache.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void preloadCacheAd() {
        // Start of loading is reported before loadAd, so the SDK's load callbacks always come
        // after it.
        onSdkAdStartLoading();

        // The test flag switches only the placement ID; both branches request the same 320x50
        // size.
        if (TestAdManager.getIsTestSmaato()) {
            bannerViewCache.loadAd("130626424", BannerAdSize.XX_LARGE_320x50);
        } else {
            bannerViewCache.loadAd(adId, BannerAdSize.XX_LARGE_320x50);
        }

        AppUtils.log("Smaato Banner : " + adId + " : Preloading.");
    }

    @Override
    public void swap() {
        // Only the references change; neither view is reloaded here or re-added to the layout
        // until showCurrentAd runs.
        BannerView tmp = bannerView;
        bannerView = bannerViewCache;
        bannerViewCache = tmp;
    }

    @Override
    public void showCurrentAd() {
        // Clearing the container first detaches the previously shown view, so addView does not add
        // a child that already has a parent when the same view is shown again.
        removeView();
        addView();

        adLayout.setVisibility(View.VISIBLE);

        // Showing is reported on each showCurrentAd call; the SDK's impression callback only logs.
        onSdkAdShowing();

        AppUtils.log("Smaato Banner : " + adId + " : Show.");
    }
}
