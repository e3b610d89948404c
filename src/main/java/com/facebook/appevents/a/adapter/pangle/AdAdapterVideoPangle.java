package com.facebook.appevents.a.adapter.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;

public class AdAdapterVideoPangle extends AdAdapter {
  private PAGRewardedAd videoAd = null;
  /**
   * Set by onUserEarnedReward and cleared by preload and by a reward failure. It is read only on
   * dismissal.
   */
  private boolean isAdRewardGot = false;

  @Override
  public void init(Activity activity, String adId, String ecpm, int index) {
    log("Init.");
    super.init(activity, adId, ecpm, index);
  }

  @Override
  public void preload() {
    // Reset before each load, so a reward from the previous video cannot carry over to the next
    // one.
    isAdRewardGot = false;
    log("Start preload.");
    super.preload();

    // Only logs, so no load error reaches the caller when the SDK is not ready.
    if (!PAGSdk.isInitSuccess()) {
      log("Pangle SDK isn't initial.");
      return;
    }

    onSdkAdStartLoading();
    preloadVideoAd();
  }

  private void preloadVideoAd() {
    // Cleared so a show during a pending load does nothing instead of replaying the old video.
    videoAd = null;
    final PAGRewardedRequest request = new PAGRewardedRequest();
    PAGRewardedAd.loadAd(adId, request, new PAGRewardedAdLoadListener() {
      @Override
      public void onError(int code, String message) {
        onSdkAdLoadError(false , "errorCode: " + code + " errorMsg: " + message);
        log("errorCode: " + code + " errorMsg: " + message);
      }

      @Override
      public void onAdLoaded(PAGRewardedAd controller) {
        if (controller == null) {
          onSdkAdLoadError(false , "video null when loaded");
          log("video is null.");
          return;
        }
        videoAd = controller;
        bindAdListener(videoAd);
        log("Loaded.");
        onSdkAdLoaded();
      }
    });
  }

  @Override
  public void show() {
    super.show();
    // With no video loaded this does nothing, and no showing or close callback is sent.
    showVideoAd();
    log("Show.");
  }

  public void showVideoAd() {
    if (videoAd != null) {
      videoAd.show(activity);
    }
  }

  private void bindAdListener(PAGRewardedAd videoAd) {
    videoAd.setAdInteractionListener(new PAGRewardedAdInteractionListener() {

      @Override
      public void onAdShowed() {
        onSdkAdShowing();
        onPauseGameByAd();
        log("Showing.");
      }

      @Override
      public void onAdClicked() {
        onSdkAdClicked();
        onPauseGameByAd();
        log("Clicked.");
      }

      @Override
      public void onAdDismissed() {
        // Example: the user earns the reward, then closes the video. Only onSdkVideoAdRewardGot
        // fires and onSdkAdClosed does not.
        if (isAdRewardGot) {
          log("Video reward verify");
          onSdkVideoAdRewardGot();
        } else {
          log("Closed.");
          onSdkAdClosed();
        }
      }

      @Override
      public void onUserEarnedReward(PAGRewardItem pagRewardItem) {
        isAdRewardGot = true;
      }

      @Override
      public void onUserEarnedRewardFail(int errorCode, String errorMsg) {
        // A failed reward clears the flag, so dismissal takes the closed path.
        isAdRewardGot = false;
      }
    });
  }

  private void log(String msg) {
    AppUtils.log("Pangle Video : "+adId+" : "+msg);
  }

}
