/* Stand-in for Verve HyBid (outside code, not served as a jar): rewarded ads: the reward comes when the user closes the watched ad. */
package net.pubnative.lite.sdk.rewarded;

import android.app.Activity;

import net.pubnative.lite.sdk.HyBid;

public class HyBidRewardedAd {
    public interface Listener {
        void onRewardedLoaded();

        void onRewardedLoadFailed(Throwable error);

        void onRewardedOpened();

        void onRewardedClick();

        void onRewardedClosed();

        void onReward();
    }

    private final String zoneId;
    private final Listener listener;
    private boolean ready;

    public HyBidRewardedAd(Activity activity, String zoneId, Listener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    /**
     * Answers inside this call, going by HyBid.loadError; the SDK fetches the ad asynchronously
     * and calls the listener later.
     */
    public void load() {
        Throwable error = HyBid.loadError(zoneId);
        ready = error == null;
        if (error != null) {
            listener.onRewardedLoadFailed(error);
        } else {
            listener.onRewardedLoaded();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onRewardedOpened();
        standin.AdScreen.open(new standin.AdScreen.Viewer() {
            public void clicked() {
                listener.onRewardedClick();
            }

            public void closed() {
                listener.onReward();
                listener.onRewardedClosed();
            }
        });
    }

    public void destroy() {
        ready = false;
    }
}
