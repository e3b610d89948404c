/* Stand-in for Chartboost Mediation (outside code, not served as a jar): interstitials. */
package com.chartboost.heliumsdk.ad;

import android.content.Context;

public class HeliumInterstitialAd extends HeliumFullscreenAd {
    public HeliumInterstitialAd(Context context, String placementName, HeliumFullscreenAdListener listener) {
        super(context, placementName, listener, false);
    }
}
