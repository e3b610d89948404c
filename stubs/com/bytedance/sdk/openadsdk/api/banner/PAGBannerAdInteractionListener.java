/* Stand-in for the Pangle SDK (outside code, not served as a jar): a banner's listener. */
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
