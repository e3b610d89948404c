/* Stand-in for the Fyber Marketplace SDK (outside code, not served as a jar): told of a reward. */
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullScreenAdRewardedListener {
    void onAdRewarded(InneractiveAdSpot spot);
}
