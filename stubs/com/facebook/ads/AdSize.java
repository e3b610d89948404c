/* Stand-in for Audience Network (outside code, not served as a jar): banner sizes. */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
