/*
 * Shows HyBid rewarded videos keyed by adapterKey. preload checks that HyBid is initialized,
 * clears isAdRewardGot, and creates and loads a new HyBidRewardedAd. onReward only records that
 * the reward was earned, and onRewardedClosed turns that into one report: the reward if it was
 * earned, otherwise a close. show plays the ad only when it is ready and otherwise reports closed.
 */
package com.facebook.appevents.a.adapter.verve;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.rewarded.HyBidRewardedAd;

public class AdAdapterVideoVerve extends AdAdapter {
    private HyBidRewardedAd mVideoAd = null;
    /**
     * Cleared only by preload after the initialization check passes, so a show without a new
     * preload keeps the previous value.
     */
    private boolean isAdRewardGot = false;

    @Override
    public void init(Activity theActivity, String theAppId, String theAdId, int showTimes) {
        super.init(theActivity, theAppId, theAdId, showTimes);
    }

    @Override
    public void preload() {
        if (!HyBid.isInitialized()) {
            onSdkAdLoadError(false, "sdk isn't init");
            return;
        }

        // Clearing this before loading stops a reward from the last show counting for the next
        // one.
        isAdRewardGot = false;
        onSdkAdStartLoading();

        preloadVideoAd();
    }


    @Override
    public void onDestroy() {
        if (mVideoAd != null) {
            mVideoAd.destroy();
        }

        super.onDestroy();
    }

    private void preloadVideoAd() {
        mVideoAd = new HyBidRewardedAd(activity, adapterKey, new HyBidRewardedAd.Listener() {
            @Override
            public void onRewardedLoaded() {
                onSdkAdLoaded();
            }

            @Override
            public void onRewardedLoadFailed(Throwable error) {
                // Every failure is passed as not a no-fill.
                onSdkAdLoadError(false, error.getMessage());

                String msg = error.getMessage();
            }

            @Override
            public void onRewardedOpened() {
                onSdkAdShowing();
                onPauseGameByAd();
            }

            @Override
            public void onRewardedClick() {
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onRewardedClosed() {
                // For example, a viewer who watches to the reward point triggers onReward and then
                // this callback, which reports the reward; closing early leaves the flag false and
                // reports closed.
                if (isAdRewardGot) {
                    onSdkVideoAdRewardGot();
                } else {
                    onSdkAdClosed();
                }
            }

            @Override
            public void onReward() {
                // remembered so that onRewardedClosed reports the reward
                isAdRewardGot = true;
            }
        });

        // load runs after the listener is set in the constructor, so load callbacks reach it.
        mVideoAd.load();
    }



    @Override
    public void show() {
        // Reports closed when no preload ever created an ad, or when the ad is not ready.
        if (mVideoAd == null) {
            onSdkAdClosed();
            return;
        }

        if (mVideoAd.isReady()) {
            // Showing is reported later, by onRewardedOpened, not here.
            mVideoAd.show();
        } else {
            onSdkAdClosed();
        }
    }
}
