/* Stand-in for the Pangle SDK (outside code, not served as a jar): an interstitial's listener. */
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
