/*
 * Runs rewarded-video header bidding: bidQueryPrice loads a video and reports its bid price,
 * preload reports it as loaded, and show plays it once. Reward and close events decide what the
 * game hears when the video ends. isQueryingPrice stops overlapping queries, isHangUp drops
 * answers after destructCallback, and isAdRewardGot records whether the reward was earned.
 */
package com.facebook.appevents.a.adapter.bigo.bidding;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardAdInteractionListener;

/**
 * Rewarded video bidding adapter: the price query loads the ad that is later shown, and the load carries
 * the price.
 */
public class AdAdapterVideoBigoBid extends AdAdapter implements IAdBidding {
    private RewardVideoAd videoAd = null;
    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;
    /**
     * Set by onAdRewarded and cleared only at the start of bidQueryPrice.
     */
    private boolean isAdRewardGot = false;

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        // Each new query starts with no reward earned.
        isAdRewardGot = false;
        if (!BigoAdSdk.isInitialized()) {
            OnSdkPriceError("Bigo sdk isn't inited");
            return;
        }
        // A query while one is already running returns without any answer.
        if (isQueryingPrice) return;
        isQueryingPrice = true;
        RewardVideoAd.load(adId, new AdLoadListener<RewardVideoAd>() {
            @Override
            public void onAdLoaded(RewardVideoAd ad) {
                if (isHangUp) return;
                isQueryingPrice = false;
                double price = ad.getBid().getPrice();
                // Only a negative price is refused; 0 is still reported as ready.
                if (price < 0d) {
                    OnSdkPriceError("price is 0");
                    return;
                }
                videoAd = ad;
                ad.setAdInteractionListener(new RewardAdInteractionListener() {
                    @Override
                    public void onAdError(AdError error) {
                        // A display error is reported as a plain close, with no reward.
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
                        onSdkAdShowing();
                        onPauseGameByAd();
                    }

                    @Override
                    public void onAdClosed() {
                        // A video closed after onAdRewarded reports the reward instead of a close,
                        // so the game hears exactly one of the two.
                        if (isAdRewardGot) {
                            onSdkVideoAdRewardGot();
                        } else {
                            onSdkAdClosed();
                        }
                    }

                    @Override
                    public void onAdRewarded() {
                        isAdRewardGot = true;
                    }
                });
                OnSdkPriceReady((float) price);
            }

            @Override
            public void onError(AdError error) {
                if (isHangUp) return;
                isQueryingPrice = false;
                OnSdkPriceError("Bigo video load fail : " + error.getMessage() + " CODE : " + error.getCode());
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
        // Once show has cleared videoAd, notifyWin and notifyLoss do nothing.
        if (videoAd != null) {
            videoAd.getBid().notifyWin((double) price, "");
        }
    }

    @Override
    public void notifyLoss(float price) {
        if (videoAd != null) {
            videoAd.getBid().notifyLoss((double) price, "", 1);
        }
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
        // With no loaded video, a close is reported at once.
        if (videoAd == null) {
            onSdkAdClosed();
            return;
        }
        RewardVideoAd ad = videoAd;
        // The field is cleared before showing, so each loaded video is played at most once.
        videoAd = null;
        ad.show();
    }

}
