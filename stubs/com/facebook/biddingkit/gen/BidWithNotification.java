/* Stand-in for BiddingKit (outside code, not served as a jar): a bid, with its win and loss notices. The notices sent are kept in NOTICES. */
package com.facebook.biddingkit.gen;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BidWithNotification {
    public static final List<String> NOTICES = new CopyOnWriteArrayList<>();
    private final String placementId;
    private final double price;
    private final String payload;

    public BidWithNotification(String placementId, double price, String payload) {
        this.placementId = placementId;
        this.price = price;
        this.payload = payload;
    }

    /** In cents. */
    public double getPrice() {
        return price;
    }

    public String getCurrency() {
        return "USD";
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPayload() {
        return payload;
    }

    public void notifyWin() {
        NOTICES.add("win " + placementId);
    }

    public void notifyLoss() {
        NOTICES.add("loss " + placementId);
    }
}
