/* Stand-in for Google Mobile Ads (outside code, not served as a jar): interstitials. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd(String adUnitId, AdRequest request) {
        super(adUnitId, request);
    }

    /**
     * This stub ignores the context, which the real load requires.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        FullScreenAd.load(new InterstitialAd(adUnitId, request), callback);
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
