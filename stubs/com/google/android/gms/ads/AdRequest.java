/* Stand-in for Google Mobile Ads (outside code, not served as a jar): a request; one that carries an ad string from a bid loads that ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_NO_FILL = 3;
    final String requestAgent;
    final String adString;
    final Map<Class<?>, Bundle> extras;

    private AdRequest(Builder builder) {
        requestAgent = builder.requestAgent;
        adString = builder.adString;
        extras = builder.extras;
    }

    public boolean isTestDevice(Context context) {
        return MobileAds.isTestDevice(context);
    }

    /** Fills when it carries an ad string, or else when the unit is usable; the ad's value in micros. */
    LoadAdError load(String adUnitId) {
        if (adString != null ? adString.isEmpty() : !standin.AdScreen.fills(adUnitId)) {
            return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", new ResponseInfo(adUnitId, false));
        }
        return null;
    }

    /** A bid's ad string names its price ("price=…"); other ads have no known value. */
    AdValue value() {
        if (adString != null) {
            for (String part : adString.split("[;&]")) {
                if (part.startsWith("price=")) {
                    return new AdValue(3, "USD", Math.round(Double.parseDouble(part.substring(6)) * 1000000));
                }
            }
        }
        return new AdValue(0, "USD", 0);
    }

    public static class Builder {
        private String requestAgent;
        private String adString;
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        public Builder setRequestAgent(String agent) {
            requestAgent = agent;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            extras.put(adapterClass, networkExtras);
            return this;
        }

        public Builder setAdString(String ad) {
            adString = ad;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
