/* Stand-in for the Pangle SDK (outside code, not served as a jar): interstitials. */
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGAd;

public class PAGInterstitialAd extends PAGAd {
    private PAGInterstitialAdInteractionListener listener;

    private PAGInterstitialAd(String slotId) {
        super(slotId);
    }

    /**
     * Calls back before returning, unlike Pangle, which answers after its network load.
     */
    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        String error = loadError(slotId);
        if (error != null) {
            listener.onError(20001, error);
        } else {
            listener.onAdLoaded(new PAGInterstitialAd(slotId));
        }
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    /**
     * Unlike Pangle, this stub never uses the activity.
     */
    public void show(Activity activity) {
        if (!markShown()) {
            return;
        }
        final PAGInterstitialAdInteractionListener l = listener;
        l.onAdShowed();
        standin.AdScreen.open(new standin.AdScreen.Viewer() {
            public void clicked() {
                l.onAdClicked();
            }

            public void closed() {
                l.onAdDismissed();
            }
        });
    }
}
