/* Stand-in for Google Mobile Ads (outside code, not served as a jar): told when the SDK started. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
