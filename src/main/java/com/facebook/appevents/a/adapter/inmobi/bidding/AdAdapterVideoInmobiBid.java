/*
 * Wraps an InMobi rewarded ad, built as an InMobiInterstitial, in the bidding interface. The
 * query, preload and show flow and the isQueryingPrice and isHangUp flags work as in the
 * interstitial adapter. A third flag, isAdRewardGot, is cleared on each query and set when rewards
 * unlock. On dismiss it picks between the reward callback and the close callback, so the caller
 * hears exactly one of them.
 */
package com.facebook.appevents.a.adapter.inmobi.bidding;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

public class AdAdapterVideoInmobiBid extends AdAdapter implements IAdBidding {
    private InMobiInterstitial rewardVideoAd = null;
    /**
     * Blocks overlapping queries until a load succeeds or fails, and destructCallback clears it.
     */
    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;
    /**
     * Read only on dismiss. It stays true once rewards unlock, until the next bidQueryPrice.
     */
    private boolean isAdRewardGot = false;

    @Override
    public void init(Activity activity, String platformId, String appId, int idx) {
        super.init(activity, platformId, appId, idx);
    }

    @Override
    public void destructCallback() {
        isHangUp = true;
        isQueryingPrice = false;
    }

    @Override
    public void notifyWin(float price) {
        // nothing to do here
    }

    @Override
    public void notifyLoss(float price) {
        // nothing to do here
    }

    //get bid price of current ad
    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        // Cleared even when the query is then dropped for an uninitialised SDK or for a load
        // already running.
        isAdRewardGot = false;

        if (!InMobiSdk.isSDKInitialized()) {
            OnSdkPriceError("Inmobi sdk isn't inited");
            return;
        }
        if (isQueryingPrice) {
            return;
        }
        isQueryingPrice = true;

        // adapterKey must parse as a long, and each query replaces the previous ad object.
        rewardVideoAd = new InMobiInterstitial(activity, Long.parseLong(this.adapterKey), new InterstitialAdEventListener() {
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                // After destructCallback, load results are dropped without a report.
                if (isHangUp) return;
                isQueryingPrice = false;

                double adPrice = adMetaInfo.getBid();
                // A negative bid is an error, and any other bid is passed on as a float: 2.0 gives
                // OnSdkPriceReady(2.0f).
                if (adPrice < 0d) {
                    OnSdkPriceError("price is 0");
                    notifyLoss(0);
                } else {
                    OnSdkPriceReady((float) adPrice);
                }
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                if (isHangUp) return;
                isQueryingPrice = false;
                OnSdkPriceError("Inmobi video load fail : " + inMobiAdRequestStatus.getMessage() + " CODE : " + inMobiAdRequestStatus.getStatusCode());
            }

            @Override
            public void onAdDisplayed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                // Showing is reported first, then the game is paused.
                onSdkAdShowing();
                onPauseGameByAd();
            }

            @Override
            public void onAdClicked(@NonNull InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
                // If rewards unlocked and the ad is then dismissed, only onSdkVideoAdRewardGot is
                // sent. Otherwise only onSdkAdClosed is sent.
                if (isAdRewardGot) {
                    onSdkVideoAdRewardGot();
                } else {
                    onSdkAdClosed();
                }
            }

            @Override
            public void onRewardsUnlocked(@NonNull InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                // Only sets the flag, and the reward is reported later when the ad is dismissed.
                isAdRewardGot = true;
            }
        });
        // Asynchronous, so the bid arrives later through the listener.
        rewardVideoAd.load();
    }

    @Override
    public void preload() {
        // Start and loaded are reported at once, because the ad was loaded during the price query.
        isHangUp = false;
        this.onSdkAdStartLoading();
        this.onSdkAdLoaded();
    }

    @Override
    public void show() {
        super.show();
        // With no ad, or one that is not ready, close is reported right away.
        if (rewardVideoAd == null) {
            onSdkAdClosed();
            return;
        }
        // Only a ready ad is shown, and otherwise close is reported.
        if (rewardVideoAd.isReady()) {
            rewardVideoAd.show();
        } else {
            onSdkAdClosed();
        }
    }
}
