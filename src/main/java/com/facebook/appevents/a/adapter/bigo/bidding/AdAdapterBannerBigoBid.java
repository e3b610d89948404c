/*
 * Runs banner header bidding: bidQueryPrice loads a banner and reports its bid price, and
 * preloadCacheAd then reports it as loaded without a second load. swap moves the loaded banner
 * into the shown slot, showCurrentAd puts it in the layout, and win or loss is sent on the cached
 * banner's bid. isQueryingPrice stops overlapping queries, and isHangUp drops the answers that
 * arrive after destructCallback.
 */
package com.facebook.appevents.a.adapter.bigo.bidding;

import android.app.Activity;
import android.view.View;

import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.bidding.IAdBidding;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.BannerAd;
import sg.bigo.ads.api.AdInteractionListener;

/**
 * Banner bidding adapter: the price query loads the ad that is later shown, and the load carries
 * the price.
 */
public class AdAdapterBannerBigoBid extends AdAdapterBanner implements IAdBidding {
    /**
     * The banner currently shown; swap fills this slot from bannerAdCache.
     */
    private BannerAd bannerAd = null;
    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;
    /**
     * The banner from the last good price query; notifyWin and notifyLoss act on this one.
     */
    private BannerAd bannerAdCache = null;

    @Override
    public void bidQueryPrice() {
        // Resetting the hang-up flag first lets a new query report again after destructCallback.
        isHangUp = false;
        if (!BigoAdSdk.isInitialized()) {
            OnSdkPriceError("Bigo sdk isn't inited");
            return;
        }
        // A second query while one is running returns without any answer; only the first one
        // reports.
        if (isQueryingPrice) return;
        isQueryingPrice = true;
        BannerAd.load(adId, new AdLoadListener<BannerAd>() {
            @Override
            public void onAdLoaded(BannerAd ad) {
                if (isHangUp) return;
                isQueryingPrice = false;
                double price = ad.getBid().getPrice();
                // Only a negative price is refused; a price of 0 is still reported as ready.
                if (price < 0d) {
                    OnSdkPriceError("price is 0");
                    return;
                }
                // The ad is stored before the price is reported, so a win or loss that follows
                // reaches this ad's bid.
                bannerAdCache = ad;
                ad.setAdInteractionListener(new AdInteractionListener() {
                    @Override
                    public void onAdError(AdError error) {
                        // A display error is reported as a close.
                        onSdkAdClosed();
                    }

                    @Override
                    public void onAdImpression() {
                    }

                    @Override
                    public void onAdClicked() {
                        onSdkAdClicked();
                        // A click reports the click and also pauses the game.
                        onPauseGameByAd();
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                        onSdkAdClosed();
                    }
                });
                OnSdkPriceReady((float) price);
            }

            @Override
            public void onError(AdError error) {
                if (isHangUp) return;
                isQueryingPrice = false;
                OnSdkPriceError("Bigo banner load fail : " + error.getMessage() + " CODE : " + error.getCode());
            }
        });
    }

    @Override
    public void destructCallback() {
        isHangUp = true;
        isQueryingPrice = false;
    }

    @Override
    public void notifyWin(float price) {
        if (bannerAdCache != null) {
            bannerAdCache.getBid().notifyWin((double) price, "");
        }
    }

    @Override
    public void notifyLoss(float price) {
        if (bannerAdCache != null) {
            bannerAdCache.getBid().notifyLoss((double) price, "", 1);
        }
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        // The banner layout starts hidden until showCurrentAd makes it visible.
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public void preloadCacheAd() {
        // The banner was already loaded by bidQueryPrice.
        isHangUp = false;
        // The load is reported right after its start, with no SDK call in between.
        onSdkAdStartLoading();
        onSdkAdLoaded();
    }

    @Override
    public void swap() {
        // After the swap, the banner that was shown sits in bannerAdCache until the next good
        // query replaces it.
        BannerAd tmp = bannerAd;
        bannerAd = bannerAdCache;
        bannerAdCache = tmp;
    }

    @Override
    public void showCurrentAd() {
        // Before the first swap there is nothing to show, and nothing is reported.
        if (bannerAd == null) {
            return;
        }
        // The banner goes into either the plain layout or the background-image layout, and the
        // other layout is left unchanged.
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
            adViewLayout.addView(bannerAd.adView(activity));
        } else {
            adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(bannerAd.adView(activity));
        }
        adLayout.setVisibility(View.VISIBLE);
        onSdkAdShowing();
    }

    @Override
    public void onDestroy() {
        // Both slots are destroyed, because after a swap either one can hold a live banner.
        if (bannerAd != null) bannerAd.destroy();
        if (bannerAdCache != null) bannerAdCache.destroy();
        super.onDestroy();
    }

}
