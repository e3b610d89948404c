/* Stand-in for the Smaato SDK (outside code, not served as a jar): banner sizes. */
package com.smaato.sdk.banner.ad;

public enum BannerAdSize { XX_LARGE_320x50 }
