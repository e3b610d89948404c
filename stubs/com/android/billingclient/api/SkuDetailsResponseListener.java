/* Stand-in for Play Billing's SkuDetailsResponseListener (outside code, not served as a jar). */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void a(BillingResult result, List<SkuDetails> skuDetailsList);
}
