/* Stand-in for the Pangle SDK (outside code, not served as a jar): a rewarded request. */
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {
}
