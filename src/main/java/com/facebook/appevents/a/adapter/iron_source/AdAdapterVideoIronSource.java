/*
 * Connects one IronSource demand-only rewarded-video instance, named by adId, to the shared
 * AdAdapter lifecycle hooks. preload() clears the reward flag, reports that loading has started
 * and asks the SDK to load. The SDK's callbacks log and then call the matching onSdk* hook, except
 * the reward callback, which only sets isAdRewardGot. The close callback then reports either
 * onSdkVideoAdRewardGot or onSdkAdClosed, depending on that flag.
 */
package com.facebook.appevents.a.adapter.iron_source;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class AdAdapterVideoIronSource extends AdAdapter implements ISDemandOnlyRewardedVideoListener {

    /**
     * Set by the reward callback, read when the ad closes, and cleared only in preload().
     */
    private boolean isAdRewardGot = false;

    @Override
    public void onRewardedVideoAdClicked(String instanceId) {
        AppUtils.log("IronSource Video : " + adId + " : Clicked.");
        onSdkAdClicked();
        onPauseGameByAd();
    }

    @Override
    public void onRewardedVideoAdClosed(String instanceId) {
        AppUtils.log("IronSource Video : " + adId + " : Closed.");
        // A reward followed by a close reports only onSdkVideoAdRewardGot, not onSdkAdClosed. A
        // close with no earlier reward reports onSdkAdClosed.
        if (isAdRewardGot)
            onSdkVideoAdRewardGot();
        else
            onSdkAdClosed();
    }

    @Override
    public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError error) {
        AppUtils.log("IronSource Video : " + adId + " : Load Error: " + error.getErrorCode() + " | " + error.getErrorMessage());
        // The first argument is true only for IronSource error code 1058; any other code passes
        // false.
        onSdkAdLoadError(error.getErrorCode() == 1058, error.getErrorMessage());
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(String instanceId) {
        AppUtils.log("IronSource Video : " + adId + " : Loaded.");
        onSdkAdLoaded();
    }

    @Override
    public void onRewardedVideoAdOpened(String instanceId) {
        AppUtils.log("IronSource Video : " + adId + " : Showing.");
        onPauseGameByAd();
        onSdkAdShowing();
    }

    @Override
    public void onRewardedVideoAdRewarded(String instanceId) {
        AppUtils.log("IronSource Video : " + adId + " : Reward Got.");
        // The reward is recorded here and passed on only when the close callback runs.
        isAdRewardGot = true;
    }

    @Override
    public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
        AppUtils.log("IronSource Video : " + adId + " : Show Error: " + error.getErrorCode() + " | " + error.getErrorMessage());
        // A show failure is reported as a close whatever the reward flag holds.
        onSdkAdClosed();
    }

    @Override
    public void preload() {
        // The flag is cleared before loading, so a reward from an earlier display does not turn
        // the next close into a reward.
        isAdRewardGot = false;
        onSdkAdStartLoading();
        AppUtils.log("IronSource Video : " + adId + " : Preloading.");
        IronSource.loadISDemandOnlyRewardedVideo(activity, adId);
    }

    @Override
    public void show() {
        if(!IronSource.isISDemandOnlyRewardedVideoAvailable(adId)){
            AppUtils.log("IronSource Video : " + adId + " : Show Error: 未加载成功.");
        }
        IronSource.showISDemandOnlyRewardedVideo(adId);
    }
}
