/*
 * Loads and shows an AdMob rewarded video for a bid taken from a shared static queue.
 * bidQueryPrice polls one bid and reports its price. preload requests the ad for that bid's ad
 * string, and show plays it once the load callback has stored it. During playback the
 * earned-reward listener only sets a flag; the dismissal callback reads it to report a reward or a
 * plain close. notifyWin and notifyLoss fill URL placeholders from the polled bid, and
 * destructCallback makes pending load callbacks be ignored.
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
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.HashMap;
import java.util.LinkedList;

public class AdAdapterVideoAdmobBid extends AdAdapter implements IAdBidding {


    /**
     * Shared by all video instances and filled outside this class; each bidQueryPrice removes the
     * head entry.
     */
    public static LinkedList<AdAdapterAdmob.GoogleBidAd> bidQuery = new LinkedList<AdAdapterAdmob.GoogleBidAd>();

    /**
     * Set only by a load that succeeds while not hung up; cleared on load failure, dismissal and
     * show failure.
     */
    private RewardedAd rewardedVideoAd;
    AdAdapterAdmob.GoogleBidAd bid = null;
    /**
     * Set when the user earns the reward during show and reset by preload; read on dismissal to
     * choose a reward event over a close event.
     */
    private boolean isAdRewardGot = false;
    private boolean isHangUp=false;

    @Override
    public void destructCallback() {
        log("Destruct Callback");
        isHangUp=true;
    }

    @Override
    public void init(Activity ac, String key, String type, int keepStrategy) {
        super.init(ac, key, type, keepStrategy);
        AdAdapterAdmob.setVideoId(type);
    }


    @Override
    public void show() {
        super.show();
        if (rewardedVideoAd != null) {
            onSdkAdShowing();
            // The reward is not reported here; it is reported when the ad is dismissed, after
            // playback ends.
            rewardedVideoAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    onRewardEarned(rewardItem);
                }
            });
        } else {
            // With nothing loaded, the closed event fires at once, so no reward is given.
            onSdkAdClosed();
            log("Closed.");
        }
    }

    @Override
    public void preload() {
        isHangUp=false;
        // Reset so that a reward earned on the previous ad does not carry over to this one.
        isAdRewardGot = false;
        onSdkAdStartLoading();
        // Without a polled bid there is no ad string to request, so loading fails at once and is
        // not marked as no-fill.
        if(bid==null){
            onSdkAdLoadError(false,"No Ready bid");
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("gbid_for_inhouse")
                .addNetworkExtrasBundle(AdMobAdapter.class, AdAdapterAdmob.extras).setAdString(bid.adString)
                .build();
        RewardedAd.load(activity.getApplicationContext(), adId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                // A result arriving after destructCallback is dropped: the ad is not stored and no
                // loaded event fires.
                if(isHangUp){
                    return;
                }
                log("Loaded.");
                rewardedVideoAd = ad;
                // Called here, right after rewardedVideoAd is assigned, which is why
                // setRewardAdListener does not check it for null.
                setRewardAdListener();
                onSdkAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                if(isHangUp){
                    return;
                }
                log(" Failed to load. errorMsg : "+adError.getMessage());
                rewardedVideoAd = null;
                // The text joins code and message, e.g. code 2 with "Network error" gives
                // 【2】Network error.
                onSdkAdLoadError(adError.getCode()==AdRequest.ERROR_CODE_NO_FILL,"【"+adError.getCode()+"】"+adError.getMessage() );
            }
        });
    }

    private void setRewardAdListener() {
        rewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                onSdkAdClicked();
                onPauseGameByAd();
                log("Clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                log("Dismissed.");
                rewardedVideoAd = null;
                // Exactly one of the two events fires: a user who watched to the reward and then
                // closed gets onSdkVideoAdRewardGot, and one who closed early gets onSdkAdClosed.
                if (isAdRewardGot) {
                    onSdkVideoAdRewardGot();
                } else {
                    onSdkAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // A show failure always reports a plain close, whatever the reward flag holds.
                rewardedVideoAd = null;
                log("Failed To Show, Close Ad.");
                onSdkAdClosed();
            }


            @Override
            public void onAdImpression() {
                log("Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                log("Show.");
                onPauseGameByAd();
            }
        });
    }

    private void onRewardEarned(RewardItem rewardItem) {
        log("Earned the reward.");
        isAdRewardGot = true;
    }

    @Override
    public void notifyWin(float myWinPrice) {
        if (bid == null) return;
        String winUrl = bid.winUrl;
        // Puts the price in as text, e.g. 2.0f becomes "2.0" in place of ${AUCTION_MIN_TO_WIN}.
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
            AppUtils.log("AdMob Video Bid: " + adId + " : " + message);
        } else {
            int start = 0;
            while (start < message.length()) {
                AppUtils.log("AdMob Video Bid: " + adId + " : " + message.substring(start, Math.min(start + 3000, message.length())));
                start += 3000;
            }
        }
    }

    private Bundle makeFirebaseParam() {
        // Holds the video bid ad type code and the ad unit id.
        Bundle b = new Bundle();
        b.putInt("ad_type", AdType.Admob_Bid_Video.getType());
        b.putString("ad_id", adId);
        return b;
    }
}
