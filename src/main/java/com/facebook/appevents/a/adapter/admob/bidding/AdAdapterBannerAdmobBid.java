/*
 * Loads and shows an AdMob banner for a bid taken from a shared static queue. bidQueryPrice polls
 * one bid and reports its price. preloadCacheAd loads that bid's ad string into the hidden
 * adViewCache. swap trades the cached view with the live adView, and showCurrentAd puts adView
 * into the layout. notifyWin and notifyLoss fill placeholders in the polled bid's URLs and send
 * them, while destructCallback sets a flag that mutes load callbacks until the next price query or
 * preload.
 */
package com.facebook.appevents.a.adapter.admob.bidding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.AdRequests;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdBannerCfg;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;
import java.util.LinkedList;

public class AdAdapterBannerAdmobBid extends AdAdapterBanner implements IAdBidding {


    /**
     * Shared by all banner instances and filled outside this class; each bidQueryPrice removes the
     * head entry, so one queued bid goes to one poll.
     */
    public static LinkedList<AdAdapterAdmob.GoogleBidAd> bidQuery = new LinkedList<AdAdapterAdmob.GoogleBidAd>();
    /**
     * The view placed in the layout by addView; new loads go to adViewCache instead, and swap
     * trades the two references.
     */
    AdView adView;
    AdView adViewCache;
    /**
     * The bid polled by the last bidQueryPrice, or null when the queue was empty, in which case
     * preloadCacheAd fails at once and notifyWin and notifyLoss return without sending.
     */
    AdAdapterAdmob.GoogleBidAd bid = null;
    /**
     * Set by destructCallback; while true the listener drops load success and failure.
     * bidQueryPrice and preloadCacheAd clear it.
     */
    boolean isHangUp=false;

    @Override
    public void destructCallback() {
        log("Destruct Callback");
        isHangUp=true;
    }


    @Override
    public void init(Activity ac, String key, String type, int keepStrategy) {
        super.init(ac, key, type, keepStrategy);
        AdAdapterAdmob.setBannerId(type);
        // createAdView reads activity and adId, so both views are built after super.init.
        adView = createAdView();
        adViewCache = createAdView();
        hideBanner();
    }

    private void log(String message) {
        // Messages of 3000 characters or more go out in 3000-character pieces with the same
        // prefix, e.g. 7000 characters give pieces 0-3000, 3000-6000 and 6000-7000.
        if (message.length() < 3000) {
            AppUtils.log("AdMob Banner Bid: " + adId + " : " + message);
        } else {
            int start = 0;
            while (start < message.length()) {
                AppUtils.log("AdMob Banner Bid: " + adId + " : " + message.substring(start, Math.min(start + 3000, message.length())));
                start += 3000;
            }
        }
    }

    private AdView createAdView() {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adId);
        adView.setAdSize(AdBannerCfg.getAdmobBannerAdSize());
        adView.setScaleX(AdBannerCfg.getBannerScale());
        adView.setScaleY(AdBannerCfg.getBannerScale());
        // Both views get a listener like this, so events from the live view and from the cached
        // one reach the same SDK hooks.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                log("Clicked. Left Application");
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onAdClosed() {
                log("Closed");
                onSdkAdClosed();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                if(isHangUp){
                    return;
                }
                log("Failed to load. errorMsg : "+adError.getMessage());
                // A no-fill code is flagged through the first argument; the text carries only the
                // numeric code, e.g. "error 2".
                onSdkAdLoadError(adError.getCode()==AdRequest.ERROR_CODE_NO_FILL,"error "+adError.getCode() );
            }

            @Override
            public void onAdLoaded() {
                if(isHangUp){
                    return;
                }
                log("Loaded");
                onSdkAdLoaded();
            }

            @Override
            public void onAdOpened() {
                log("Opened");
            }
        });
        return adView;
    }


    public void addView() {
        log("Add View");
        // Banners with a background image are placed in adViewBgLayout, others in adViewLayout,
        // and removeView clears the matching one.
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.addView(adView);
        } else {
            adViewBgLayout.addView(adView);
        }
    }

    public void removeView() {
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
        } else {
            adViewBgLayout.removeAllViews();
        }
    }

    @Override
    public void showCurrentAd() {
        // Clearing first leaves only the current adView in the layout, so after a swap the old
        // view is not shown beside the new one.
        removeView();
        addView();
        adLayout.setVisibility(View.VISIBLE);
        log("Show");
        onSdkAdShowing();

    }

    @Override
    public void notifyWin(float myWinPrice) {
        if (bid == null) return;
        String winUrl = bid.winUrl;
        // Puts the price in as text, e.g. 1.5f becomes "1.5" in place of ${AUCTION_MIN_TO_WIN}.
        winUrl = winUrl.replace("${AUCTION_MIN_TO_WIN}", "" + myWinPrice);
        log("Win! Notify Admob");
        AdRequests.sendNotice(winUrl, new HashMap<>());
        log("lost " + bid.lostUrl);

    }

    @Override
    public void notifyLoss(float winnerPrice) {
        if (bid == null) return;
        String lostUrl = bid.lostUrl;
        // ${AUCTION_LOSS} always gets the fixed value 102, and ${AUCTION_PRICE} gets the winner's
        // price as text.
        lostUrl = lostUrl.replace("${AUCTION_LOSS}", "102");
        lostUrl = lostUrl.replace("${AUCTION_PRICE}", "" + winnerPrice);
        log("Lost. Notify Admob");
        AdRequests.sendNotice(lostUrl, new HashMap<>());
        log("lost " + lostUrl);
    }

    @Override
    public void swap() {
        // Only the references change and nothing reloads, so the ad that preloadCacheAd loaded
        // becomes what the next showCurrentAd adds.
        AdView temp = adView;
        adView = adViewCache;
        adViewCache = temp;
        log("Swap Ad.");
    }

    @Override
    public void bidQueryPrice() {
        isHangUp=false;
        log("points size:" + bidQuery.size());
        // poll removes the head, so each bid is used once; an empty queue gives null and a price
        // error instead of a price.
        bid = bidQuery.poll();
        if (bid != null) {
            log("price: " + bid.price + " points size:" + bidQuery.size());
            OnSdkPriceReady(bid.price);
        } else {
            OnSdkPriceError("No Ready bid");
        }
    }

    @Override
    public void preloadCacheAd() {
        isHangUp=false;
        onSdkAdStartLoading();
        if (bid == null){
            onSdkAdLoadError(false,"No Ready bid");
            return;
        }
        // The request carries the bid's ad string plus the shared AdMob extras, and it loads into
        // the cache view, not the one on screen.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("gbid_for_inhouse")
                .addNetworkExtrasBundle(AdMobAdapter.class, AdAdapterAdmob.extras).setAdString(bid.adString)
                .build();
        adViewCache.loadAd(adRequest);

    }


}
