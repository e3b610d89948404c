/* Stand-in for Google Mobile Ads (outside code, not served as a jar): the value of a paid impression. */
package com.google.android.gms.ads;

public final class AdValue {
    private final int precision;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precision, String currencyCode, long valueMicros) {
        this.precision = precision;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precision;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
