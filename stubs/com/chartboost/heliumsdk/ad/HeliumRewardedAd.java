/* Stand-in for Chartboost Mediation (outside code, not served as a jar): rewarded ads; the reward comes when the user closes the watched ad. */
package com.chartboost.heliumsdk.ad;

import android.content.Context;

public class HeliumRewardedAd extends HeliumFullscreenAd {
    public HeliumRewardedAd(Context context, String placementName, HeliumFullscreenAdListener listener) {
        super(context, placementName, listener, true);
    }
}
