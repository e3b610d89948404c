/* Stand-in for Audience Network (outside code, not served as a jar): cache flags. */
package com.facebook.ads;

public enum CacheFlag {
    ALL
}
