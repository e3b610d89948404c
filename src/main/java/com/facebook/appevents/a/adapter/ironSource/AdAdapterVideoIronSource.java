/*
 * Wraps one IronSource demand-only rewarded video named by placementId. Readiness needs both the
 * base check and the SDK's availability, and a show that cannot start is reported as a close.
 */
package com.facebook.appevents.a.adapter.ironSource;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.ironsource.mediationsdk.IronSource;

public class AdAdapterVideoIronSource extends AdAdapter {
    @Override
    public void preload() {

        // No load request is made: if the video is available now, it counts as loaded. Otherwise a
        // load error with an empty message is reported.
        if (IronSource.isISDemandOnlyRewardedVideoAvailable(placementId)) {//直接视为加载完毕
            onSdkAdLoaded();

        } else {
            onSdkAdLoadError("");

        }
    }

    @Override
    public boolean isReady() {


        return super.isReady() && IronSource.isISDemandOnlyRewardedVideoAvailable(placementId);
    }

    @Override
    public void show() {

        if (isReady()) {
            onSdkAdShowing();
            IronSource.showISDemandOnlyRewardedVideo(placementId);

        } else {
            onSdkAdClosed();
        }
    }
}
