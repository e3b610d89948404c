/* Stand-in for the Fyber Marketplace SDK (outside code, not served as a jar): a full-screen unit: shown, the ad stays open until the user closes it; a rewarded one (with a
 * rewarded listener) rewards when the watched ad is closed. */
package com.fyber.inneractive.sdk.external;

import android.app.Activity;

public class InneractiveFullscreenUnitController extends InneractiveUnitController {
    private InneractiveFullscreenAdEventsListener listener;
    private InneractiveFullScreenAdRewardedListener rewardedListener;

    public void addContentController(InneractiveFullscreenVideoContentController controller) {}

    public void setEventsListener(InneractiveFullscreenAdEventsListener eventsListener) {
        listener = eventsListener;
    }

    public void setRewardedListener(InneractiveFullScreenAdRewardedListener rewarded) {
        rewardedListener = rewarded;
    }

    public void show(Activity activity) {
        final InneractiveAdSpot shown = spot;
        if (shown == null || !shown.consume()) {
            listener.onAdEnteredErrorState(shown, new AdDisplayError("Ad is not ready"));
            return;
        }
        listener.onAdImpression(shown);
        standin.AdScreen.open(new standin.AdScreen.Viewer() {
            public void clicked() {
                listener.onAdClicked(shown);
            }

            public void closed() {
                if (rewardedListener != null) {
                    rewardedListener.onAdRewarded(shown);
                }
                listener.onAdDismissed(shown);
            }
        });
    }
}
