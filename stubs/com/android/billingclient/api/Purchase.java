/* Stand-in for Play Billing's Purchase (outside code, not served as a jar): a purchase as the store sent it. */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final String originalJson;
    private final String signature;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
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

    /** 1 purchased, 2 pending (the store's state 4). */
    public int getPurchaseState() {
        return c.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public String getPurchaseToken() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                skus.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            skus.add(c.optString("productId"));
        }
        return skus;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchasesList;
        private final BillingResult billingResult;

        public PurchasesResult(BillingResult result, List<Purchase> purchases) {
            billingResult = result;
            purchasesList = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }

        public BillingResult getBillingResult() {
            return billingResult;
        }
    }
}
