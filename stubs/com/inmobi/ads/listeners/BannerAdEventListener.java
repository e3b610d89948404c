/* Stand-in for the InMobi SDK (outside code, not served as a jar): a banner's listener. */
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

public abstract class BannerAdEventListener {
    public void onAdLoadSucceeded(InMobiBanner banner, AdMetaInfo info) {}

    public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {}

    public void onAdDisplayed(InMobiBanner banner) {}

    public void onAdClicked(InMobiBanner banner, Map<Object, Object> params) {}

    public void onAdDismissed(InMobiBanner banner) {}
}
