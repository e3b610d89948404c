/* Stand-in for Verve HyBid (outside code, not served as a jar): the banner view. */
package net.pubnative.lite.sdk.views;

import android.content.Context;

public class HyBidBannerAdView extends PNAdView {
    public HyBidBannerAdView(Context context) {
        super(context);
    }
}
