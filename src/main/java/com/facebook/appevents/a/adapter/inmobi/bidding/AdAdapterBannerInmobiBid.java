/*
 * Wraps an InMobi banner in the bidding interface. bidQueryPrice loads a new banner into the cache
 * slot and reports its bid through OnSdkPriceReady or OnSdkPriceError. swap moves that banner into
 * the shown slot, and showCurrentAd attaches it and makes the container visible. The load
 * callbacks share two flags with the methods: isQueryingPrice blocks overlapping queries, and
 * isHangUp, set by destructCallback, silences late results. The expected order is query, price,
 * swap, show, and onDestroy releases both banners.
 */
package com.facebook.appevents.a.adapter.inmobi.bidding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

public class AdAdapterBannerInmobiBid extends AdAdapterBanner implements IAdBidding {
    /**
     * True from the start of a load until its success or failure callback, and while true further
     * queries return without loading; destructCallback also clears it.
     */
    private boolean isQueryingPrice = false;
    /**
     * Cleared at the start of each query or preload; while set, the load callbacks return early
     * and report nothing.
     */
    private boolean isHangUp = false;

    /**
     * The banner that is shown; it stays null until the first swap.
     */
    private InMobiBanner bannerAd = null;
    private InMobiBanner bannerAdCache = null;

    @Override
    public void init(Activity activity, String platformId, String appId, int idx) {
        super.init(activity, platformId, appId, idx);
        // The container stays hidden until showCurrentAd has a banner to put in it.
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public void destructCallback() {
        isHangUp = true;
        isQueryingPrice = false;
    }

    public void addView() {
        // The holder depends on the background-image mode, and old children are removed first so
        // the holder keeps only the current banner.
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
            adViewLayout.addView(this.bannerAd);
        } else {
            adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(this.bannerAd);
        }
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
        // Reset before the checks so that a query made after destructCallback gets its callbacks
        // again.
        isHangUp = false;

        if (!InMobiSdk.isSDKInitialized()) {
            OnSdkPriceError("Inmobi sdk isn't inited");
            return;
        }
        // A call made while a load is running is dropped with no callback, so the caller must wait
        // for the earlier price or error.
        if (isQueryingPrice) {
            return;
        }
        isQueryingPrice = true;

        // adapterKey must be a numeric placement id, or parseLong throws NumberFormatException.
        // The banner in the cache slot is destroyed first.
        if (bannerAdCache != null) {
            bannerAdCache.destroy();
        }
        bannerAdCache = new InMobiBanner(activity, Long.parseLong(this.adapterKey));
        bannerAdCache.setBannerSize(320, 50);
        bannerAdCache.setListener(new BannerAdEventListener() {
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiBanner inMobiBanner, @NonNull AdMetaInfo adMetaInfo) {
                // Results that arrive after destructCallback are dropped, and isQueryingPrice
                // stays as destructCallback left it.
                if (isHangUp) return;
                isQueryingPrice = false;

                double adPrice = adMetaInfo.getBid();
                // Only a negative bid counts as an error. Zero or more becomes the price, narrowed
                // to float: a bid of 1.25 gives OnSdkPriceReady(1.25f).
                if (adPrice < 0d) {
                    OnSdkPriceError("price is 0");
                    notifyLoss(0);
                } else {
                    OnSdkPriceReady((float) adPrice);
                }
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiBanner inMobiBanner, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                if(isHangUp)return;
                isQueryingPrice = false;
                OnSdkPriceError("Inmobi banner load fail : " + inMobiAdRequestStatus.getMessage() + " CODE : " + inMobiAdRequestStatus.getStatusCode());
            }

            @Override
            public void onAdDisplayed(@NonNull InMobiBanner inMobiBanner) {
            }

            @Override
            public void onAdClicked(@NonNull InMobiBanner inMobiBanner, Map<Object, Object> map) {
                // The click is reported before the game is paused.
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onAdDismissed(@NonNull InMobiBanner inMobiBanner) {
                onSdkAdClosed();
            }
        });
        // The load is asynchronous, and its outcome reaches only the listener above.
        bannerAdCache.load();
    }

    @Override
    public void preloadCacheAd() {
        // Nothing is loaded here, because the banner was already loaded during bidQueryPrice, so
        // start and loaded are reported back to back.
        isHangUp = false;
        onSdkAdStartLoading();
        onSdkAdLoaded();
    }

    @Override
    public void swap() {
        // After this, the banner whose bid was just queried is the one shown; the previous one
        // sits in the cache slot until the next query destroys it.
        InMobiBanner tmp = this.bannerAd;
        this.bannerAd = this.bannerAdCache;
        this.bannerAdCache = tmp;
    }

    @Override
    public void showCurrentAd() {
        // Before the first swap there is nothing to show, and no showing callback is sent.
        if (this.bannerAd == null) {
            return;
        }
        addView();
        adLayout.setVisibility(View.VISIBLE);
        onSdkAdShowing();
    }

    @Override
    public void onDestroy() {
        // Both slots are destroyed and cleared, so showCurrentAd does nothing until a new query
        // and swap.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
            this.bannerAd = null;
        }

        if (this.bannerAdCache != null) {
            this.bannerAdCache.destroy();
            this.bannerAdCache = null;
        }
    }
}
