/* Stand-in for Google Mobile Ads (outside code, not served as a jar): the AdMob adapter, the key of its network extras. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
