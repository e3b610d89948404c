/*
 * Wraps Pangle banner ads in the adapter's banner lifecycle, using two ad slots. Init builds a
 * single 320x50 request and hides the ad layout. Each load puts its ad in the cache slot. swap()
 * moves that ad into the current slot. showCurrentAd() then attaches the current ad's view and
 * makes the layout visible. The expected order of calls is preloadCacheAd, a successful load,
 * swap, then showCurrentAd.
 */
package com.facebook.appevents.a.adapter.pangle;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapterBanner;

public class AdAdapterBannerPangle extends AdAdapterBanner {
  /**
   * Ad whose view is attached on show; it stays null until a swap follows a successful load.
   */
  private PAGBannerAd bannerAd = null;
  /**
   * Most recently loaded ad, which waits here until swap() promotes it.
   */
  private PAGBannerAd bannerAdCache = null;
  /**
   * Built once in initialPangleBanner and reused by every load, so it is null until init has run.
   */
  PAGBannerRequest bannerRequest = null;

  public AdAdapterBannerPangle() {
  }

  /**
   * Clears the chosen layout before adding, so the layout holds only the current banner view. The
   * background-image check picks which layout gets it. Callers must make sure bannerAd is
   * non-null, as showCurrentAd does.
   */
  public void addView() {
    if (!isBannerWithBackgroundImage()) {
      adViewLayout.removeAllViews();
      adViewLayout.addView(bannerAd.getBannerView());
    } else {
      adViewBgLayout.removeAllViews();
      adViewBgLayout.addView(bannerAd.getBannerView());
    }
  }

  @Override
  public void init(Activity activity, String adId, String ecpm, int index) {
    super.init(activity, adId, ecpm, index);
    initialPangleBanner();
  }

  public void initialPangleBanner() {
    bannerRequest = new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50);
    // The layout stays hidden until showCurrentAd makes it visible.
    adLayout.setVisibility(View.GONE);
    log("Init.");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Both slots are checked because either may hold an ad, depending on how many loads and swaps
    // have happened.
    if (bannerAd != null) {
      bannerAd.destroy();
    }
    if (bannerAdCache != null) {
      bannerAdCache.destroy();
    }
  }

  @Override
  public void preloadCacheAd() {
    // The error is reported at once and no request is made, so no load callback will follow.
    if (!PAGSdk.isInitSuccess()) {
      log("Pangle SDK isn't init success.");
      onSdkAdLoadError(false , "Pangle SDK isn't initiated");
      return;
    }
    log("Start preload.");
    onSdkAdStartLoading();
    preloadBannerAd();
  }

  @Override
  public void showCurrentAd() {
    // If swap ran before any load, the slot is empty and no showing callback is sent.
    if (bannerAd == null) {
      log("banner is null.");
      return;
    }

    addView();
    adLayout.setVisibility(View.VISIBLE);
    log("Show.");
    onSdkAdShowing();
  }

  @Override
  public void swap() {
    log("Swap.");
    // After the swap, the previously shown ad sits in the cache slot until the next successful
    // load replaces and destroys it.
    PAGBannerAd tmp = bannerAd;
    bannerAd = bannerAdCache;
    bannerAdCache = tmp;
  }

  private void bindAdListener(PAGBannerAd ad) {
    ad.setAdInteractionListener(new PAGBannerAdInteractionListener() {

      @Override
      public void onAdShowed() {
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
        onSdkAdClosed();
        log("Closed.");
      }
    });
  }

  private void log(String msg) {
    AppUtils.log("Pangle Banner : "+adId+" : "+msg);
  }

  public void preloadBannerAd() {
    // Results arrive later in the listener below, not when this call returns.
    PAGBannerAd.loadAd(adId, bannerRequest, new PAGBannerAdLoadListener() {
      @Override
      public void onError(int code, String message) {
        onSdkAdLoadError(false , "errorCode: " + code + " errorMsg:" + message);
        log("preload(queryPrice) failed. errorCode: " + code + " errorMsg:" + message);
      }

      @Override
      public void onAdLoaded(PAGBannerAd ad) {
        if (ad == null) {
          onSdkAdLoadError(false , "banner null when loaded");
          log("Loaded banner is null.");
          return;
        }
        // New ads only fill the cache slot, whose earlier ad is destroyed. They become visible
        // after swap() and showCurrentAd().
        if (bannerAdCache != null) {
          bannerAdCache.destroy();
        }
        bannerAdCache = ad;
        bindAdListener(bannerAdCache);
        onSdkAdLoaded();//pre loaded.
      }
    });
  }
}
