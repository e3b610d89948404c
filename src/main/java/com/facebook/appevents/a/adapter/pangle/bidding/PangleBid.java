package com.facebook.appevents.a.adapter.pangle.bidding;

import java.util.Map;

/** The price a Pangle load carries in its extra info; -1 when it has none. */
final class PangleBid {
    static double price(Map<String, Object> extraInfo) {
        Object price = extraInfo == null ? null : extraInfo.get("price");
        return price instanceof Number ? ((Number) price).doubleValue() : -1;
    }
}
