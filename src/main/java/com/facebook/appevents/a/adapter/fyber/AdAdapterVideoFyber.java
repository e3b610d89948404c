/*
 * Loads and shows a Fyber rewarded video through the AdAdapter base, using the same
 * preload-then-show flow as the interstitial adapter plus a reward listener. preload checks SDK
 * initialization, clears the reward flag and requests a new spot; the request listener reports
 * either loaded or a load error. show plays the spot when it is ready, after binding an events
 * listener and a rewarded listener to its selected controller. The rewarded listener sets
 * isAdRewardGot, and the dismissal callback reads it to report either onSdkVideoAdRewardGot or
 * onSdkAdClosed.
 */
package com.facebook.appevents.a.adapter.fyber;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

public class AdAdapterVideoFyber extends AdAdapter{
    private InneractiveAdSpot mSpot = null;

    private InneractiveFullscreenUnitController mController = null;

    /**
     * Whether the current video granted its reward; only onAdRewarded sets it and only preload
     * clears it.
     */
    private boolean isAdRewardGot = false;
    @Override
    public void init(Activity activity, String appId, String appKey, int videoType) {
        super.init(activity, appId, appKey, videoType);
    }

    @Override
    public void onDestroy()
    {

        if(mSpot != null)
        {
            mSpot.destroy();
            mSpot = null;
        }
        super.onDestroy();
    }


    @Override
    public void preload()
    {
        // Check if InneractiveAdManager is initialized already - we must make sure we don't try to use it if it's not.

        if(!InneractiveAdManager.wasInitialized()){
            onSdkAdLoadError(false, "sdk not initialized");
            return;
        }

        // Cleared before each load so that a reward from the previous video cannot turn the next
        // dismissal into a reward. The early return above leaves it unchanged.
        isAdRewardGot = false;

        onSdkAdStartLoading();

        preloadFyberVideo();
    }


    private void preloadFyberVideo()
    {

        // Each preload replaces mSpot with a new spot, and the controller gets its video content
        // controller before it is added to the spot.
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
    public void show()
    {

        // Without a spot, closed is reported at once, and no reward can be reported on this path.
        if(mSpot == null)
        {
            onSdkAdClosed();
            return;
        }

        // When the spot is not ready, nothing is shown and no callback is sent.
        if(mSpot.isReady())
        {

            mController = (InneractiveFullscreenUnitController)mSpot.getSelectedUnitController();

            bindAdListener(mController);

            mController.show(activity);
        }
    }


    private void bindAdListener(InneractiveFullscreenUnitController controller)
    {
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

                // Dismissal sends exactly one of the two results. Example: onAdRewarded followed
                // by onAdDismissed gives onSdkVideoAdRewardGot, while onAdDismissed alone gives
                // onSdkAdClosed.
                if(isAdRewardGot){
                    onSdkVideoAdRewardGot();
                }
                else{
                    onSdkAdClosed();
                }
            }

            @Override
            public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                onSdkAdShowing();
                // Like a click, an impression asks to pause the game.
                onPauseGameByAd();
            }
        };
        controller.setEventsListener(listener);

        InneractiveFullScreenAdRewardedListener rewardedListener = new InneractiveFullScreenAdRewardedListener() {
            @Override
            public void onAdRewarded(InneractiveAdSpot inneractiveAdSpot) {
                // Only records the reward; it is reported later, when the ad is dismissed.
                isAdRewardGot = true;
            }
        };
        // Both listeners are set on the same controller that show then plays.
        controller.setRewardedListener(rewardedListener);
    }

    private void bindRequestListener(){
        InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
                if(inneractiveAdSpot == null){
                    onSdkAdLoadError(false, "Fyber video null when loaded");
                }
                onSdkAdLoaded();
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
                onSdkAdLoadError(false, "Fyber interstitial load fail error message : " + inneractiveErrorCode);
            }
        };

        // The listener attaches to the spot just requested by preloadFyberVideo.
        mSpot.setRequestListener(requestListener);
    }
}
