/* Stand-in for Google Mobile Ads (outside code, not served as a jar): what the full-screen formats share: shown once, it stays open until the user closes it; its paid event comes on the main thread after the show. */
package com.google.android.gms.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private final String adUnitId;
    private final AdRequest request;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown;

    protected FullScreenAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        this.request = request;
    }

    /** Load answers come on the main thread, after the call that asked. */
    public static void answer(Runnable runnable) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
    }

    /** Answers a load of the ad on the main thread: loaded, or the request's error. */
    public static <T extends FullScreenAd> void load(final T ad, final AdLoadCallback<T> callback) {
        FullScreenAd asked = ad;
        final LoadAdError error = asked.request.load(asked.adUnitId);
        answer(new Runnable() {
            public void run() {
                if (error != null) {
                    callback.onAdFailedToLoad(error);
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(adUnitId, true);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback contentCallback) {
        callback = contentCallback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    protected void present(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback cb = callback != null ? callback : new FullScreenContentCallback() {};
        if (shown) {
            cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        cb.onAdShowedFullScreenContent();
        cb.onAdImpression();
        final OnPaidEventListener paid = paidListener;
        if (paid != null) {
            answer(new Runnable() {
                public void run() {
                    paid.onPaidEvent(request.value(adUnitId));
                }
            });
        }
        standin.AdScreen.open(new standin.AdScreen.Viewer() {
            public void clicked() {
                cb.onAdClicked();
            }

            public void closed() {
                if (rewardListener != null) {
                    rewardListener.onUserEarnedReward(new RewardItem());
                }
                cb.onAdDismissedFullScreenContent();
            }
        });
    }
}
