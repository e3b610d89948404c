/* Stand-in for Play Billing's PurchaseHistoryRecord (outside code, not served as a jar). */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    private final String originalJson;
    private final String signature;
    public final JSONObject c;

    public PurchaseHistoryRecord(String json, String signature) throws JSONException {
        originalJson = json;
        this.signature = signature;
        c = new JSONObject(json);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
