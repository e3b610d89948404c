/* Stand-in for Audience Network (outside code, not served as a jar): an ad. */
package com.facebook.ads;

public interface Ad {
    void destroy();
}
