/*
 * Loads and shows an AdMob interstitial for a bid taken from a shared static queue. bidQueryPrice
 * polls one bid and reports its price. preload requests the ad for that bid's ad string, and show
 * displays it once the load callback has stored it. A full-screen callback attached after loading
 * drops the stored ad on dismissal or show failure, so a new preload is needed for the next show.
 * notifyWin and notifyLoss fill URL placeholders from the polled bid and send them.
 */
package com.facebook.appevents.a.adapter.admob.bidding;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.AdRequests;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdType;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.HashMap;
import java.util.LinkedList;

public class AdAdapterInterstitialAdmobBid extends AdAdapter implements IAdBidding {

    /**
     * Shared by all interstitial instances and filled outside this class; each bidQueryPrice takes
     * the head entry off the queue.
     */
    public static LinkedList<AdAdapterAdmob.GoogleBidAd> bidQuery = new LinkedList<AdAdapterAdmob.GoogleBidAd>();

    /**
     * The bid from the last bidQueryPrice, or null when the queue was empty, which makes preload
     * fail at once and the notify methods return early.
     */
    AdAdapterAdmob.GoogleBidAd bid = null;
    /**
     * Set only by a load that succeeds while not hung up; cleared on load failure, on dismissal
     * and on show failure.
     */
    private InterstitialAd interstitialAd = null;
    /**
     * Set by destructCallback so that load results arriving afterwards are ignored; preload and
     * bidQueryPrice clear it.
     */
    private boolean isHangUp=false;

    @Override
    public void destructCallback() {
        log("Destruct Callback");
        isHangUp=true;
    }

    @Override
    public void init(Activity ac, String key, String type, int keepStrategy) {
        super.init(ac, key, type, keepStrategy);
        AdAdapterAdmob.setInterId(type);
    }

    @Override
    public void preload() {
        // Clearing the flag here lets the callbacks of this new load be handled.
        isHangUp=false;
        onSdkAdStartLoading();
        // Without a polled bid there is no ad string to request, so loading fails at once and is
        // not marked as no-fill.
        if (bid == null){
            onSdkAdLoadError(false,"No Ready bid");
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("gbid_for_inhouse")
                .addNetworkExtrasBundle(AdMobAdapter.class, AdAdapterAdmob.extras).setAdString(bid.adString)
                .build();
        // Loading uses the application context; the activity is needed only later, in show.
        InterstitialAd.load(activity.getApplicationContext(), adId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // A result arriving after destructCallback is dropped: the ad is not stored and no
                // loaded event fires.
                if(isHangUp){
                    return;
                }
                interstitialAd = ad;
                log("Loaded");
                // The content callback is attached before onSdkAdLoaded, so the ad has its
                // listener before anything can show it.
                setInterstitialAdListener();
                onSdkAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                if(isHangUp){
                    return;
                }
                log(" Failed to load. errorMsg : "+adError.getMessage());
                interstitialAd = null;
                // The text joins code and message, e.g. code 2 with "Network error" gives
                // 【2】Network error.
                onSdkAdLoadError(adError.getCode()==AdRequest.ERROR_CODE_NO_FILL,"【"+adError.getCode()+"】"+adError.getMessage() );
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // With nothing loaded, the closed event fires at once so the caller's show flow still
        // ends.
        if (interstitialAd != null) {
            onSdkAdShowing();
            interstitialAd.show(activity);
        } else {
            onSdkAdClosed();
            log("Closed.");
        }
    }

    private void setInterstitialAdListener() {
        if (interstitialAd == null) {
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                log("Clicked.");
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                log("Dismissed.");
                // Dropping the reference stops the same ad from being shown twice; show then
                // reports a close until the next load.
                interstitialAd = null;
                onSdkAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                interstitialAd = null;
                log("Failed To Show, Close Ad.");
                onSdkAdClosed();
            }

            @Override
            public void onAdImpression() {
                log("Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                log(" Show.");
                // Pausing happens both here and on a click.
                onPauseGameByAd();
            }
        });
    }

    @Override
    public void notifyWin(float myWinPrice) {
        if (bid == null) return;
        String winUrl = bid.winUrl;
        // Puts the price in as text, e.g. 0.75f becomes "0.75" in place of ${AUCTION_MIN_TO_WIN}.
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
    public void bidQueryPrice() {
        isHangUp=false;
        log("points size:" + bidQuery.size());
        // poll removes the head, so each bid is used once; an empty queue gives null and a price
        // error.
        bid = bidQuery.poll();
        if (bid != null) {
            log("price: " + bid.price + " points size:" + bidQuery.size());
            OnSdkPriceReady(bid.price);
        } else {
            OnSdkPriceError("No Ready bid");
        }
    }

    private void log(String message) {
        // Messages of 3000 characters or more are logged in 3000-character pieces, the last piece
        // holding the remainder.
        if (message.length() < 3000) {
            AppUtils.log("AdMob Interstitial Bid: " + adId + " : " + message);
        } else {
            int start = 0;
            while (start < message.length()) {
                AppUtils.log("AdMob Interstitial Bid: " + adId + " : " + message.substring(start, Math.min(start + 3000, message.length())));
                start += 3000;
            }
        }
    }

    private Bundle makeFirebaseParam() {
        // Holds the interstitial bid ad type code and the ad unit id.
        Bundle b = new Bundle();
        b.putInt("ad_type", AdType.Admob_Bid_Interstitial.getType());
        b.putString("ad_id", adId);
        return b;
    }
}
