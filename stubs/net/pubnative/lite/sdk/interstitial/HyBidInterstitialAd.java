/* Stand-in for Verve HyBid (outside code, not served as a jar): interstitials: shown, the ad stays open until the user closes it. */
package net.pubnative.lite.sdk.interstitial;

import android.app.Activity;

import net.pubnative.lite.sdk.HyBid;

public class HyBidInterstitialAd {
    public interface Listener {
        void onInterstitialLoaded();

        void onInterstitialLoadFailed(Throwable error);

        void onInterstitialImpression();

        void onInterstitialClick();

        void onInterstitialDismissed();
    }

    private final String zoneId;
    private final Listener listener;
    private boolean ready;

    public HyBidInterstitialAd(Activity activity, String zoneId, Listener listener) {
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
            listener.onInterstitialLoadFailed(error);
        } else {
            listener.onInterstitialLoaded();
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
        listener.onInterstitialImpression();
        standin.AdScreen.open(new standin.AdScreen.Viewer() {
            public void clicked() {
                listener.onInterstitialClick();
            }

            public void closed() {
                listener.onInterstitialDismissed();
            }
        });
    }

    public void destroy() {
        ready = false;
    }
}
