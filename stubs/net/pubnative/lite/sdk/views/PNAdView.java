/* Stand-in for Verve HyBid (outside code, not served as a jar): the ad view: a loaded ad shows in it, a tap on it is a click. */
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.pubnative.lite.sdk.HyBid;

public class PNAdView extends FrameLayout {
    public interface Listener {
        void onAdLoaded();

        void onAdLoadFailed(Throwable error);

        void onAdImpression();

        void onAdClick();
    }

    private Listener listener;
    private boolean loaded;

    public PNAdView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (loaded && listener != null) {
                    listener.onAdClick();
                }
            }
        });
    }

    public void load(String zoneId, Listener adListener) {
        listener = adListener;
        Throwable error = HyBid.loadError(zoneId);
        loaded = error == null;
        if (error != null) {
            listener.onAdLoadFailed(error);
        } else {
            listener.onAdLoaded();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) {
            listener.onAdImpression();
        }
    }

    public void destroy() {
        loaded = false;
    }
}
