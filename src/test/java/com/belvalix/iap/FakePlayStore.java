/*
 * A fake Play billing service that tests fill by hand through its public lists, so the billing
 * client gets set answers without a real store. Product details come from the catalogue, filtered
 * by the requested ids and type. Purchase queries read the owned and history lists. Consuming a
 * token records it and removes it from owned, while acknowledging only records it. Buying never
 * adds a purchase, so a test that needs one must put it into owned itself.
 */
package com.belvalix.iap;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzd;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Test code only: a Play Store billing service that sells, so a test can make billing answer
 * paid. It keeps a catalogue, the owned purchases and the history.
 */
public class FakePlayStore extends Binder implements zzd {
    /**
     * Used only to build the buy PendingIntent.
     */
    private final Context context;
    /**
     * Keyed by product id; an entry is listed only if its "type" field equals the queried type.
     */
    public final Map<String, JSONObject> catalogue = new LinkedHashMap<>();
    /**
     * Read by getPurchases; consumePurchase is the only code here that removes entries.
     */
    public final List<JSONObject> owned = new ArrayList<>();
    /**
     * Read by getPurchaseHistory and never changed by this class.
     */
    public final List<JSONObject> history = new ArrayList<>();
    /**
     * Tokens in call order, repeats kept; a token is recorded even if no owned purchase has it.
     */
    public final List<String> consumed = new ArrayList<>();
    public final List<String> acknowledged = new ArrayList<>();

    public FakePlayStore(Context context) {
        this.context = context;
        // Registering this object under DESCRIPTOR lets queryLocalInterface on this binder return
        // the object itself, so calls reach it directly instead of through a parcel proxy.
        attachInterface(this, DESCRIPTOR);
    }

    @Override public IBinder asBinder() { return this; }

    /**
     * The billing response code 0 means OK, so every type and API version reads as supported.
     */
    @Override public int isBillingSupported(int apiVersion, String packageName, String type) { return 0; }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
        ArrayList<String> details = new ArrayList<>();
        // The request bundle must carry ITEM_ID_LIST, because the loop reads the list without a
        // null check.
        for (String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
            JSONObject item = catalogue.get(sku);
            // Unknown ids and type mismatches are skipped, so the answer can be shorter than the
            // request: for ids [a, b] with only a in the catalogue, as "subs", a query for "inapp"
            // returns an empty list.
            if (item != null && item.optString("type").equals(type)) details.add(item.toString());
        }
        Bundle answer = new Bundle();
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
        // Delegates with null extras, so both buy paths produce the same answer.
        return getBuyIntentExtraParams(apiVersion, packageName, sku, type, payload, null);
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String payload, Bundle extra) {
        Bundle answer = new Bundle();
        // The intent carries only the sku, and owned is not touched.
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0,
                new Intent("store.BUY").putExtra("sku", sku), PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    private static Bundle list(List<JSONObject> items, String type) {
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (JSONObject item : items) {
            // An item without a "type" field counts as "inapp".
            if (item.optString("type", "inapp").equals(type)) {
                data.add(item.toString());
                // Both lists are added to in the same step, so signature i belongs to purchase i;
                // an item without a token gets just "sig-".
                signatures.add("sig-" + item.optString("purchaseToken"));
            }
        }
        Bundle answer = new Bundle();
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }

    /**
     * The continuation token is ignored, so every matching purchase comes back in one page.
     */
    @Override public Bundle getPurchases(int apiVersion, String packageName, String type, String token) { return list(owned, type); }

    @Override public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String token, Bundle extra) { return list(history, type); }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        consumed.add(purchaseToken);
        // Removes every owned purchase with this token, and still returns 0 when none matches.
        owned.removeIf(p -> p.optString("purchaseToken").equals(purchaseToken));
        return 0;
    }

    @Override
    public Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle extra) {
        acknowledged.add(purchaseToken);
        // Only records the token; owned is left unchanged.
        return new Bundle();
    }
}
