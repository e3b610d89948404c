/* Stand-in for Google Mobile Ads (outside code, not served as a jar): the ad source that filled. */
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private final String adUnitId;

    AdapterResponseInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdSourceName() {
        return "AdMob Network";
    }

    public String getAdSourceId() {
        return "5450213213286189855";
    }

    public String getAdSourceInstanceName() {
        return "AdMob (default)";
    }

    public String getAdSourceInstanceId() {
        return adUnitId;
    }
}
