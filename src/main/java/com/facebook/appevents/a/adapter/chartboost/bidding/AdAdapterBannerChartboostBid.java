/*
 * Runs banner bidding through Chartboost Mediation: bidQueryPrice creates and loads a banner, and
 * this object, as the listener, reports the winning bid price from onAdCached. preloadCacheAd
 * reports the load, swap makes the loaded banner the shown one, and showCurrentAd adds it to the
 * layout. No win or loss is sent back to the SDK.
 */
package com.facebook.appevents.a.adapter.chartboost.bidding;

import android.app.Activity;
import android.view.View;

import com.chartboost.heliumsdk.ad.HeliumBannerAd;
import com.chartboost.heliumsdk.ad.HeliumBannerAdListener;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.bidding.IAdBidding;

import java.util.Map;

/**
 * Banner bidding adapter: the price query loads the banner that is later shown.
 */
public class AdAdapterBannerChartboostBid extends AdAdapterBanner implements IAdBidding, HeliumBannerAdListener {
    /**
     * The banner created by the latest price query.
     */
    private HeliumBannerAd heliumBannerAd = null;
    /**
     * The banner in the layout; swap sets it and destroys the previous one.
     */
    private HeliumBannerAd shownBannerAd = null;
    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        hideBanner();
    }

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        // A query while one is running returns without any answer.
        if (isQueryingPrice) return;
        isQueryingPrice = true;
        // Each query creates a new banner object with this adapter as its listener.
        heliumBannerAd = new HeliumBannerAd(activity, adId, HeliumBannerAd.HeliumBannerSize.STANDARD, this);
        heliumBannerAd.load();
    }

    @Override
    public void destructCallback() {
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
    public void onAdCached(String placementName, String loadId, Map<String, String> winningBidInfo, ChartboostMediationAdException e) {
        if (isHangUp) return;
        isQueryingPrice = false;
        if (e != null) {
            OnSdkPriceError(e.getMessage());
            return;
        }
        // An empty bid map gives -1 and a price error; otherwise the "price" value is parsed, so
        // "0.85" reports 0.85f. If the map has entries but no "price" key, parseDouble(null)
        // throws NullPointerException.
        double v = winningBidInfo.size() == 0 ? -1 : Double.parseDouble(winningBidInfo.get("price"));
        if (v < 0) {
            OnSdkPriceError("chartboost banner price is 0");
        } else {
            OnSdkPriceReady((float) v);
        }
    }

    @Override
    public void preloadCacheAd() {
        // The banner was already loaded by bidQueryPrice.
        isHangUp = false;
        onSdkAdStartLoading();
        onSdkAdLoaded();
    }

    @Override
    public void swap() {
        if (heliumBannerAd != null) {
            // The old banner is destroyed unless it is the same object, which happens when swap
            // runs twice without a new query.
            if (shownBannerAd != null && shownBannerAd != heliumBannerAd) {
                shownBannerAd.destroy();
            }
            shownBannerAd = heliumBannerAd;
        }
    }

    @Override
    public void showCurrentAd() {
        // Showing is reported even when there is no banner to add.
        if (shownBannerAd != null) {
            if (!isBannerWithBackgroundImage()) {
                adViewLayout.removeAllViews();
                adViewLayout.addView(shownBannerAd);
            } else {
                adViewBgLayout.removeAllViews();
                adViewBgLayout.addView(shownBannerAd);
            }
            adLayout.setVisibility(View.VISIBLE);
        }
        onSdkAdShowing();
    }

    @Override
    public void onAdClicked(String placementName) {
        onSdkAdClicked();
        // A click reports the click and pauses the game.
        onPauseGameByAd();
    }

    @Override
    public void onAdImpressionRecorded(String placementName) {
    }

    @Override
    public void onDestroy() {
        // Both references are destroyed; after a swap they can point to the same banner.
        if (shownBannerAd != null) shownBannerAd.destroy();
        if (heliumBannerAd != null) heliumBannerAd.destroy();
        super.onDestroy();
    }
}
