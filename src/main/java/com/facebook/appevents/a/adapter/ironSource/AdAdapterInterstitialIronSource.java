/*
 * Drives one IronSource demand-only interstitial named by placementId. preload asks the SDK to
 * load it, and isReady needs both the base check and the SDK's own readiness.
 */
package com.facebook.appevents.a.adapter.ironSource;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.ironsource.mediationsdk.IronSource;

public class AdAdapterInterstitialIronSource extends AdAdapter {
    @Override
    public void preload() {
        if (canPreload()) {
            IronSource.loadISDemandOnlyInterstitial(placementId);
            onSdkAdStartLoading();
        }
    }

    @Override
    public  boolean isReady()
    {
        return super.isReady()&&IronSource.isISDemandOnlyInterstitialReady(placementId);
    }
    @Override
    public void show() {


        if (isReady()) {
            onSdkAdShowing();
            IronSource.showISDemandOnlyInterstitial(placementId);

        } else {
            //!!意外情况没关闭，关闭
            onSdkAdClosed();
        }

    }
}
