/*
 * Bids Audience Network rewarded video through BiddingKit and loads the ad that the won bid names.
 * bidQueryPrice builds a FacebookBidder from the platform's app id, the ad id and a bidder token,
 * stores the returned bid in bidResponse and reports its price. notifyWin or notifyLoss then
 * passes the result to that bid on a separate thread. preload loads a RewardedVideoAd with the
 * bid's placement id and payload, and show plays it. isHangUp is set by destructCallback and
 * cleared by bidQueryPrice and preload; while it is set, price and load callbacks that arrive do
 * nothing.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.biddingkit.bidders.BidResponseCallback;
import com.facebook.biddingkit.bidders.BidderWithNotifier;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.facebook.biddingkit.gen.BidWithNotification;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

/**
 * Audience Network rewarded video bidding through BiddingKit: the won bid's payload is what loads.
 */
public class AdAdapterVideoFacebookBid extends AdAdapter implements IAdBidding {
    /**
     * True from the start of a bid request until its success or failure callback runs, or until
     * destructCallback; while true, another bidQueryPrice returns at once, so only one request is
     * in flight.
     */
    private boolean isQueryingPrice = false;
    /**
     * The Facebook platform adapter's id list, used as the BiddingKit app id; it stays null when
     * init finds no platform adapter, and then every bidQueryPrice returns before querying.
     */
    private String appId;
    /**
     * The last bid received, or null after a failed or empty response; preload needs it, and
     * notifyWin and notifyLoss do nothing without it.
     */
    private BidWithNotification bidResponse = null;
    /**
     * The ad loaded from the bid; freeAd destroys it and sets the field back to null.
     */
    private RewardedVideoAd rewardedVideoAd = null;
    /**
     * Set by destructCallback so that bid and load callbacks arriving afterwards return early; the
     * click, impression and close callbacks do not check it.
     */
    private boolean isHangUp = false;
    /**
     * Set when the video completes and read on close to choose between the reward callback and the
     * plain close callback; preload clears it for each new ad.
     */
    private boolean isAdRewardGot = false;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        AppUtils.log("Facebook Video Bid : " + adId + " : init");
        // Looks up the adapter by Facebook's platform number; without one, appId stays null and no
        // price can be queried.
        AdPlatformAdapter adPlatformAdapter = AdUtils.getAdPlatformAdapter(AdPlatform.Facebook.getPlatform());
        if (adPlatformAdapter == null) {
            AppUtils.log("Facebook Video Bid : " + adId + " : Platform Adapter is null, init Failed.");
            return;
        }
        appId = adPlatformAdapter.getIdList();
    }

    @Override
    public void bidQueryPrice() {
        // Clears the hang-up flag first, so the callbacks of this request are heard even after an
        // earlier destructCallback.
        isHangUp = false;
        AppUtils.log("Facebook Video Bid : " + adId + " : query price start");
        // Without an app id there is nothing to bid with, and the method returns before calling
        // either OnSdkPriceReady or OnSdkPriceError.
        if (appId == null || appId.equals("")) return;
        AppUtils.log("Facebook Video Bid : " + adId + " : query price appId ok");
        if (isQueryingPrice) {
            AppUtils.log("Facebook Video Bid : " + adId + " : requesting, waiting for last query finish");
            return;
        }
        isQueryingPrice = true;
        // Requests live bids only (test mode off) in the rewarded video format; the bidder token
        // is read from the activity's base context on every query.
        BidderWithNotifier bidderWithNotifier = new FacebookBidder.Builder(appId, adId, FacebookAdBidFormat.REWARDED_VIDEO,
                BidderTokenProvider.getBidderToken(this.activity.getBaseContext()))
                .setTestMode(false)
                .buildWithNotifier();
        bidderWithNotifier.retrieveBidWithNotificationCompleted(new BidResponseCallback() {
            @Override
            public void handleBidResponse(BidWithNotification bidWithNotification) {
                // A response to a request made before destructCallback is dropped, and bidResponse
                // is left as it was.
                if (isHangUp) return;
                if (bidWithNotification != null) {
                    AppUtils.log("Facebook Video Bid : " + adId + " : query price finished with price : " + bidWithNotification.getPrice() / 100.0 +
                            " with currrence : " + bidWithNotification.getCurrency());
                    bidResponse = bidWithNotification;
                    // The price is divided by 100 before it is reported, e.g. 250 becomes 2.5.
                    OnSdkPriceReady((float) bidWithNotification.getPrice() / 100.0f);
                } else {
                    AppUtils.log("Facebook Video Bid : " + adId + " : query price error null response");
                    bidResponse = null;
                    OnSdkPriceError("query price error null response");
                }
                // Cleared only after the result is reported, so a bidQueryPrice called from within
                // OnSdkPriceReady would still be refused.
                isQueryingPrice = false;
            }

            @Override
            public void handleBidResponseFailure(String s) {
                if (isHangUp) return;
                AppUtils.log("Facebook Video Bid : " + adId + " : query price error : " + s);
                // Clearing the stored bid makes a following preload report a load error instead of
                // loading an earlier bid.
                bidResponse = null;
                OnSdkPriceError(s);
                isQueryingPrice = false;
            }
        });
    }

    @Override
    public void destructCallback() {
        AppUtils.log("Facebook Video Bid : " + adId + " : Destruct Callback");
        // Also clears isQueryingPrice, so the next bidQueryPrice can start a new request while the
        // old request's answer is ignored.
        isHangUp = true;
        isQueryingPrice = false;
    }

    @Override
    public void notifyWin(float price) {
        AppUtils.log("Facebook Video Bid : " + adId + " : notify win");
        if (bidResponse != null) {
            // Copied to a final local so the thread notifies this bid even if bidResponse is
            // replaced before the thread runs.
            final BidWithNotification bid = bidResponse;
            // The encrypted CPM is taken from the bid by AdAdapterFacebookBid's helper and
            // reported before the win notice is sent.
            OnSdkFacebookGotEncryptCPM(AdAdapterFacebookBid.getEncryptedCPMFromBid(bid));
            // The notice runs on a new thread, so notifyWin returns without waiting for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bid.notifyWin();
                }
            }).start();
        }
    }

    @Override
    public void notifyLoss(float price) {
        AppUtils.log("Facebook Video Bid : " + adId + " : notify loss");
        if (bidResponse != null) {
            final BidWithNotification bid = bidResponse;
            // As in notifyWin, the loss notice goes to the captured bid on its own thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bid.notifyLoss();
                }
            }).start();
        }
    }

    @Override
    public void preload() {
        isHangUp = false;
        // Without a stored bid there is nothing to load; the load error is reported with false as
        // its first argument.
        if (bidResponse == null) {
            onSdkAdLoadError(false, "没有请求好的价格数据");
            return;
        }
        AppUtils.log("Facebook Video Bid : " + adId + " : preloading ad");
        onSdkAdStartLoading();
        // Destroys any ad from an earlier preload before the new ad replaces the field.
        freeAd();
        isAdRewardGot = false;
        // The placement id here and the payload below both come from the won bid, so the loaded ad
        // is the one that was priced.
        rewardedVideoAd = new RewardedVideoAd(activity, bidResponse.getPlacementId());
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(new RewardedVideoAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                AppUtils.log("Facebook Video Bid : " + adId + " : Clicked.");
                onSdkAdClicked();
                // Clicks are reported and pause the game even after destructCallback, because this
                // callback has no hang-up check.
                onPauseGameByAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (isHangUp) return;
                AppUtils.log("Facebook Video Bid : " + adId + " : Loaded.");
                onSdkAdLoaded();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (isHangUp) return;
                AppUtils.log("Facebook Video Bid : " + adId + " : preload ad Error(" + String.valueOf(adError.getErrorCode()) + ")" + adError.getErrorMessage());
                // The first argument is true only for error code 1001, Audience Network's no-fill
                // code; the failed ad is then destroyed.
                onSdkAdLoadError(adError.getErrorCode() == 1001, "video(" + adError.getErrorCode() + ")" + adError.getErrorMessage());
                freeAd();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AppUtils.log("Facebook Video Bid : " + adId + " : Logging Impression.");
                onPauseGameByAd();
            }

            @Override
            public void onRewardedVideoClosed() {
                // A completed video ends with the reward callback instead of the close callback; a
                // video closed early gets only onSdkAdClosed.
                if (isAdRewardGot) {
                    onSdkVideoAdRewardGot();
                } else {
                    onSdkAdClosed();
                }
            }

            @Override
            public void onRewardedVideoCompleted() {
                isAdRewardGot = true;
            }
        }).withBid(bidResponse.getPayload()).build());
    }

    @Override
    public void show() {
        AppUtils.log("Facebook Video Bid : " + adId + " : Show.");
        // Shows only an ad that has loaded; otherwise onSdkAdClosed is called at once in place of
        // the showing callback.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            onSdkAdShowing();
            rewardedVideoAd.show();
        } else {
            onSdkAdClosed();
        }
    }

    @Override
    public void onDestroy() {
        AppUtils.log("Facebook Video Bid : " + adId + " : Destroy.");
        // The ad is destroyed before the base class cleans up.
        freeAd();
        super.onDestroy();
    }

    private void freeAd() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
    }
}
