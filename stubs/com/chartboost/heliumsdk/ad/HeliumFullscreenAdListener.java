/* Stand-in for Chartboost Mediation (outside code, not served as a jar): a full-screen ad's listener. */
package com.chartboost.heliumsdk.ad;

import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;

import java.util.Map;

public interface HeliumFullscreenAdListener {
    void onAdCached(String placementName, String loadId, Map<String, String> winningBidInfo, ChartboostMediationAdException error);

    void onAdShown(String placementName, ChartboostMediationAdException error);

    void onAdClosed(String placementName, ChartboostMediationAdException error);

    void onAdClicked(String placementName);

    void onAdRewarded(String placementName);

    void onAdImpressionRecorded(String placementName);
}
