/* Stand-in for the InMobi SDK (outside code, not served as a jar): the banner view; a tap on a loaded banner is a click that opens its page, and the user's
 * return from it dismisses it. */
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.HashMap;

public class InMobiBanner extends FrameLayout {
    private final long placementId;
    private BannerAdEventListener listener = new BannerAdEventListener() {};
    private boolean loaded;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (loaded) {
                    listener.onAdClicked(InMobiBanner.this, new HashMap<Object, Object>());
                    standin.AdScreen.open(new standin.AdScreen.Viewer() {
                        public void clicked() {}

                        public void closed() {
                            listener.onAdDismissed(InMobiBanner.this);
                        }
                    });
                }
            }
        });
    }

    /**
     * Empty in this stub; the real banner requests and lays out its ad at this size.
     */
    public void setBannerSize(int width, int height) {}

    public void setListener(BannerAdEventListener bannerListener) {
        listener = bannerListener;
    }

    public void load() {
        InMobiAuction.post(new Runnable() {
            public void run() {
                InMobiAdRequestStatus refusal = InMobiAuction.refusal(placementId);
                loaded = refusal == null;
                if (refusal != null) {
                    listener.onAdLoadFailed(InMobiBanner.this, refusal);
                } else {
                    listener.onAdLoadSucceeded(InMobiBanner.this, InMobiAuction.bid(placementId));
                }
            }
        });
    }

    public void destroy() {
        loaded = false;
    }
}
