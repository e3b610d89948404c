/* Stand-in for the Pangle SDK (outside code, not served as a jar): a rewarded load's listener. */
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGAd;

public interface PAGRewardedAdLoadListener extends PAGAd.LoadListener<PAGRewardedAd> {
}
