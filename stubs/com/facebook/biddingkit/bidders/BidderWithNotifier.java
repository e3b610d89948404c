/* Stand-in for BiddingKit (outside code, not served as a jar): a bidder. */
package com.facebook.biddingkit.bidders;

public interface BidderWithNotifier {
    void retrieveBidWithNotificationCompleted(BidResponseCallback callback);
}
