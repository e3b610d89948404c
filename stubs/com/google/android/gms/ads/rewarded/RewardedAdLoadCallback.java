/* Stand-in for Google Mobile Ads (outside code, not served as a jar): a rewarded load's callback. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
