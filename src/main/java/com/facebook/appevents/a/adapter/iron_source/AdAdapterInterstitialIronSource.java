/*
 * Connects one IronSource demand-only interstitial instance, named by adId, to the shared
 * AdAdapter lifecycle hooks. preload() reports that loading has started and asks IronSource to
 * load the instance. The SDK's results come back through the ISDemandOnlyInterstitialListener
 * methods, which log and then call the matching onSdk* hook. show() checks readiness first and
 * reports a close instead of showing when the instance is not ready.
 */
package com.facebook.appevents.a.adapter.iron_source;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class AdAdapterInterstitialIronSource extends AdAdapter implements ISDemandOnlyInterstitialListener {

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        AppUtils.log("IronSource Interstitial : " + adId + " : Clicked.");
        onSdkAdClicked();
        // A click also pauses the game, just as opening the ad does, so either event can start the
        // pause.
        onPauseGameByAd();
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        AppUtils.log("IronSource Interstitial : " + adId + " : Closed.");
        onSdkAdClosed();
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
        AppUtils.log("IronSource Interstitial : " + adId + " : Load Error: " + error.getErrorCode() + " | " + error.getErrorMessage());
        // The first argument is true only when IronSource reports error code 1158; every other
        // code passes false, with the SDK's message attached.
        onSdkAdLoadError(error.getErrorCode() == 1158, error.getErrorMessage());
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        onPauseGameByAd();
        onSdkAdShowing();
        AppUtils.log("IronSource Interstitial : " + adId + " : Showing.");
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        AppUtils.log("IronSource Interstitial : " + adId + " : Loaded.");
        onSdkAdLoaded();
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {
        AppUtils.log("IronSource Interstitial : " + adId + " : Show Error: " + error.getErrorCode() + " | " + error.getErrorMessage());
        // A failed show is reported through the same close hook as a normal dismissal, so the
        // caller's flow ends the same way.
        onSdkAdClosed();
    }

    @Override
    public void preload() {
        onSdkAdStartLoading();
        AppUtils.log("IronSource Interstitial : " + adId + " : Preloading.");
        IronSource.loadISDemandOnlyInterstitial(activity, adId);
    }

    @Override
    public void show() {
        // If the instance is not ready, the close hook runs and the method returns without calling
        // showISDemandOnlyInterstitial.
        if(!IronSource.isISDemandOnlyInterstitialReady(adId)){
            AppUtils.log("IronSource Interstitial : " + adId + " : Show Error: 未加载成功.");
            onSdkAdClosed();
            return;
        }
        IronSource.showISDemandOnlyInterstitial(adId);
    }
}
