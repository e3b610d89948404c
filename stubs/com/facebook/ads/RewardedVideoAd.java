/* Stand-in for Audience Network (outside code, not served as a jar): rewarded videos: the video completes when the user closes it after watching. */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig.Builder buildLoadAdConfig() {
        return new LoadConfig.Builder();
    }

    public void loadAd(LoadConfig config) {
        listener = (RewardedVideoAdListener) config.listener;
        // Answers inside loadAd; the SDK answers asynchronously after a network load.
        loaded = config.answer(this, placementId);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        listener.onLoggingImpression(this);
        standin.AdScreen.open(new standin.AdScreen.Viewer() {
            public void clicked() {
                listener.onAdClicked(RewardedVideoAd.this);
            }

            public void closed() {
                // Reported on every close, however long the user watched.
                listener.onRewardedVideoCompleted();
                listener.onRewardedVideoClosed();
            }
        });
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
