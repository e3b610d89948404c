/* Stand-in for the Pangle SDK (outside code, not served as a jar): an interstitial load's listener. */
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGAd;

public interface PAGInterstitialAdLoadListener extends PAGAd.LoadListener<PAGInterstitialAd> {
}
