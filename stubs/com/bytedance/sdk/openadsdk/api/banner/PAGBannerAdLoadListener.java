/* Stand-in for the Pangle SDK (outside code, not served as a jar): a banner load's listener. */
package com.bytedance.sdk.openadsdk.api.banner;

import com.bytedance.sdk.openadsdk.api.PAGAd;

public interface PAGBannerAdLoadListener extends PAGAd.LoadListener<PAGBannerAd> {
}
