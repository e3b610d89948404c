/*
 * Runs one Chartboost Helium interstitial through a bidding cycle. bidQueryPrice creates and loads
 * a HeliumInterstitialAd, and the SDK answers through onAdCached with a map whose "price" entry
 * becomes either a price or a price error. isQueryingPrice blocks a second load while one is
 * pending, and isHangUp, set by destructCallback, makes a late onAdCached do nothing. preload
 * makes no SDK call because loading already happens during the price query, so show plays the ad
 * that the query loaded. The listener callbacks turn SDK clicks, shows and closes into the
 * adapter's own events.
 */
package com.facebook.appevents.a.adapter.chartboost.bidding;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.ad.HeliumFullscreenAdListener;
import com.chartboost.heliumsdk.ad.HeliumInterstitialAd;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

import java.util.Map;

public class AdAdapterInterstitialChartboostBid extends AdAdapter implements IAdBidding, HeliumFullscreenAdListener {
    private HeliumInterstitialAd heliumInterstitialAd;
    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;

    @Override
    public void bidQueryPrice() {
        // Clearing isHangUp before the early return means a repeat call still lets the callback
        // from the load already in progress through.
        isHangUp = false;
        if (isQueryingPrice) return;
        isQueryingPrice = true;
        // Each query builds a new ad object keyed by adapterKey, which replaces the one that show
        // and onDestroy use.
        heliumInterstitialAd = new HeliumInterstitialAd(activity, adapterKey, this);
        heliumInterstitialAd.load();
    }

    @Override
    public void destructCallback() {
        // Stops pending callbacks from reporting and frees the query flag, so the next
        // bidQueryPrice can start a new load.
        isHangUp = true;
        isQueryingPrice = false;
    }

    @Override
    public void notifyLoss(float price) {

    }

    @Override
    public void notifyWin(float price) {

    }

    @Override
    public void onAdCached(@NonNull String s, @NonNull String s1, @NonNull Map<String, String> map, ChartboostMediationAdException e) {
        // After destructCallback the result is dropped, and isQueryingPrice keeps the value
        // destructCallback gave it.
        if (isHangUp) return;
        isQueryingPrice = false;
        if (e != null) {
            e.getMessage();
            OnSdkPriceError(e.getMessage());
        } else {
            double v = -1;
            // An empty map, or a missing or non-numeric "price", gives -1, reported as an error.
            // Otherwise "price" is parsed, e.g. "1.25" becomes 1.25f.
            if (map.size() == 0) {
                v = -1;
            } else {
                try {
                    v = Double.parseDouble(map.get("price"));
                } catch (NullPointerException | NumberFormatException ex) {
                    v = -1;
                }
            }
            if (v < 0) {
                OnSdkPriceError("chartboost interstitial price is 0");
            } else {
                OnSdkPriceReady((float) v);
            }
        }
        // Every map entry is printed to standard output, whichever branch ran, including the error
        // branch.
        for (String key : map.keySet()) {
            String s2 = map.get(key);
            System.out.println(key + " : " + s2);
        }
    }

    @Override
    public void preload() {
        isHangUp = false;
        // Start and finish are reported back to back because the ad was already loaded by
        // bidQueryPrice.
        onSdkAdStartLoading();
        onSdkAdLoaded();
    }

    @Override
    public void show() {
        super.show();
        // With no ad object from an earlier bidQueryPrice there is nothing to play, so a close is
        // reported at once to end the show cycle.
        if (heliumInterstitialAd == null) {
            onSdkAdClosed();
        } else {
            heliumInterstitialAd.show();
        }
    }

    @Override
    public void onDestroy() {
        if (heliumInterstitialAd != null)
            heliumInterstitialAd.destroy();
    }

    @Override
    public void init(Activity activity_, String adapterKey_, String adId_, int adType_) {
        super.init(activity_, adapterKey_, adId_, adType_);
    }

    @Override
    public void onAdClicked(@NonNull String s) {
        onSdkAdClicked();
        // Clicks and successful shows both pause the game through onPauseGameByAd.
        onPauseGameByAd();
    }

    @Override
    public void onAdShown(@NonNull String s, ChartboostMediationAdException e) {
        // A failed show is reported as a close.
        if (e != null) {
            onSdkAdClosed();
            return;
        }
        onSdkAdShowing();
        onPauseGameByAd();
    }

    @Override
    public void onAdClosed(@NonNull String s, ChartboostMediationAdException e) {
        onSdkAdClosed();
    }

    @Override
    public void onAdRewarded(@NonNull String s) {

    }

    @Override
    public void onAdImpressionRecorded(@NonNull String s) {

    }
}
