/* Stand-in for Audience Network (outside code, not served as a jar): a load's config: its listener and the won bid's payload. A load fills only with the payload of
 * a bid for this placement, and a bid's payload only once. */
package com.facebook.ads;

public class LoadConfig {
    final AdListener listener;
    final String bid;

    LoadConfig(AdListener listener, String bid) {
        this.listener = listener;
        this.bid = bid;
    }

    public static class Builder {
        private AdListener listener;
        private String bid;

        public Builder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public Builder withBid(String payload) {
            bid = payload;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener, bid);
        }
    }

    private static final java.util.Set<String> usedBids = new java.util.HashSet<>();

    /** Tells the listener whether the load filled, and returns it. */
    boolean answer(Ad ad, String placementId) {
        boolean fills;
        synchronized (usedBids) {
            fills = bid != null && bid.contains("\"placement\":\"" + placementId + "\"") && usedBids.add(bid);
        }
        if (fills) {
            listener.onAdLoaded(ad);
        } else {
            listener.onError(ad, AdError.NO_FILL);
        }
        return fills;
    }
}
