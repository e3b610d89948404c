/*
 * Sets up IronSource demand-only mode for interstitial and rewarded-video units with the platform
 * key, and passes activity pause and resume on to the SDK. It registers itself as the one SDK-wide
 * listener for both ad types. Every callback names the instance that raised it, and the matching
 * method looks up the per-instance AdAdapter in mapAdapter by that id and forwards the call
 * unchanged. If no adapter is stored under the id, or the stored one lacks the right listener
 * interface, a fallback listener that only logs absorbs the event. Per-instance adapters receive
 * callbacks only after init has registered this object.
 */
package com.facebook.appevents.a.adapter.iron_source;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class AdAdapterIronSource extends AdPlatformAdapter implements ISDemandOnlyInterstitialListener, ISDemandOnlyRewardedVideoListener {

    /**
     * Returns the adapter stored under adid when it implements the interstitial listener, and
     * otherwise a new logging-only fallback. For example, an id mapped to an
     * AdAdapterVideoIronSource gets the fallback for interstitial events, because that class
     * implements only the rewarded-video listener.
     */
    private ISDemandOnlyInterstitialListener findInterstitialListener(String adid){
        if(mapAdapter.containsKey(adid)){
            AdAdapter desertedAdapter = mapAdapter.get(adid);
            if(desertedAdapter instanceof ISDemandOnlyInterstitialListener)
                return (ISDemandOnlyInterstitialListener)desertedAdapter;
        }

        // A fresh fallback is built on each failed lookup. Each of its methods only logs, so the
        // event is dropped and reaches no AdAdapter hook.
        return new ISDemandOnlyInterstitialListener() {
            @Override
            public void onInterstitialAdClicked(String instanceId) {
                AppUtils.log("error , 插屏广告未设置代理");
            }

            @Override
            public void onInterstitialAdClosed(String instanceId) {
                AppUtils.log("error , 插屏广告未设置代理");
            }

            @Override
            public void onInterstitialAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
                AppUtils.log("error , 插屏广告未设置代理");
            }

            @Override
            public void onInterstitialAdOpened(String instanceId) {
                AppUtils.log("error , 插屏广告未设置代理");
            }

            @Override
            public void onInterstitialAdReady(String instanceId) {
                AppUtils.log("error , 插屏广告未设置代理");
            }

            @Override
            public void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError) {
                AppUtils.log("error , 插屏广告未设置代理");
            }
        };
    }

    /**
     * Rewarded-video counterpart of findInterstitialListener. It returns the stored adapter only
     * if it implements ISDemandOnlyRewardedVideoListener, and otherwise a fallback that only logs.
     */
    private ISDemandOnlyRewardedVideoListener findRewardVideoListener(String adid){
        if(mapAdapter.containsKey(adid)){
            AdAdapter desertedAdapter = mapAdapter.get(adid);
            if(desertedAdapter instanceof ISDemandOnlyRewardedVideoListener)
                return (ISDemandOnlyRewardedVideoListener)desertedAdapter;
        }

        return new ISDemandOnlyRewardedVideoListener() {
            @Override
            public void onRewardedVideoAdClicked(String instanceId) {
                AppUtils.log("error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdClosed(String instanceId) {
                AppUtils.log("error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
                AppUtils.log("error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdLoadSuccess(String instanceId) {
                AppUtils.log("error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdOpened(String instanceId) {
                AppUtils.log("error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdRewarded(String instanceId) {
                AppUtils.log("error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError ironSourceError) {
                AppUtils.log("error , 视频广告未设置代理");
            }
        };
    }

    @Override
    public void init(Activity activity, int platformId, String key) {
        // Parent setup runs before any IronSource call in this method.
        super.init(activity, platformId, key);

        // Demand-only mode is initialized once for each ad unit type, each time with the same key
        // and the application context rather than the activity.
        IronSource.initISDemandOnly(activity.getApplicationContext(), key, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.initISDemandOnly(activity.getApplicationContext(), key, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.setMediationType("SampleStudio");

        // This object is registered, not the per-instance adapters, because the SDK takes one
        // listener per ad type. Routing to the right instance happens in the callback methods
        // below.
        IronSource.setISDemandOnlyInterstitialListener(this);
        IronSource.setISDemandOnlyRewardedVideoListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The SDK is told about the pause after the parent's own pause handling has run.
        IronSource.onPause(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The SDK is told about the resume after the parent's resume handling, mirroring onPause.
        IronSource.onResume(activity);
    }

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        // Each interstitial callback looks up the listener by instanceId and forwards the same
        // arguments. This one is a click.
        findInterstitialListener(instanceId).onInterstitialAdClicked(instanceId);
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        findInterstitialListener(instanceId).onInterstitialAdClosed(instanceId);
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
        findInterstitialListener(instanceId).onInterstitialAdLoadFailed(instanceId, error);
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        findInterstitialListener(instanceId).onInterstitialAdOpened(instanceId);
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        findInterstitialListener(instanceId).onInterstitialAdReady(instanceId);
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {
        findInterstitialListener(instanceId).onInterstitialAdShowFailed(instanceId, error);
    }

    @Override
    public void onRewardedVideoAdClicked(String instanceId) {
        // Rewarded-video callbacks follow the same pattern, using findRewardVideoListener instead.
        findRewardVideoListener(instanceId).onRewardedVideoAdClicked(instanceId);
    }

    @Override
    public void onRewardedVideoAdClosed(String instanceId) {
        findRewardVideoListener(instanceId).onRewardedVideoAdClosed(instanceId);
    }

    @Override
    public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError error) {
        findRewardVideoListener(instanceId).onRewardedVideoAdLoadFailed(instanceId, error);
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(String instanceId) {
        findRewardVideoListener(instanceId).onRewardedVideoAdLoadSuccess(instanceId);
    }

    @Override
    public void onRewardedVideoAdOpened(String instanceId) {
        findRewardVideoListener(instanceId).onRewardedVideoAdOpened(instanceId);
    }

    @Override
    public void onRewardedVideoAdRewarded(String instanceId) {
        // The reward event is forwarded like the others. What it does next is up to the
        // per-instance adapter, which may only record it until the ad closes.
        findRewardVideoListener(instanceId).onRewardedVideoAdRewarded(instanceId);
    }

    @Override
    public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
        findRewardVideoListener(instanceId).onRewardedVideoAdShowFailed(instanceId, error);
    }
}
