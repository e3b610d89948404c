/*
 * Wraps an AppLovin interstitial zone in the AdAdapter lifecycle: init builds the dialog with its
 * display and click listeners, preload fetches an ad, and show renders it. _currentAd links these
 * steps. It is cleared when a load starts or fails and set when a load succeeds, and each listener
 * ignores callbacks for any other ad object. When the API check fails, init sets nothing up and
 * preload reports an error at once.
 */
package com.facebook.appevents.a.adapter.applovin;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.cyvebex.tool.Tool;

public class AdAdapterInterstitialApplovin extends AdAdapter {
    /**
     * Holds the ad delivered by the last successful load; while it is null, isReady returns false.
     */
    private AppLovinAd _currentAd = null;
    private AppLovinSdk _appLovinSdk = null;
    /**
     * Stays null when the API check fails in init; show only reaches it once _currentAd is set,
     * which needs a supported API.
     */
    private AppLovinInterstitialAdDialog interstitialAd = null;

    @Override
    public void init(Activity activity, String in_listAdAdapterInfo, String adId, int curIndexAdPlatform) {
        super.init(activity, in_listAdAdapterInfo, adId, curIndexAdPlatform);
        if(!AdAdapterApplovin.isSupportAndroidAPI()) {
            Tool.log_v("【ad】","applovin在4.4系统崩溃率高,设置状态一直在初始化中");
            // Returning here leaves interstitialAd null and no listeners attached.
            return ;
        }
        Tool.log_v("【ad】AdAdapterApplovin", "init:" + a);
        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {

            @Override
            public void adDisplayed(AppLovinAd ad) {
                // This identity check drops callbacks for an ad that a newer preload has replaced.
                if (_currentAd == ad) {
                    Tool.log_v("【ad】AdAdapterApplovin", "adDisplayed_true:" + a);
                    onPauseGameByAd();
                } else {
                    Tool.log_v("【ad】AdAdapterApplovin", "adDisplayed_false:" + a);
                }
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                if (_currentAd == ad) {
                    Tool.log_v("【ad】AdAdapterApplovin", "adHidden_true:" + a);
                    onSdkAdClosed();
                } else {
                    Tool.log_v("【ad】AdAdapterApplovin", "adHidden_false:" + a);
                }
            }
        });
        interstitialAd.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
                if (_currentAd == ad) {
                    Tool.log_v("【ad】AdAdapterApplovin", "adClicked_true:" + a);
                    // A click is reported and the game is paused, as for a display.
                    onSdkAdClicked();
                    onPauseGameByAd();
                } else {
                    Tool.log_v("【ad】AdAdapterApplovin", "adClicked_false:" + a);
                }
            }
        });
    }

    @Override
    public void preload() {
        if(!AdAdapterApplovin.isSupportAndroidAPI()) {
            Tool.log_v("【ad】AdAdapterApplovin", "请求失败，applovin在4.4系统崩溃率高");
            _currentAd = null;
            // The error is reported right away, so the caller does not wait for a load callback
            // that never comes.
            onSdkAdLoadError("errorState:" + e);
            return ;
        }
        Tool.log_v("【ad】AdAdapterApplovin", "preload:" + a + ",state:" + e);
        if (a()) {
            Tool.log_v("【ad】AdAdapterApplovin", "onSdkAdStartLoading:" + e);
            onSdkAdStartLoading();
            // Cleared before the request so that isReady returns false while the load is in flight
            // and an older ad cannot be shown.
            _currentAd = null;
            AppLovinSdk.getInstance(d).getAdService().loadNextAdForZoneId(a, new AppLovinAdLoadListener() {

                @Override
                public void adReceived(AppLovinAd ad) {
                    _currentAd = ad;
                    onSdkAdLoaded();
                    Tool.log_v("【ad】AdAdapterApplovin", "adReceived:" + a);
                }

                @Override
                public void failedToReceiveAd(int errorCode) {
                    _currentAd = null;
                    onSdkAdLoadError(String.valueOf(errorCode));
                    Tool.log_v("【ad】AdAdapterApplovin", "failedToReceiveAd:" + a + ",error:" + errorCode);
                }
            });
        } else {
            // When a() is false, no request is made and no callback fires; only this log records
            // it.
            Tool.log_v("【ad】AdAdapterApplovin", "onSdkAdLoadError:" + a + ",state:" + e);
        }
    }

    @Override
    public boolean isReady() {
        Tool.log_v("【ad】AdAdapterApplovin", "isReady:" + a + ",state:" + e);
        return b() && _currentAd != null;
    }

    @Override
    public void show() {
        if (isReady()) {
            Tool.log_v("【ad】AdAdapterApplovin", "show_onSdkAdShowing:" + a + ",state:" + e);
            onSdkAdShowing();
            interstitialAd.showAndRender(_currentAd);
        } else {
            Tool.log_v("【ad】AdAdapterApplovin", "show_onSdkAdClosed:" + a + ",state:" + e);
            // Reporting a close when nothing can be shown lets the caller resume as if the ad had
            // ended.
            onSdkAdClosed();
        }
    }
}
