/* Stand-in for Google Mobile Ads (outside code, not served as a jar): a request; one that carries an ad string from a bid loads that ad. A loaded ad's value is derived from its ad unit. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NO_FILL = 3;
    final String adString;

    private AdRequest(Builder builder) {
        adString = builder.adString;
    }

    public boolean isTestDevice(Context context) {
        return MobileAds.isTestDevice(context);
    }

    /** Fills when it carries an ad string, or else when the unit is usable; one with no unit is never sent, so its error has no response. */
    LoadAdError load(String adUnitId) {
        if (adString == null && adUnitId.isEmpty()) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request.", null);
        }
        if (adString != null ? adString.isEmpty() : !standin.AdScreen.fills(adUnitId)) {
            return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", new ResponseInfo(adUnitId, false));
        }
        return null;
    }

    /** The value of an ad of this unit, in micros: derived from the unit, never zero. */
    AdValue value(String adUnitId) {
        return new AdValue(1, "USD", 1000 + Math.floorMod(adUnitId.hashCode(), 999000));
    }

    public static class Builder {
        private String adString;

        public Builder setRequestAgent(String agent) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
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
