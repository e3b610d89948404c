/* Stand-in for the InMobi SDK (outside code, not served as a jar): told of the start. */
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
