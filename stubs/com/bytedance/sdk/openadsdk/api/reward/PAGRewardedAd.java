/* Stand-in for the Pangle SDK (outside code, not served as a jar): rewarded ads: the reward is earned when the user closes the watched ad. */
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGAd;

public class PAGRewardedAd extends PAGAd {
    private PAGRewardedAdInteractionListener listener;

    private PAGRewardedAd(String slotId) {
        super(slotId);
    }

    /**
     * Calls back before returning, unlike Pangle, which answers after its network load.
     */
    public static void loadAd(String slotId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        String error = loadError(slotId);
        if (error != null) {
            listener.onError(20001, error);
        } else {
            listener.onAdLoaded(new PAGRewardedAd(slotId));
        }
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    /**
     * Unlike Pangle, this stub never uses the activity.
     */
    public void show(Activity activity) {
        if (!markShown()) {
            return;
        }
        final PAGRewardedAdInteractionListener l = listener;
        l.onAdShowed();
        standin.AdScreen.open(new standin.AdScreen.Viewer() {
            public void clicked() {
                l.onAdClicked();
            }

            public void closed() {
                l.onUserEarnedReward(new PAGRewardItem());
                l.onAdDismissed();
            }
        });
    }
}
