/* Stand-in for Google Mobile Ads (outside code, not served as a jar): the response to a request. */
package com.google.android.gms.ads;

import android.os.Bundle;

public final class ResponseInfo {
    private final AdapterResponseInfo loaded;
    private final Bundle extras = new Bundle();

    ResponseInfo(String adUnitId, boolean filled) {
        loaded = filled ? new AdapterResponseInfo(adUnitId) : null;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loaded;
    }

    public Bundle getResponseExtras() {
        return extras;
    }

    @Override
    public String toString() {
        return "{ Loaded: " + (loaded != null) + " }";
    }
}
