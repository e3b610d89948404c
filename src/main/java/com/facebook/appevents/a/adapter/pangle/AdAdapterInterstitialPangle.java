package com.facebook.appevents.a.adapter.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;

public class AdAdapterInterstitialPangle extends AdAdapter {
  private PAGInterstitialAd interstitialAd = null;

  @Override
  public void preload() {
    super.preload();
    // Unlike the banner adapter, this only logs, so callers get no load error when the SDK is not
    // ready.
    if (!PAGSdk.isInitSuccess()) {
      AppUtils.log("Pangle SDK isn't initiated:"+adId);
      return;
    }
    onSdkAdStartLoading();
    preloadInterstitialAd();
  }

  public void preloadInterstitialAd() {
    // Cleared before requesting, so a show() during a pending load takes the no-ad path instead of
    // replaying an old ad.
    interstitialAd = null;
    PAGInterstitialRequest request = new PAGInterstitialRequest();
    PAGInterstitialAd.loadAd(adId, request, new PAGInterstitialAdLoadListener() {
      @Override
      public void onError(int code, String message) {
        onSdkAdLoadError(false , message);
        log("preload(queryPrice) failed. errorCode: " + code + " errorMsg:" + message);
      }

      @Override
      public void onAdLoaded(PAGInterstitialAd ad) {
        if (ad == null) {
          onSdkAdLoadError(false , "interstitial null when loaded");
          log("Error. Interstitial is null");
          return;
        }
        interstitialAd = ad;
        onSdkAdLoaded();
        bindAdListener(interstitialAd);
        log("Loaded.");
      }
    });
  }

  @Override
  public void show() {
    // With nothing loaded, a close is reported at once, so the caller's flow goes on as if the ad
    // had been dismissed.
    if(interstitialAd==null){
      onSdkAdClosed();
      return;
    }
    interstitialAd.show(activity);
  }

  private void bindAdListener(PAGInterstitialAd interstitialAd) {
    interstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {

      @Override
      public void onAdShowed() {
        onSdkAdShowing();
        // Both showing and clicking pause the game.
        onPauseGameByAd();
        log("Show");
      }

      @Override
      public void onAdClicked() {
        onSdkAdClicked();
        onPauseGameByAd();
        log("Clicked.");
      }

      @Override
      public void onAdDismissed() {
        onSdkAdClosed();
        log("Closed.");
      }
    });
  }

  private void log(String msg) {
    AppUtils.log("Pangle Interstitial : "+adId+" : "+msg);
  }

  @Override
  public void init(Activity activity, String adId, String ecpm, int index) {
    super.init(activity, adId, ecpm, index);
  }
}
