/* Stand-in for Google Mobile Ads (outside code, not served as a jar): an interstitial load's callback. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
