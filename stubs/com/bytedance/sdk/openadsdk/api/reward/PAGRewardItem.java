/* Stand-in for the Pangle SDK (outside code, not served as a jar): a reward. */
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}
