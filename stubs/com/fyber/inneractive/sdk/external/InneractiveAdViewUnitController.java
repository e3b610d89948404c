/* Stand-in for the Fyber Marketplace SDK (outside code, not served as a jar): a banner unit: bound to a view, it shows the ad there; a tap on it is a click. */
package com.fyber.inneractive.sdk.external;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class InneractiveAdViewUnitController extends InneractiveUnitController {
    private InneractiveAdViewEventsListener listener;

    public void setEventsListener(InneractiveAdViewEventsListener eventsListener) {
        listener = eventsListener;
    }

    public void bindView(ViewGroup parent) {
        final InneractiveAdSpot shown = spot;
        FrameLayout adView = new FrameLayout(parent.getContext());
        adView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(shown);
                }
            }
        });
        parent.addView(adView);
        if (listener != null) {
            listener.onAdImpression(shown);
        }
    }
}
