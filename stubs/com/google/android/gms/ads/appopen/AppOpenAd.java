/* Stand-in for Google Mobile Ads (outside code, not served as a jar): app open ads. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    private AppOpenAd(String adUnitId, AdRequest request) {
        super(adUnitId, request);
    }

    /**
     * This stub ignores the context, which the real load needs to request the ad.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        FullScreenAd.load(new AppOpenAd(adUnitId, request), callback);
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
