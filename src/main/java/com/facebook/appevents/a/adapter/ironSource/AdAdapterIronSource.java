/*
 * Sets up the IronSource demand-only SDK for a platform and routes its callbacks to per-instance
 * adapters. init registers a rewarded-video listener and starts that unit. It then registers an
 * interstitial listener and starts the interstitial unit, both with the same idList. Each callback
 * looks up its instance id in the inherited adapters map and forwards to that adapter; ids not in
 * the map are only logged. One reward flag is shared by all rewarded instances: the reward
 * callback sets it, and the close callback reads and clears it. Resume and pause are passed to the
 * SDK.
 */
package com.facebook.appevents.a.adapter.ironSource;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.cyvebex.tool.Tool;

public class AdAdapterIronSource extends AdPlatformAdapter {
    /**
     * Set when a rewarded video grants its reward and read on the next close. One flag serves
     * every rewarded instance.
     */
    private boolean isAdRewardGot = false;

    @Override
    public void init(Activity _activity, int int_adPlatform, String idList) {
        super.init(_activity, int_adPlatform, idList);

        // Registered before the rewarded unit is started, so the SDK has a listener from its first
        // callback.
        IronSource.setISDemandOnlyRewardedVideoListener(new ISDemandOnlyRewardedVideoListener() {
            //激励广告状态监听
            @Override
            public void onRewardedVideoAdOpened(String instanceId) {
                Tool.log_v("IronSource", "onRewardedVideoAdOpened:" + instanceId);
            }

            @Override
            public void onRewardedVideoAdClosed(String instanceId) {
                Tool.log_v("IronSource", "onRewardedVideoAdClosed:" + instanceId);
                if (adapters.containsKey(instanceId)) {
                    // A rewarded close reports either the reward or a plain close, never both. For
                    // example, reward then close gives only onSdkVideoAdRewardGot.
                    if (isAdRewardGot) {//奖励
                        adapters.get(instanceId).onSdkVideoAdRewardGot();
                    } else {//回调关闭
                        adapters.get(instanceId).onSdkAdClosed();
                    }
                    // Cleared after each close of a known instance, so the next video starts
                    // without a reward. A close for an id not in adapters leaves the flag as it
                    // is.
                    isAdRewardGot = false;
                }

            }

            @Override
            public void onRewardedVideoAvailabilityChanged(String instanceId, boolean b) {
                Tool.log_v("IronSource", "onRewardedVideoAvailabilityChanged:" + instanceId + ",b:" + b);

                // Availability true counts as a finished load. False is passed on as a load error
                // with an empty message, since this callback carries no error.
                if (b) {
                    if (adapters.containsKey(instanceId)) {
                        adapters.get(instanceId).onSdkAdLoaded();
                    }
                } else {
                    if (adapters.containsKey(instanceId)) {
                        adapters.get(instanceId).onSdkAdLoadError("");
                    }
                }

            }

            @Override
            public void onRewardedVideoAdRewarded(String instanceId, Placement placement) {
                // Only records the reward; the adapter hears of it when the video closes.
                isAdRewardGot=true;
                Tool.log_v("IronSource", "onRewardedVideoAdRewarded:" + instanceId);
            }

            @Override
            public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError ironSourceError) {
                Tool.log_v("IronSource", "onRewardedVideoAdShowFailed:" + instanceId + ",ironSourceError:" + ironSourceError);
                //仅展示激励广告失败时回调
                if (adapters.containsKey(instanceId)) {
                    adapters.get(instanceId).onSdkAdClosed();
                }
            }

            @Override
            public void onRewardedVideoAdClicked(String instanceId, Placement placement) {
                Tool.log_v("IronSource", "onRewardedVideoAdClicked:" + instanceId);
                if (adapters.containsKey(instanceId)) {
                    adapters.get(instanceId).onSdkAdClicked();
                }
            }
        });
        // Starts the rewarded unit with idList; the interstitial unit is started with the same
        // list below.
        IronSource.initISDemandOnly(_activity, idList, IronSource.AD_UNIT.REWARDED_VIDEO);
        ////////////interstitial////////
        IronSource.setISDemandOnlyInterstitialListener(new ISDemandOnlyInterstitialListener() {

            @Override
            public void onInterstitialAdReady(String instanceId) {
                Tool.log_v("IronSource", "onInterstitialAdReady:" + instanceId);
                if (adapters.containsKey(instanceId)) {
                    adapters.get(instanceId).onSdkAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
                Tool.log_v("IronSource", "onInterstitialAdLoadFailed:" + instanceId + ",ironSourceError:" + ironSourceError.getErrorMessage());
                if (adapters.containsKey(instanceId)) {
                    adapters.get(instanceId).onSdkAdLoadError(ironSourceError.getErrorMessage());
                }
            }

            @Override
            public void onInterstitialAdOpened(String instanceId) {
                Tool.log_v("IronSource", "onInterstitialAdOpened:" + instanceId);
                if (adapters.containsKey(instanceId)) {
                    // Opening pauses the game through the adapter; the close is reported
                    // separately in onInterstitialAdClosed.
                    adapters.get(instanceId).onPauseGameByAd();
                }
            }

            @Override
            public void onInterstitialAdClosed(String instanceId) {
                Tool.log_v("IronSource", "onInterstitialAdClosed:" + instanceId);
                if (adapters.containsKey(instanceId)) {
                    adapters.get(instanceId).onSdkAdClosed();
                }
            }

            @Override
            public void onInterstitialAdShowSucceeded(String instanceId) {
                // Only logged, because the adapter already called onSdkAdShowing before asking the
                // SDK to show.
                Tool.log_v("IronSource", "onInterstitialAdShowSucceeded:" + instanceId);
            }

            @Override
            public void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError) {
                Tool.log_v("IronSource", "onInterstitialAdShowFailed:" + instanceId);
                // As with rewarded video, a failed interstitial show ends as a close.
                if (adapters.containsKey(instanceId)) {
                    adapters.get(instanceId).onSdkAdClosed();
                }
            }

            @Override
            public void onInterstitialAdClicked(String instanceId) {
                Tool.log_v("IronSource", "onInterstitialAdClicked:" + instanceId);
                if (adapters.containsKey(instanceId)) {
                    adapters.get(instanceId).onSdkAdClicked();
                }
            }
        });
        Tool.log_v("IronSource", "IronSource_idList:" + idList);
        // Second start call, for the interstitial unit, made after its listener is in place.
        IronSource.initISDemandOnly(_activity, idList, IronSource.AD_UNIT.INTERSTITIAL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The SDK hears of resume and pause after the base class handling, using the inherited
        // activity.
        IronSource.onResume(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(activity);
    }
}
