/* Stand-in for the InMobi SDK (outside code, not served as a jar): interstitials, rewarded or not: shown, the ad stays open until the user closes it, and rewards
 * come with the close. */
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;

public class InMobiInterstitial {
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        InMobiAuction.post(new Runnable() {
            public void run() {
                InMobiAdRequestStatus refusal = InMobiAuction.refusal(placementId);
                ready = refusal == null;
                if (refusal != null) {
                    listener.onAdFetchFailed(InMobiInterstitial.this, refusal);
                    listener.onAdLoadFailed(InMobiInterstitial.this, refusal);
                } else {
                    AdMetaInfo info = InMobiAuction.bid(placementId);
                    listener.onAdFetchSuccessful(InMobiInterstitial.this, info);
                    listener.onAdLoadSucceeded(InMobiInterstitial.this, info);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdDisplayed(this, InMobiAuction.bid(placementId));
        standin.AdScreen.open(new standin.AdScreen.Viewer() {
            public void clicked() {
                listener.onAdClicked(InMobiInterstitial.this, new HashMap<Object, Object>());
            }

            public void closed() {
                // Every close unlocks rewards here, with an empty map, whether or not the
                // placement is rewarded; the InMobi SDK reports rewards only for rewarded
                // placements.
                listener.onRewardsUnlocked(InMobiInterstitial.this, new HashMap<Object, Object>());
                listener.onAdDismissed(InMobiInterstitial.this);
            }
        });
    }
}
