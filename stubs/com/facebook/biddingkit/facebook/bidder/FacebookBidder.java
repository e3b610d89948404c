/* Stand-in for BiddingKit (outside code, not served as a jar): Audience Network's bidder. Audience Network's auction is not rebuilt: a usable placement gets
 * a bid whose price (in cents) is derived from the placement and the format asked for; an unknown
 * one gets no bid. The answer comes on the main thread. */
package com.facebook.biddingkit.facebook.bidder;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.facebook.biddingkit.bidders.BidResponseCallback;
import com.facebook.biddingkit.bidders.BidderWithNotifier;
import com.facebook.biddingkit.gen.BidWithNotification;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

public class FacebookBidder {
    public static class Builder {
        private final String appId;
        private final String placementId;
        private final FacebookAdBidFormat format;
        private final String bidderToken;

        public Builder(String appId, String placementId, FacebookAdBidFormat format, String bidderToken) {
            this.appId = appId;
            this.placementId = placementId;
            this.format = format;
            this.bidderToken = bidderToken;
        }

        public Builder setTestMode(boolean test) {
            return this;
        }

        public BidderWithNotifier buildWithNotifier() {
            return new BidderWithNotifier() {
                public void retrieveBidWithNotificationCompleted(final BidResponseCallback callback) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            if (!standin.AdScreen.fills(placementId) || !standin.AdScreen.fills(appId) || bidderToken == null) {
                                callback.handleBidResponseFailure("No bid for " + placementId);
                                return;
                            }
                            double cents = 50 + Math.floorMod((placementId + format).hashCode(), 950);
                            String cpm = Base64.encodeToString(String.valueOf(cents).getBytes(), Base64.NO_WRAP);
                            String payload = "{\"bid_id\":\"" + java.util.UUID.randomUUID() + "\",\"placement\":\"" + placementId + "\",\"format\":\"" + format
                                    + "\",\"encrypted_cpm\":\"" + cpm + "\"}";
                            callback.handleBidResponse(new BidWithNotification(placementId, cents, payload));
                        }
                    });
                }
            };
        }
    }
}
