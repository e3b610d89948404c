/* Stand-in for the Bigo Ads SDK (outside code, not served as a jar): what its ads share: a load fills a usable slot once the SDK started, answered on the main
 * thread; shown, a full-screen ad stays open until the user closes it. */
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

import sg.bigo.ads.BigoAdSdk;

public abstract class Ad {
    private final AdBid bid;
    protected AdInteractionListener listener;
    private boolean shown;

    protected Ad(String slotId) {
        bid = new AdBid(slotId);
    }

    public AdBid getBid() {
        return bid;
    }

    public void setAdInteractionListener(AdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    public void destroy() {
        listener = null;
    }

    public interface Factory<T> {
        T make(String slotId);
    }

    protected static <T> void load(final String slotId, final Factory<T> factory, final AdLoadListener<T> loadListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (!BigoAdSdk.isInitialized()) {
                    loadListener.onError(new AdError(1000, "SDK not initialized"));
                } else if (!standin.AdScreen.fills(slotId)) {
                    loadListener.onError(new AdError(1001, "No fill"));
                } else {
                    loadListener.onAdLoaded(factory.make(slotId));
                }
            }
        });
    }

    protected void present(final boolean rewarded) {
        final AdInteractionListener l = listener;
        if (shown) {
            l.onAdError(new AdError(2000, "Ad already shown"));
            return;
        }
        shown = true;
        l.onAdOpened();
        l.onAdImpression();
        standin.AdScreen.open(new standin.AdScreen.Viewer() {
            public void clicked() {
                l.onAdClicked();
            }

            public void closed() {
                if (rewarded) {
                    ((RewardAdInteractionListener) l).onAdRewarded();
                }
                l.onAdClosed();
            }
        });
    }
}
