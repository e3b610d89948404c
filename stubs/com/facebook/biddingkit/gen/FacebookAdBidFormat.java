/* Stand-in for BiddingKit (outside code, not served as a jar): bid formats. */
package com.facebook.biddingkit.gen;

public enum FacebookAdBidFormat {
    BANNER_320_50, INTERSTITIAL, REWARDED_VIDEO
}
