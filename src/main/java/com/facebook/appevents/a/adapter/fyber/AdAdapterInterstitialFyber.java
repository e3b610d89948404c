/*
 * Loads and shows a Fyber full-screen video interstitial through the AdAdapter base. preload
 * checks that the SDK was initialized, reports that loading has started and creates a new spot
 * with a full-screen unit controller holding a video content controller. It then attaches a
 * request listener that turns the result into onSdkAdLoaded or onSdkAdLoadError. show plays the
 * spot only when it reports ready, after binding an events listener that forwards clicks,
 * impressions and dismissal. mSpot is shared between these steps, so show acts on whichever spot
 * the latest preload created.
 */
package com.facebook.appevents.a.adapter.fyber;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

public class AdAdapterInterstitialFyber extends AdAdapter {

    /**
     * Spot from the latest preload; each preload replaces it, and only onDestroy clears it to
     * null.
     */
    private InneractiveAdSpot mSpot = null;

    /**
     * Set to a new controller on preload, then reset in show to the spot's selected controller,
     * which is the one the events listener is bound to.
     */
    private InneractiveFullscreenUnitController mController = null;

    @Override
    public void init(Activity activity, String appId, String appKey, int interstitialType) {
        super.init(activity, appId, appKey, interstitialType);
    }

    @Override
    public void onDestroy() {

        if (mSpot != null) {
            mSpot.destroy();
            // Nulling mSpot after destroy makes a later show report closed instead of using the
            // destroyed spot.
            mSpot = null;
        }
        super.onDestroy();
    }


    @Override
    public void preload() {
        // Check if InneractiveAdManager is initialized already - we must make sure we don't try to use it if it's not.

        if (!InneractiveAdManager.wasInitialized()) {
            // Returns without touching mSpot, so an earlier spot stays in place for show.
            onSdkAdLoadError(false, "sdk not initialized");
            return;
        }
        onSdkAdStartLoading();
        preloadFyberInterstitial();
    }


    private void preloadFyberInterstitial() {

        mSpot = InneractiveAdSpotManager.get().createSpot();
        mController = new InneractiveFullscreenUnitController();
        InneractiveFullscreenVideoContentController videoContentController = new InneractiveFullscreenVideoContentController();
        mController.addContentController(videoContentController);
        mSpot.addUnitController(mController);
        InneractiveAdRequest request = new InneractiveAdRequest(adapterKey);
        mSpot.requestAd(request);

        bindRequestListener();
    }

    @Override
    public void show() {

        // With no spot, closed is reported at once, so the caller still gets a close event.
        if (mSpot == null) {
            onSdkAdClosed();
            return;
        }

        // A spot that is not ready yet shows nothing and sends no callback.
        if (mSpot.isReady()) {
            mController = (InneractiveFullscreenUnitController) mSpot.getSelectedUnitController();
            bindAdListener(mController);
            mController.show(activity);
        }

    }


    private void bindAdListener(InneractiveFullscreenUnitController controller) {
        InneractiveFullscreenAdEventsListener listener = new InneractiveFullscreenAdEventsListener() {

            @Override
            public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {

            }

            @Override
            public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
                // Once the ad has been shown, dismissal is the only path to onSdkAdClosed.
                onSdkAdClosed();
            }

            @Override
            public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                onSdkAdShowing();
                // An impression also asks to pause the game, so a pause is requested on showing
                // and again on any click.
                onPauseGameByAd();
            }
        };
        controller.setEventsListener(listener);
    }

    private void bindRequestListener() {
        InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
                if (inneractiveAdSpot == null) {
                    onSdkAdLoadError(false, "Fyber interstitial null when loaded");
                }
                onSdkAdLoaded();
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
                onSdkAdLoadError(false, "Fyber interstitial load fail error message : " + inneractiveErrorCode);
            }
        };

        // The listener goes on mSpot, the spot just requested in preloadFyberInterstitial.
        mSpot.setRequestListener(requestListener);
    }
}
