/* Stand-in for Chartboost Mediation (outside code, not served as a jar): what interstitial and rewarded ads share: load runs the auction, answered on the main thread;
 * shown, the ad stays open until the user closes it. */
package com.chartboost.heliumsdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;

import java.util.HashMap;
import java.util.Map;

public abstract class HeliumFullscreenAd {
    private final String placementName;
    private final HeliumFullscreenAdListener listener;
    private final boolean rewarded;
    private boolean cached;

    HeliumFullscreenAd(Context context, String placementName, HeliumFullscreenAdListener listener, boolean rewarded) {
        this.placementName = placementName;
        this.listener = listener;
        this.rewarded = rewarded;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    Map<String, String> bid = HeliumAuction.run(placementName);
                    cached = true;
                    listener.onAdCached(placementName, bid.get("auction-id"), bid, null);
                } catch (ChartboostMediationAdException e) {
                    cached = false;
                    listener.onAdCached(placementName, "", new HashMap<String, String>(), e);
                }
            }
        });
    }

    public void show() {
        if (!cached) {
            listener.onAdShown(placementName, new ChartboostMediationAdException("No ad cached"));
            return;
        }
        cached = false;
        listener.onAdShown(placementName, null);
        listener.onAdImpressionRecorded(placementName);
        standin.AdScreen.open(new standin.AdScreen.Viewer() {
            public void clicked() {
                listener.onAdClicked(placementName);
            }

            public void closed() {
                if (rewarded) {
                    listener.onAdRewarded(placementName);
                }
                listener.onAdClosed(placementName, null);
            }
        });
    }

    public void destroy() {
        cached = false;
    }
}
