/* Stand-in for Play Billing's SkuDetailsParams (outside code, not served as a jar). */
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
    public String a;
    public List<String> b;

    public static class Builder {
        public String a;
        public List<String> b;
    }
}
