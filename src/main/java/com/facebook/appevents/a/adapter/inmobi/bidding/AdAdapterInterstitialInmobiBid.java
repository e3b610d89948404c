/*
 * Wraps an InMobi interstitial in the bidding interface. bidQueryPrice creates and loads a new
 * InMobiInterstitial, then reports its bid as a price or an error. preload reports the ad as
 * loaded at once, because the loading already happened during the query, and show plays the ad
 * that was loaded. The isQueryingPrice and isHangUp flags are shared between the methods and the
 * listener callbacks, as in the banner adapter. Display, click and dismiss events are forwarded to
 * the base callbacks, and display and click also pause the game.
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

public class AdAdapterInterstitialInmobiBid extends AdAdapter implements IAdBidding {
    /**
     * Each query replaces this with a new interstitial, so show plays the ad from the latest
     * query.
     */
    private InMobiInterstitial interstitialAd = null;
    /**
     * Blocks overlapping queries until a load succeeds or fails, and destructCallback clears it.
     */
    private boolean isQueryingPrice = false;
    /**
     * Set by destructCallback. While set, the load callbacks report nothing.
     */
    private boolean isHangUp = false;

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
        // Cleared before the checks so a new query after destructCallback is heard again.
        isHangUp = false;

        if (!InMobiSdk.isSDKInitialized()) {
            OnSdkPriceError("Inmobi sdk isn't inited");
            return;
        }
        // A duplicate call during a load returns with no callback.
        if (isQueryingPrice) {
            return;
        }
        isQueryingPrice = true;

        // adapterKey must parse as a long placement id, or this throws NumberFormatException after
        // isQueryingPrice has been set.
        interstitialAd = new InMobiInterstitial(activity, Long.parseLong(adapterKey), new InterstitialAdEventListener() {
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                // A late result after destructCallback is ignored entirely.
                if (isHangUp) return;
                isQueryingPrice = false;

                double adPrice = adMetaInfo.getBid();
                // Only a negative bid is an error. A bid of 0.8 becomes OnSdkPriceReady(0.8f).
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
                OnSdkPriceError("Inmobi interstitial load fail : " + inMobiAdRequestStatus.getMessage() + " CODE : " + inMobiAdRequestStatus.getStatusCode());
            }

            @Override
            public void onAdDisplayed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                // Showing is reported, then the game is paused while the ad covers it.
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
                onSdkAdClosed();
            }

            @Override
            public void onAdFetchSuccessful(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
            }

            @Override
            public void onAdFetchFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                inMobiAdRequestStatus.getMessage();
            }
        });
        // The load is asynchronous, and the price arrives later in onAdLoadSucceeded or
        // onAdLoadFailed.
        interstitialAd.load();
    }

    @Override
    public void preload() {
        // Nothing is fetched here. Start and loaded are reported together, because the query
        // already loaded the ad.
        isHangUp = false;
        this.onSdkAdStartLoading();
        this.onSdkAdLoaded();
    }

    @Override
    public void show() {
        // The base show runs first, and each path below ends in either a show or a close report.
        super.show();
        if (interstitialAd == null) {
            onSdkAdClosed();
            return;
        }
        // An ad that exists but is not ready is not shown, and close is reported.
        if (interstitialAd.isReady()) {
            interstitialAd.show();
        } else {
            onSdkAdClosed();
        }
    }
}
