/*
 * Bids a Pangle 320x50 banner by loading it. bidQueryPrice loads the ad, reads its price from the
 * extra info through PangleBid.price and keeps the ad in bannerAdCache. preloadCacheAd then only
 * reports that loading has started and finished. swap moves the cached banner into bannerAd, and
 * showCurrentAd puts bannerAd's view into the layout. destructCallback sets isHangUp so that load
 * results arriving afterwards are ignored.
 */
package com.facebook.appevents.a.adapter.pangle.bidding;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.bidding.IAdBidding;

/**
 * Banner bidding adapter: the price query loads the banner that is later shown, and the load
 * carries the price.
 */
public class AdAdapterBannerPangleBid extends AdAdapterBanner implements IAdBidding {
    /**
     * The banner that showCurrentAd displays; it comes from bannerAdCache through swap.
     */
    private PAGBannerAd bannerAd = null;
    /**
     * The banner loaded by the last priced query, waiting for swap; after a swap it holds the
     * banner that was shown before.
     */
    private PAGBannerAd bannerAdCache = null;
    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        // The banner area stays hidden until showCurrentAd has a banner to put in it.
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        // The query fails at once if the Pangle SDK has not started.
        if (!PAGSdk.isInitSuccess()) {
            OnSdkPriceError("Pangle sdk isn't inited");
            return;
        }
        if (isQueryingPrice) return;
        isQueryingPrice = true;
        PAGBannerAd.loadAd(adId, new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50), new PAGBannerAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                if (isHangUp) return;
                isQueryingPrice = false;
                OnSdkPriceError("Pangle banner load fail : " + message + " CODE : " + code);
            }

            @Override
            public void onAdLoaded(PAGBannerAd ad) {
                if (isHangUp) return;
                isQueryingPrice = false;
                double price = PangleBid.price(ad.getMediaExtraInfo());
                // PangleBid.price gives -1 when the extra info has no numeric price, so only a
                // missing price is refused; a price of 0 is accepted and reported.
                if (price < 0d) {
                    OnSdkPriceError("price is 0");
                    return;
                }
                // The ad is cached only once its price is known; a failed load leaves the previous
                // cache in place.
                bannerAdCache = ad;
                ad.setAdInteractionListener(new PAGBannerAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                    }

                    @Override
                    public void onAdClicked() {
                        onSdkAdClicked();
                        onPauseGameByAd();
                    }

                    @Override
                    public void onAdDismissed() {
                        onSdkAdClosed();
                    }
                });
                // The listener is set before the price is reported, so the banner's clicks and
                // dismissals are wired by the time it can be shown.
                OnSdkPriceReady((float) price);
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
    }

    @Override
    public void notifyLoss(float price) {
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
        // Swapping instead of copying keeps the old banner in bannerAdCache, where onDestroy can
        // still destroy it.
        PAGBannerAd tmp = bannerAd;
        bannerAd = bannerAdCache;
        bannerAdCache = tmp;
    }

    @Override
    public void showCurrentAd() {
        // Before the first swap there is no banner, and nothing is shown.
        if (bannerAd == null) {
            return;
        }
        // With a background image the banner goes into the background layout instead of the plain
        // one; the views in the other layout are left as they are.
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
            adViewLayout.addView(bannerAd.getBannerView());
        } else {
            adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(bannerAd.getBannerView());
        }
        adLayout.setVisibility(View.VISIBLE);
        onSdkAdShowing();
    }

    @Override
    public void onDestroy() {
        // Both banners are destroyed, because either one may hold a loaded ad.
        if (bannerAd != null) bannerAd.destroy();
        if (bannerAdCache != null) bannerAdCache.destroy();
        super.onDestroy();
    }
}
