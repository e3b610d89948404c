/* Stand-in for Google Mobile Ads (outside code, not served as a jar): a reward. */
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
