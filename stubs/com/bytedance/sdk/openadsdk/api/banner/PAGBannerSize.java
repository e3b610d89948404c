/* Stand-in for the Pangle SDK (outside code, not served as a jar): banner sizes. */
package com.bytedance.sdk.openadsdk.api.banner;

public enum PAGBannerSize { BANNER_W_320_H_50 }
