/*
 * Shows a Fyber banner ad through the AdAdapterBanner base and keeps two ad spots: bannerAd is the
 * one on screen and bannerAdCache is the one being loaded. preloadCacheAd checks that the SDK is
 * initialized, reports that loading has started and fills the cache spot. When the request
 * succeeds, the cache spot gets its view events listener and onSdkAdLoaded is reported. swap then
 * exchanges the two spots, and showCurrentAd binds the current spot's view into the banner layout
 * and makes adLayout visible. After a swap the previously shown spot sits in bannerAdCache, and
 * the next preload destroys it.
 */
package com.facebook.appevents.a.adapter.fyber;

import android.app.Activity;
import android.view.View;

import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

public class AdAdapterBannerFyber extends AdAdapterBanner {
    /**
     * Spot whose view showCurrentAd binds; it stays null until the first swap, so nothing can be
     * shown before then.
     */
    private InneractiveAdSpot bannerAd = null;
    /**
     * Spot that each preload fills; after a swap it holds the spot that was previously shown.
     */
    private InneractiveAdSpot bannerAdCache = null;

    /**
     * Requires bannerAd to be non-null with an InneractiveAdViewUnitController selected, which is
     * the controller type preloadFyberBanner adds to every spot.
     */
    public void addView() {
        InneractiveAdViewUnitController controller = (InneractiveAdViewUnitController) bannerAd.getSelectedUnitController();
        // Banners with a background image go into adViewBgLayout and others into adViewLayout;
        // clearing the target first leaves only one banner view in it.
        if(!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
            controller.bindView(adViewLayout);
        }else{
            adViewBgLayout.removeAllViews();
            controller.bindView(adViewBgLayout);
        }
    }

    @Override
    public void init(Activity activity, String appId, String appKey, int bannerType) {
        super.init(activity, appId, appKey, bannerType);

        initialFyberBanner();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(bannerAd != null)
            bannerAd.destroy();

        if(bannerAdCache != null)
            bannerAdCache.destroy();
    }

    @Override
    public void preloadCacheAd() {
        // Check if InneractiveAdManager is initialized already - we must make sure we don't try to use it if it's not.

        if(!InneractiveAdManager.wasInitialized()){
            // Reports failure without creating a spot, so bannerAdCache keeps whatever it held
            // before.
            onSdkAdLoadError(false, "sdk not initialized");
            return;
        }

        onSdkAdStartLoading();

        preloadFyberBanner();
    }

    /**
     * Exchanges the spots without checks, so calling it before a load succeeds puts a null or
     * unloaded spot into bannerAd. Example: shown spot A and loaded spot B become bannerAd = B and
     * bannerAdCache = A.
     */
    @Override
    public void swap() {
        InneractiveAdSpot t;

        t = bannerAd;
        bannerAd = bannerAdCache;
        bannerAdCache = t;
    }

    @Override
    public void showCurrentAd() {
        // While no spot has been swapped in, nothing is bound and adLayout keeps its current
        // visibility.
        if(bannerAd == null)
            return;
        addView();

        adLayout.setVisibility(View.VISIBLE);
    }

    private void initialFyberBanner() {
        // The banner stays hidden until showCurrentAd first makes it visible.
        adLayout.setVisibility(View.GONE);
    }

    private void preloadFyberBanner(){
        // Each preload puts a new spot in bannerAdCache, destroying the one there. Its events
        // listener is attached only when the request succeeds.
        if (bannerAdCache != null)
            bannerAdCache.destroy();
        bannerAdCache = InneractiveAdSpotManager.get().createSpot();
        InneractiveAdViewUnitController controller = new InneractiveAdViewUnitController();
        bannerAdCache.addUnitController(controller);
        // adapterKey comes from the base class and is passed as the request's identifier.
        InneractiveAdRequest request = new InneractiveAdRequest(adapterKey);
        bannerAdCache.requestAd(request);

        bindRequestListener();
    }

    private void bindRequestListener(){
        InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
                if(inneractiveAdSpot == null){
                    onSdkAdLoadError(false, "Fyber banner null when loaded");
                }
                // Uses the bannerAdCache field rather than the callback argument, so impressions
                // and clicks are reported only for spots whose load succeeded.
                bindAdListner(bannerAdCache);
                onSdkAdLoaded();
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
                onSdkAdLoadError(false, "Fyber interstitial load fail error message : " + inneractiveErrorCode);
            }
        };

        bannerAdCache.setRequestListener(requestListener);
    }

    /**
     * adSpot must already hold the InneractiveAdViewUnitController added in preloadFyberBanner.
     * Only impressions and clicks are forwarded; the other view events are ignored.
     */
    private void bindAdListner(InneractiveAdSpot adSpot){
        InneractiveAdViewUnitController controller = (InneractiveAdViewUnitController) adSpot.getSelectedUnitController();
        InneractiveAdViewEventsListener adViewEventsListener = new InneractiveAdViewEventsListener() {
            @Override
            public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                onSdkAdShowing();
            }

            @Override
            public void onAdResized(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                onSdkAdClicked();
                // A click both reports itself and asks the base class to pause the game.
                onPauseGameByAd();
            }

            @Override
            public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {

            }

            @Override
            public void onAdExpanded(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdCollapsed(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {

            }
        };
        controller.setEventsListener(adViewEventsListener);
    }
}
