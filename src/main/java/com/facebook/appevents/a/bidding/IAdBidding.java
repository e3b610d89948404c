package com.facebook.appevents.a.bidding;

/**
 * An adapter that bids: it asks its network for a price (OnSdkPriceReady or OnSdkPriceError),
 * hears whether it won, and can drop late answers.
 */
public interface IAdBidding {
    void bidQueryPrice();

    void notifyWin(float price);

    void notifyLoss(float price);

    void destructCallback();
}
