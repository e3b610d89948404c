/*
 * Runs interstitial header bidding: bidQueryPrice loads an interstitial and reports its bid price,
 * preload reports that ad as loaded without loading again, and show plays it once. The listener
 * attached on load turns display events into showing, click, pause and close reports.
 * isQueryingPrice stops overlapping queries, and isHangUp drops the answers that arrive after
 * destructCallback.
 */
package com.facebook.appevents.a.adapter.bigo.bidding;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.AdInteractionListener;

/**
 * Interstitial bidding adapter: the price query loads the ad that is later shown, and the load carries
 * the price.
 */
public class AdAdapterInterstitialBigoBid extends AdAdapter implements IAdBidding {
    private InterstitialAd interstitialAd = null;
    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        if (!BigoAdSdk.isInitialized()) {
            OnSdkPriceError("Bigo sdk isn't inited");
            return;
        }
        // A query while one is already running returns without any answer.
        if (isQueryingPrice) return;
        isQueryingPrice = true;
        InterstitialAd.load(adId, new AdLoadListener<InterstitialAd>() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                if (isHangUp) return;
                isQueryingPrice = false;
                double price = ad.getBid().getPrice();
                // Only a negative price is refused; 0 passes and is reported as ready.
                if (price < 0d) {
                    OnSdkPriceError("price is 0");
                    return;
                }
                // The ad is kept before the price is reported, so notifyWin and notifyLoss reach
                // its bid.
                interstitialAd = ad;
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
                        onPauseGameByAd();
                    }

                    @Override
                    public void onAdOpened() {
                        // Opening reports the show and pauses the game.
                        onSdkAdShowing();
                        onPauseGameByAd();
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
                OnSdkPriceError("Bigo interstitial load fail : " + error.getMessage() + " CODE : " + error.getCode());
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
        // notifyWin and notifyLoss do nothing once show has cleared interstitialAd.
        if (interstitialAd != null) {
            interstitialAd.getBid().notifyWin((double) price, "");
        }
    }

    @Override
    public void notifyLoss(float price) {
        if (interstitialAd != null) {
            interstitialAd.getBid().notifyLoss((double) price, "", 1);
        }
    }

    @Override
    public void preload() {
        // The ad was already loaded by bidQueryPrice.
        isHangUp = false;
        // The load is reported right after its start, from the ad already fetched by the query.
        onSdkAdStartLoading();
        onSdkAdLoaded();
    }

    @Override
    public void show() {
        super.show();
        // With no loaded ad, a close is reported at once.
        if (interstitialAd == null) {
            onSdkAdClosed();
            return;
        }
        InterstitialAd ad = interstitialAd;
        // The field is cleared before showing, so each loaded ad is shown at most once.
        interstitialAd = null;
        ad.show();
    }

}
