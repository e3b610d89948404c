/* Stand-in for Chartboost Mediation (outside code, not served as a jar): the mediation's auction, not rebuilt: a usable placement, once the SDK started, is won by a
 * bid whose price is derived from the placement (placements whose derived price is negative have
 * no valid price); any other fails. */
package com.chartboost.heliumsdk.ad;

import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class HeliumAuction {
    static Map<String, String> run(String placementName) throws ChartboostMediationAdException {
        if (!com.chartboost.heliumsdk.HeliumSdk.isStarted() || !standin.AdScreen.fills(placementName)) {
            throw new ChartboostMediationAdException("No fill for " + placementName);
        }
        Map<String, String> bid = new HashMap<>();
        bid.put("auction-id", UUID.randomUUID().toString());
        bid.put("partner-id", "chartboost");
        bid.put("price", String.valueOf(standin.AdScreen.bidPrice(placementName.hashCode())));
        return bid;
    }
}
