/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): an ISO-8601 period such as P1W, read as days (d); a month counts 30 days, a year 365. */
package com.chartboost.heliumsdk.impl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class iw0 {
    private static final Pattern PERIOD = Pattern.compile("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?");
    public final long d;

    private iw0(long days) {
        d = days;
    }

    public static iw0 a(String period) {
        Matcher m = PERIOD.matcher(period);
        if (!m.matches()) {
            throw new IllegalArgumentException("Not a period: " + period);
        }
        long[] unitDays = {365, 30, 7, 1};
        long days = 0;
        for (int i = 0; i < 4; i++) {
            if (m.group(i + 1) != null) {
                days += Long.parseLong(m.group(i + 1)) * unitDays[i];
            }
        }
        return new iw0(days);
    }
}
