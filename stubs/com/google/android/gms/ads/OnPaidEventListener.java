/* Stand-in for Google Mobile Ads (outside code, not served as a jar): paid impressions. */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
