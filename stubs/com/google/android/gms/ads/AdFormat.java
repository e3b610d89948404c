/* Stand-in for Google Mobile Ads (outside code, not served as a jar): ad formats. */
package com.google.android.gms.ads;

public enum AdFormat { BANNER, INTERSTITIAL, REWARDED }
