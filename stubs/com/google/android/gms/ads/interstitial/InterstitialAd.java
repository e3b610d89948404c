/* Stand-in for Google Mobile Ads (outside code, not served as a jar): interstitials. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd(String adUnitId, AdRequest request) {
        super(adUnitId, request);
    }

    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        final LoadAdError error = FullScreenAd.tryLoad(adUnitId, request);
        final InterstitialAd ad = new InterstitialAd(adUnitId, request);
        FullScreenAd.answer(new Runnable() {
            public void run() {
                if (error != null) {
                    callback.onAdFailedToLoad(error);
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
