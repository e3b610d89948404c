/*
 * Shows a Facebook Audience Network banner bought through a BiddingKit bid. init reads the app id
 * from the Facebook platform adapter and hides the banner. bidQueryPrice asks a FacebookBidder for
 * a 320x50 banner bid, keeps the response in bidResponse and reports its price divided by 100.
 * preloadCacheAd builds and loads oldAdView from that bid's placement and payload, swap promotes
 * oldAdView to curAdView, and showCurrentAd puts curAdView into the layout, so a preload has to be
 * followed by swap before show. isHangUp, set by destructCallback, silences bid and load
 * callbacks, and isQueryingPrice lets only one bid request run at a time.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import android.app.Activity;
import android.view.View;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.biddingkit.bidders.BidResponseCallback;
import com.facebook.biddingkit.bidders.BidderWithNotifier;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.facebook.biddingkit.gen.BidWithNotification;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

public class AdAdapterBannerFacebookBid extends AdAdapterBanner implements IAdBidding {
    private boolean isQueryingPrice = false;
    private String appId;
    /**
     * The latest bid. It is read by the preload and by the win and loss notices, and it is set
     * back to null whenever a query fails.
     */
    private BidWithNotification bidResponse = null;
    private BidderWithNotifier bidderWithNotifier = null;
    /**
     * curAdView is the banner on display. oldAdView is the preloaded banner that is waiting for
     * swap.
     */
    private AdView curAdView = null;
    private AdView oldAdView = null;
    private boolean isHangUp = false;

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        AppUtils.log("Facebook Banner Bid : " + adId + " : query price start");
        // Without an app id the query stops silently, with no price or error reported, and the
        // query flag is left unchanged.
        if (appId == null || appId.equals("")) return;
        AppUtils.log("Facebook Banner Bid : " + adId + " : query price appId ok");
        if (isQueryingPrice) {
            AppUtils.log("Facebook Banner Bid : " + adId + " : requesting, waiting for last query finish");
            return;
        }
        isQueryingPrice = true;
        if (bidderWithNotifier != null)
            bidderWithNotifier = null;
        // The bidder token comes from the activity's base context. Test mode is switched off, so
        // the bids are live.
        bidderWithNotifier = new FacebookBidder.Builder(appId, adId, FacebookAdBidFormat.BANNER_320_50,
                BidderTokenProvider.getBidderToken(this.activity.getBaseContext()))
                .setTestMode(false)
                .buildWithNotifier();
        bidderWithNotifier.retrieveBidWithNotificationCompleted(new BidResponseCallback() {
            @Override
            public void handleBidResponse(BidWithNotification bidWithNotification) {
                // A response that arrives after destructCallback changes neither bidResponse nor
                // the query flag.
                if (isHangUp) return;
                if (bidWithNotification != null) {
                    AppUtils.log("Facebook Banner Bid : " + adId + " : query price finished with price : " + bidWithNotification.getPrice() / 100.0 +
                            " with currrence : " + bidWithNotification.getCurrency());
                    bidResponse = bidWithNotification;
                    // The price is divided by 100 before it is reported. For example, a bid price
                    // of 250 is reported as 2.5f.
                    OnSdkPriceReady((float) bidWithNotification.getPrice() / 100.0f);
                } else {
                    AppUtils.log("Facebook Banner Bid : " + adId + " : query price error null response");
                    bidResponse = null;
                    OnSdkPriceError("query price error null response");
                }
                // The flag is cleared only after the outcome has been reported, so a query started
                // from inside that report returns early.
                isQueryingPrice = false;
            }

            @Override
            public void handleBidResponseFailure(String s) {
                if (isHangUp) return;
                AppUtils.log("Facebook Banner Bid : " + adId + " : query price error : " + s);
                bidResponse = null;
                OnSdkPriceError(s);
                isQueryingPrice = false;
            }
        });
    }

    @Override
    public void destructCallback() {
        AppUtils.log("Facebook Banner Bid : " + adId + " : Destruct Callback");
        isHangUp = true;
        isQueryingPrice = false;
    }

    @Override
    public void init(Activity activity_, String adapterKey_, String adId_, int adType_) {
        super.init(activity_, adapterKey_, adId_, adType_);
        activity = activity_;
        adapterKey = adapterKey_;
        adId = adId_;
        adType = adType_;
        AppUtils.log("Facebook Banner Bid : " + adId_ + " : init");
        AdPlatformAdapter adPlatformAdapter = AdUtils.getAdPlatformAdapter(AdPlatform.Facebook.getPlatform());
        if (adPlatformAdapter == null) {
            AppUtils.log("Facebook Banner Bid : " + adId_ + " : Platform Adapter is null, init Failed.");
            return;
        }
        // appId is read only when the platform adapter exists. Otherwise it stays null, and every
        // bidQueryPrice returns at the app-id check.
        appId = adPlatformAdapter.getIdList();
        // The banner stays hidden until showCurrentAd makes the layout visible.
        hideBanner();
    }

    @Override
    public void notifyLoss(float price) {
        AppUtils.log("Facebook Banner Bid : " + adId + " : notify loss");
        if (bidResponse != null) {
            // The current bid is captured before the thread starts, so a later query that replaces
            // bidResponse does not change which bid gets the notice. Each notice runs on its own
            // new thread rather than on the caller's thread.
            final BidWithNotification bid = bidResponse;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bid.notifyLoss();
                }
            }).start();
        }
    }

    @Override
    public void notifyWin(float price) {
        AppUtils.log("Facebook Banner Bid : " + adId + " : notify win");
        if (bidResponse != null) {
            final BidWithNotification bid = bidResponse;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bid.notifyWin();
                }
            }).start();
        }
    }

    @Override
    public void onDestroy() {
        AppUtils.log("Facebook Banner Bid : " + adId + " : Destroy.");
        if (curAdView != null) {
            curAdView.destroy();
            curAdView = null;
        }
        if (oldAdView != null) {
            oldAdView.destroy();
            oldAdView = null;
        }
        // Both views are destroyed before the base class is torn down.
        super.onDestroy();
    }

    @Override
    public void preloadCacheAd() {
        isHangUp = false;
        // With no stored bid, preloading fails at once and the first argument is false.
        if (bidResponse == null) {
            onSdkAdLoadError(false, "没有请求好的价格数据");
        } else {
            AppUtils.log("Facebook Banner Bid : " + adId + " : preloading ad");
            onSdkAdStartLoading();
            // Any earlier preloaded view that was never swapped in is destroyed before its
            // replacement is built.
            freeAd();
            try {
                oldAdView = new AdView(activity, bidResponse.getPlacementId(), bidResponse.getPayload());
            } catch (Exception e) {
                // If the constructor throws, oldAdView stays null, and the check that follows
                // turns this into a load error.
                e.printStackTrace();
            }
            if (oldAdView != null) {
                startPreloadCacheAd();
            } else {
                onSdkAdLoadError(false, "facebookbidbanner_onLoadError_nullView");
            }
        }
    }

    @Override
    public void showCurrentAd() {
        AppUtils.log("Facebook Banner Bid : " + adId + " : Show.");
        // A missing view still reports showing, so the caller's show flow goes on even with
        // nothing on screen.
        if (curAdView == null) {
            onSdkAdShowing();
            AppUtils.log("Facebook Banner Bid : " + adId + " : Current view is null.");
        } else {
            addView();
            adLayout.setVisibility(View.VISIBLE);
            onSdkAdShowing();
        }
    }

    private void addView() {
        // The banner goes into the background-image layout or the plain one. The chosen layout is
        // emptied first, so only one ad view is ever attached to it.
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
            adViewLayout.addView(this.curAdView, -1);
        } else {
            adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(this.curAdView, -1);
        }
    }

    @Override
    public void swap() {
        // The displayed view is destroyed and replaced by the preloaded one. If nothing was
        // preloaded, curAdView becomes null and the next show displays nothing.
        if (curAdView != null) {
            curAdView.destroy();
            curAdView = null;
        }
        curAdView = oldAdView;
        oldAdView = null;
    }


    private void startPreloadCacheAd() {
        // The load carries the stored bid's payload, so the view is filled by the bid that won.
        oldAdView.loadAd(oldAdView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (isHangUp) return;
                AppUtils.log("Facebook Banner Bid : " + adId + " : preload ad Error(" + String.valueOf(adError.getErrorCode()) + ")" + adError.getErrorMessage());
                // The first argument is true only when the error code is 1001.
                onSdkAdLoadError(adError.getErrorCode() == 1001, "banner(" + String.valueOf(adError.getErrorCode()) + ")" + adError.getErrorMessage());
                // The failed view is destroyed so that a later swap cannot promote it.
                freeAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (isHangUp) return;
                AppUtils.log("Facebook Banner Bid : " + adId + " : Loaded.");
                onSdkAdLoaded();
            }

            // Clicks are not gated by isHangUp, so they are reported even after destructCallback.
            @Override
            public void onAdClicked(Ad ad) {
                AppUtils.log("Facebook Banner Bid : " + adId + " : Clicked.");
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AppUtils.log("Facebook Banner Bid : " + adId + " : Logging Impression.");
            }

        }).withBid(bidResponse.getPayload()).build());
    }

    /**
     * Only the preloaded view is freed here. The displayed curAdView is released by swap and
     * onDestroy.
     */
    private void freeAd() {
        if (oldAdView != null) {
            oldAdView.destroy();
            oldAdView = null;
        }
    }


}
