/*
 * Bids a Pangle rewarded video by loading it. bidQueryPrice loads the ad, reads its price through
 * PangleBid.price, keeps the ad and reports the price. preload only reports the ad as loaded, and
 * show plays it once. The listener bound to each loaded ad turns the reward events into
 * isAdRewardGot and, on dismiss, reports either the reward or a plain close. destructCallback sets
 * isHangUp so that load results arriving afterwards are ignored.
 */
package com.facebook.appevents.a.adapter.pangle.bidding;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

/**
 * Rewarded video bidding adapter: the price query loads the ad that is later shown, and the load
 * carries the price.
 */
public class AdAdapterVideoPangleBid extends AdAdapter implements IAdBidding {
    private PAGRewardedAd videoAd = null;
    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;
    /**
     * Set by onUserEarnedReward and cleared by a reward failure and by each new query; it is read
     * when the ad is dismissed.
     */
    private boolean isAdRewardGot = false;

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        // Reset here rather than in show, so each newly queried ad starts without a reward.
        isAdRewardGot = false;
        if (!PAGSdk.isInitSuccess()) {
            OnSdkPriceError("Pangle sdk isn't inited");
            return;
        }
        if (isQueryingPrice) return;
        isQueryingPrice = true;
        // Drops any earlier ad so that only this query's ad can be shown.
        videoAd = null;
        PAGRewardedAd.loadAd(adId, new PAGRewardedRequest(), new PAGRewardedAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                if (isHangUp) return;
                isQueryingPrice = false;
                OnSdkPriceError("Pangle video load fail : " + message + " CODE : " + code);
            }

            @Override
            public void onAdLoaded(PAGRewardedAd ad) {
                if (isHangUp) return;
                isQueryingPrice = false;
                double price = PangleBid.price(ad.getMediaExtraInfo());
                // A result of -1 from PangleBid.price means there is no price, and the ad is then
                // not kept.
                if (price < 0d) {
                    OnSdkPriceError("price is 0");
                    return;
                }
                videoAd = ad;
                bindAdListener(ad);
                OnSdkPriceReady((float) price);
            }
        });
    }

    private void bindAdListener(PAGRewardedAd ad) {
        ad.setAdInteractionListener(new PAGRewardedAdInteractionListener() {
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
                // A video whose reward was earned, with no reward failure after it, ends with the
                // reward callback; otherwise only onSdkAdClosed is called.
                if (isAdRewardGot) {
                    onSdkVideoAdRewardGot();
                } else {
                    onSdkAdClosed();
                }
            }

            @Override
            public void onUserEarnedReward(PAGRewardItem item) {
                isAdRewardGot = true;
            }

            @Override
            public void onUserEarnedRewardFail(int errorCode, String errorMsg) {
                isAdRewardGot = false;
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
        if (videoAd == null) {
            onSdkAdClosed();
            return;
        }
        PAGRewardedAd ad = videoAd;
        // Cleared before showing so that each ad plays only once.
        videoAd = null;
        ad.show(activity);
    }
}
