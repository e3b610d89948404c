/* Stand-in for Google Mobile Ads (outside code, not served as a jar): banner sizes. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
