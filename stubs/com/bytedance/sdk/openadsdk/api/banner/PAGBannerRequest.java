/* Stand-in for the Pangle SDK (outside code, not served as a jar): a banner request. */
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerRequest {
    public PAGBannerRequest(PAGBannerSize size) {}
}
