/*
 * Bids a Pangle interstitial by loading it. bidQueryPrice loads the ad, reads its price through
 * PangleBid.price, keeps the ad and reports the price. preload only reports the ad as loaded, and
 * show plays the kept ad once and then forgets it. destructCallback sets isHangUp so that load
 * results arriving afterwards are ignored. Showing, clicking and dismissing are reported through
 * the listener bound to each loaded ad.
 */
package com.facebook.appevents.a.adapter.pangle.bidding;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

/**
 * Interstitial bidding adapter: the price query loads the ad that is later shown, and the load
 * carries the price.
 */
public class AdAdapterInterstitialPangleBid extends AdAdapter implements IAdBidding {
    /**
     * The priced ad waiting to be shown; it is null before a successful query, after a failed one
     * and after show.
     */
    private PAGInterstitialAd interstitialAd = null;
    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        if (!PAGSdk.isInitSuccess()) {
            OnSdkPriceError("Pangle sdk isn't inited");
            return;
        }
        // A second query while one is running is ignored and reports nothing.
        if (isQueryingPrice) return;
        isQueryingPrice = true;
        // Drops the previous ad so that only the ad of this query can be shown.
        interstitialAd = null;
        PAGInterstitialAd.loadAd(adId, new PAGInterstitialRequest(), new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                if (isHangUp) return;
                isQueryingPrice = false;
                OnSdkPriceError("Pangle interstitial load fail : " + message + " CODE : " + code);
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd ad) {
                if (isHangUp) return;
                isQueryingPrice = false;
                double price = PangleBid.price(ad.getMediaExtraInfo());
                // A missing price (-1 from PangleBid.price) is refused and the ad is not kept; a
                // price of 0 still passes.
                if (price < 0d) {
                    OnSdkPriceError("price is 0");
                    return;
                }
                interstitialAd = ad;
                bindAdListener(ad);
                OnSdkPriceReady((float) price);
            }
        });
    }

    private void bindAdListener(PAGInterstitialAd ad) {
        ad.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
            @Override
            public void onAdShowed() {
                onSdkAdShowing();
                onPauseGameByAd();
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
    public void preload() {
        // The ad was already loaded by bidQueryPrice.
        isHangUp = false;
        onSdkAdStartLoading();
        onSdkAdLoaded();
    }

    @Override
    public void show() {
        super.show();
        // Without a kept ad, the show ends at once with a close.
        if (interstitialAd == null) {
            onSdkAdClosed();
            return;
        }
        PAGInterstitialAd ad = interstitialAd;
        // Cleared before showing so that the same ad is never shown twice; the next show needs a
        // new query.
        interstitialAd = null;
        ad.show(activity);
    }
}
