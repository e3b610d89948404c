/* Stand-in for Google Mobile Ads (outside code, not served as a jar): the start's status. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
