/* Stand-in for Audience Network (outside code, not served as a jar): a rewarded video's listener. */
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
