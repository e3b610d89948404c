/*
 * Runs one Chartboost Helium rewarded video through a bidding cycle. bidQueryPrice creates and
 * loads a HeliumRewardedAd keyed by adId, and onAdCached turns the map's "price" entry into a
 * price or a price error. isQueryingPrice blocks a second load while one is pending, and isHangUp,
 * set by destructCallback, silences late results. preload only reports the already-loaded ad as
 * ready, and show plays it. isAdRewardGot is set by onAdRewarded and read by onAdClosed to decide
 * whether the close is reported as a reward.
 */
package com.facebook.appevents.a.adapter.chartboost.bidding;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.ad.HeliumFullscreenAdListener;
import com.chartboost.heliumsdk.ad.HeliumRewardedAd;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

import java.util.Map;

public class AdAdapterVideoChartboostBid extends AdAdapter implements IAdBidding, HeliumFullscreenAdListener {
    private HeliumRewardedAd heliumRewardedAd = null;
    private boolean isAdRewardGot = false;
    private boolean isHangUp = false;
    private boolean isQueryingPrice = false;

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        // The reward flag is reset at each new query so that a reward from the previous ad does
        // not carry over into the next close.
        isAdRewardGot = false;
        if (isQueryingPrice) return;
        isQueryingPrice = true;
        // Unlike the interstitial, this ad is keyed by adId rather than by adapterKey.
        heliumRewardedAd = new HeliumRewardedAd(activity, adId, this);
        heliumRewardedAd.load();
    }

    @Override
    public void destructCallback() {
        // Stops pending callbacks from reporting and frees the query flag, so the next
        // bidQueryPrice can start a new load.
        isHangUp = true;
        isQueryingPrice = false;
    }

    @Override
    public void notifyLoss(float price) {

    }

    @Override
    public void notifyWin(float price) {

    }

    @Override
    public void onAdCached(@NonNull String s, @NonNull String s1, @NonNull Map<String, String> map, ChartboostMediationAdException e) {
        // After destructCallback the result is dropped, and isQueryingPrice keeps the value
        // destructCallback gave it.
        if (isHangUp) return;
        isQueryingPrice = false;
        if (e != null) {
            e.getMessage();
            OnSdkPriceError(e.getMessage());
        } else {
            double v = -1;
            // An empty map, or a missing or non-numeric "price", gives -1, reported as an error.
            // Otherwise "price" is parsed, e.g. "0.8" becomes 0.8f.
            if (map.size() == 0) {
                v = -1;
            } else {
                try {
                    v = Double.parseDouble(map.get("price"));
                } catch (NullPointerException | NumberFormatException ex) {
                    v = -1;
                }
            }
            if (v < 0) {
                OnSdkPriceError("chartboost video price is 0");
            } else {
                OnSdkPriceReady((float) v);
            }
        }
        // Every map entry is printed to standard output, whichever branch ran.
        for (String key : map.keySet()) {
            String s2 = map.get(key);
            System.out.println(key + " : " + s2);
        }
    }

    @Override
    public void preload() {
        isHangUp = false;
        // Start and finish are reported back to back because bidQueryPrice already loaded the ad.
        onSdkAdStartLoading();
        onSdkAdLoaded();
    }

    @Override
    public void show() {
        super.show();
        // With no ad object from an earlier bidQueryPrice, a close is reported at once so the show
        // cycle still ends.
        if (heliumRewardedAd == null) {
            onSdkAdClosed();
        } else {
            heliumRewardedAd.show();
        }
    }

    @Override
    public void onDestroy() {
        if (heliumRewardedAd != null)
            heliumRewardedAd.destroy();
    }

    @Override
    public void init(Activity activity_, String adapterKey_, String adId_, int adType_) {
        super.init(activity_, adapterKey_, adId_, adType_);
    }

    @Override
    public void onAdClicked(String s) {
        onSdkAdClicked();
        onPauseGameByAd();
    }

    @Override
    public void onAdClosed(String s, ChartboostMediationAdException e) {
        // A rewarded view reports only onSdkVideoAdRewardGot, not onSdkAdClosed, so the reward
        // event also has to end the show cycle. A close without a reward reports a plain close.
        if (isAdRewardGot) {
            onSdkVideoAdRewardGot();
        } else {
            onSdkAdClosed();
        }
    }

    @Override
    public void onAdRewarded(String s) {
        // The flag is only read when the ad closes, so a reward that arrives before the close is
        // held until then.
        isAdRewardGot = true;
    }

    @Override
    public void onAdShown(String s, ChartboostMediationAdException e) {
        // A failed show is reported as a close.
        if (e != null) {
            // A failed show is reported as a close and skips the pause.
            onSdkAdClosed();
            return;
        }
        onSdkAdShowing();
        onPauseGameByAd();
    }

    @Override
    public void onAdImpressionRecorded(String s) {

    }
}
