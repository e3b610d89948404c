/* Stand-in for the Pangle SDK (outside code, not served as a jar): an interstitial request. */
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
