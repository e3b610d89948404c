/*
 * Base class for one ad placement on one network, plus a factory that picks the concrete subclass
 * from an AdType integer. Callers create an adapter, call init to give it its activity, key, id
 * and type, then drive it with preload, show, banner and lifecycle calls; the defaults here do
 * nothing, so an unmatched type yields an adapter that never loads or shows. Subclasses report SDK
 * events through the onSdk and OnSdk methods, which log and then post the matching AdJniHelper
 * call onto the Cocos2d-x GL thread, tagged with adapterKey and, for show, close, click and reward
 * events, adId.
 */
package com.facebook.appevents.a.adapter;

import android.app.Activity;
import android.os.Build;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.AdJniHelper;
import com.facebook.appevents.a.adapter.admob.AdAdapterAppOpenAdmob;
import com.facebook.appevents.a.adapter.admob.AdAdapterBannerAdmob;
import com.facebook.appevents.a.adapter.admob.AdAdapterInterstitialAdmob;
import com.facebook.appevents.a.adapter.admob.AdAdapterVideoAdmob;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterBannerAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterInterstitialAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterVideoAdmobBid;
import com.facebook.appevents.a.adapter.bigo.bidding.AdAdapterBannerBigoBid;
import com.facebook.appevents.a.adapter.bigo.bidding.AdAdapterInterstitialBigoBid;
import com.facebook.appevents.a.adapter.bigo.bidding.AdAdapterVideoBigoBid;
import com.facebook.appevents.a.adapter.chartboost.bidding.AdAdapterBannerChartboostBid;
import com.facebook.appevents.a.adapter.chartboost.bidding.AdAdapterInterstitialChartboostBid;
import com.facebook.appevents.a.adapter.chartboost.bidding.AdAdapterVideoChartboostBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterBannerFacebookBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterInterstitialFacebookBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterVideoFacebookBid;
import com.facebook.appevents.a.adapter.fyber.AdAdapterBannerFyber;
import com.facebook.appevents.a.adapter.fyber.AdAdapterInterstitialFyber;
import com.facebook.appevents.a.adapter.fyber.AdAdapterVideoFyber;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterBannerInmobiBid;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterInterstitialInmobiBid;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterVideoInmobiBid;
import com.facebook.appevents.a.adapter.iron_source.AdAdapterInterstitialIronSource;
import com.facebook.appevents.a.adapter.iron_source.AdAdapterVideoIronSource;
import com.facebook.appevents.a.adapter.pangle.AdAdapterBannerPangle;
import com.facebook.appevents.a.adapter.pangle.AdAdapterInterstitialPangle;
import com.facebook.appevents.a.adapter.pangle.AdAdapterVideoPangle;
import com.facebook.appevents.a.adapter.pangle.bidding.AdAdapterBannerPangleBid;
import com.facebook.appevents.a.adapter.pangle.bidding.AdAdapterInterstitialPangleBid;
import com.facebook.appevents.a.adapter.pangle.bidding.AdAdapterVideoPangleBid;
import com.facebook.appevents.a.adapter.smaato.AdAdapterBannerSmaato;
import com.facebook.appevents.a.adapter.unity.AdAdapterInterstitialUnity;
import com.facebook.appevents.a.adapter.unity.AdAdapterVideoUnity;
import com.facebook.appevents.a.adapter.verve.AdAdapterBannerVerve;
import com.facebook.appevents.a.adapter.verve.AdAdapterInterstitialVerve;
import com.facebook.appevents.a.adapter.verve.AdAdapterVideoVerve;
import com.facebook.appevents.a.cfg.AdType;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AdAdapter {
    /**
     * Identifier the native side uses to route every callback back to this adapter; it is set only
     * by init, so a callback fired before init sends null.
     */
    protected String adapterKey;
    /**
     * Placement id passed to the native side with show, close, click, reward, pause and
     * loaded-state-failed events.
     */
    protected String adId;
    /**
     * Raw type value given to init; getAdType returns it unchanged.
     */
    protected int adType;

    /**
     * Host activity from init; AdAdapterBanner builds its views with it.
     */
    protected Activity activity;

    /**
     * Maps the integer through AdType.getByInteger and builds the matching network adapter; the
     * returned object is not initialised yet, so init must be called before any other use.
     */
    public static AdAdapter create(int type) {
        AppUtils.log("adtype:"+type);
        AdType adType = AdType.getByInteger(type);
        AdAdapter adAdapter = null;
        switch (adType) {
            case Admob_Interstitial:
                adAdapter = new AdAdapterInterstitialAdmob();
                break;
            case Admob_Video:
                adAdapter = new AdAdapterVideoAdmob();
                break;
            case Admob_Banner:
                adAdapter = new AdAdapterBannerAdmob();
                break;
            case Facebook_Bid_Interstitial:
                adAdapter = new AdAdapterInterstitialFacebookBid();
                break;
            case Facebook_Bid_Video:
                adAdapter = new AdAdapterVideoFacebookBid();
                break;
            case Facebook_Bid_Banner:
                adAdapter = new AdAdapterBannerFacebookBid();
                break;
            case Chartboost_Bid_Interstitial:
                // Chartboost bidding adapters are built only on API 21 (Lollipop) or later; older
                // devices get an EmptyAdapter, which answers each load, show and price request
                // with an error or close callback so the caller still hears back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    adAdapter = new AdAdapterInterstitialChartboostBid();
                } else {
                    adAdapter = new EmptyAdapter();
                }
                break;
            case Chartboost_Bid_Video:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    adAdapter = new AdAdapterVideoChartboostBid();
                } else {
                    adAdapter = new EmptyAdapter();
                }
                break;
            case Chartboost_Bid_Banner:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    adAdapter = new AdAdapterBannerChartboostBid();
                } else {
                    adAdapter = new EmptyAdapter();
                }
                break;
            case Unity_Interstitial:
                adAdapter = new AdAdapterInterstitialUnity();
                break;
            case Unity_Video:
                adAdapter = new AdAdapterVideoUnity();
                break;
            case IronSource_Interstitial:
                adAdapter = new AdAdapterInterstitialIronSource();
                break;
            case IronSource_Video:
                adAdapter = new AdAdapterVideoIronSource();
                break;
            case Smaato_Banner:
                adAdapter = new AdAdapterBannerSmaato();
                break;
            case Pangle_Interstitial:
                adAdapter = new AdAdapterInterstitialPangle();
                break;
            case Pangle_Video:
                adAdapter = new AdAdapterVideoPangle();
                break;
            case Pangle_Banner:
                adAdapter = new AdAdapterBannerPangle();
                break;
            case Pangle_Bid_Interstitial:
                adAdapter = new AdAdapterInterstitialPangleBid();
                break;
            case Pangle_Bid_Video:
                adAdapter = new AdAdapterVideoPangleBid();
                break;
            case Pangle_Bid_Banner:
                adAdapter = new AdAdapterBannerPangleBid();
                break;
            case Admob_Bid_Interstitial:
                adAdapter = new AdAdapterInterstitialAdmobBid();
                break;
            case Admob_Bid_Video:
                adAdapter = new AdAdapterVideoAdmobBid();
                break;
            case Admob_Bid_Banner:
                adAdapter = new AdAdapterBannerAdmobBid();
                break;
            case Inmobi_Bid_Interstitial:
                adAdapter = new AdAdapterInterstitialInmobiBid();
                break;
            case Inmobi_Bid_Video:
                adAdapter = new AdAdapterVideoInmobiBid();
                break;
            case Inmobi_Bid_Banner:
                adAdapter = new AdAdapterBannerInmobiBid();
                break;
            case Fyber_Interstitial:
                adAdapter = new AdAdapterInterstitialFyber();
                break;
            case Fyber_Video:
                adAdapter = new AdAdapterVideoFyber();
                break;
            case Fyber_Banner:
                adAdapter = new AdAdapterBannerFyber();
                break;
            case Verve_Interstitial:
                adAdapter = new AdAdapterInterstitialVerve();
                break;
            case Verve_Video:
                adAdapter = new AdAdapterVideoVerve();
                break;
            case Verve_Banner:
                adAdapter = new AdAdapterBannerVerve();
                break;
            case Bigo_Bid_Interstitial:
                adAdapter = new AdAdapterInterstitialBigoBid();
                break;
            case Bigo_Bid_Video:
                adAdapter = new AdAdapterVideoBigoBid();
                break;
            case Bigo_Bid_Banner:
                adAdapter = new AdAdapterBannerBigoBid();
                break;
            case Admob_AppOpenAds:
                adAdapter = new AdAdapterAppOpenAdmob();
                break;
            // Falling back to the base class means an unmapped type never loads: preload does
            // nothing and no callback ever fires for it.
            default:
                adAdapter = new AdAdapter();
                break;
        }
        return adAdapter;
    }

    /**
     * Stores the values every later callback depends on; a subclass overriding it must call
     * super.init first, as AdAdapterBanner does, before it touches activity.
     */
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        this.activity = activity;
        this.adapterKey = adapterKey;
        this.adId = adId;
        this.adType = adType;
    }

    private static void log(String tag, String str) {
        AppUtils.log("AdAdapter " + tag + " " + str);
    }

    public void preload() {

    }

    public void show() {

    }

    /**
     * Returning false tells the caller this adapter did not consume the back press.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void showBanner() {

    }

    public void hideBanner() {

    }

    public void hide() {

    }

    public String getNativeAdContentJson() {
        return "";
    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    public void onStart() {

    }

    public void onStop() {

    }

    public int getAdType() {
        return adType;
    }

    public void nativeAdShow() {

    }

    public void nativeAdClicked() {

    }

    public void nativeAdChoiceClicked() {

    }

    public void nativeAdClosed() {

    }

    /**
     * Ignores alpha and falls back to show(), so a subclass that only overrides show still
     * responds to this call.
     */
    public void showWithAlpha(float alpha) {
        show();
    }

    /**
     * May be called on whatever thread the SDK calls back on; the AdJniHelper call is posted to
     * the Cocos2d-x GL thread so native code is entered from that thread.
     */
    public void onSdkAdStartLoading() {
        AppUtils.log("onSdkAdStartLoading_adapterKey:"+adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The Runnable reads the adapterKey field when it runs, not when it was posted.
                AdJniHelper.nativeOnAdStartLoading(adapterKey);
            }
        });
    }

    public void onSdkAdLoaded() {
        AppUtils.log("onSdkAdLoaded_adapterKey:"+adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnAdLoaded(adapterKey);
            }
        });
    }

    /**
     * forceNofill and error are captured as final copies for the posted Runnable and passed
     * through unchanged; EmptyAdapter, for example, sends false.
     */
    public void onSdkAdLoadError(final boolean forceNofill, final String error) {
        AppUtils.log("onSdkAdLoadError_adapterKey:"+adapterKey + " " + error);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnAdLoadError(adapterKey, forceNofill, error);
            }
        });
    }

    public void onSdkAdShowing() {
        AppUtils.log("onSdkAdShowing_adapterKey:"+adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnAdShow(adapterKey, adId);
            }
        });
    }

    /**
     * Sends adId as well as adapterKey, as the show, click, reward, pause and loaded-state-failed
     * events do; load, price and continue events send only the key with their own data.
     */
    public void onSdkAdClosed() {
        AppUtils.log("error_onSdkAdClosed_adapterKey:"+adapterKey + ",adId:" + adId);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnAdClosed(adapterKey, adId);
            }
        });
    }

    /**
     * Unlike most callbacks here, this one and onSdkChangeLoadedState2Failed post without logging
     * first.
     */
    public void onSdkAdContinue() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.onSdkAdContinue(adapterKey);
            }
        });
    }

    /**
     * Posts the native notification that this adapter's loaded state has turned to failed, keyed
     * by adapterKey and adId.
     */
    public void onSdkChangeLoadedState2Failed() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnChangeLoadedState2Failed(adapterKey, adId);
            }
        });
    }

    public void onSdkAdClicked() {
        AppUtils.log("onSdkAdClicked_adapterKey:"+adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnAdClicked(adapterKey, adId);
            }
        });
    }

    /**
     * Reward and close are separate events, so the native side receives them in whatever order the
     * subclass calls these two methods.
     */
    public void onSdkVideoAdRewardGot() {
        AppUtils.log("onSdkVideoAdRewardGot_adapterKey:"+adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnVideoAdRewardGot(adapterKey, adId);
            }
        });
    }

    public void onPauseGameByAd() {
        AppUtils.log("onPauseGameByAd_adapterKey:"+adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnPauseGameByAd(adapterKey, adId);
            }
        });
    }

    /**
     * Reports a bid price as a float; this and OnSdkPriceError are how a price query is answered,
     * as EmptyAdapter.bidQueryPrice shows.
     */
    public void OnSdkPriceReady(final float price) {
        AppUtils.log("OnSdkPriceReady_adapterKey:"+adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeCallbackOnPriceReady(adapterKey, price);
            }
        });
    }

    public void OnSdkPriceError(final String error) {
        AppUtils.log("OnSdkPriceError_adapterKey:"+adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeCallbackOnPriceError(adapterKey, error);
            }
        });
    }

    /**
     * Passes the CPM string through as received; nothing here decodes it.
     */
    public void OnSdkFacebookGotEncryptCPM(final String encryptCPM) {
        AppUtils.log("OnSdkFacebookGotEncryptCPM_adapterKey:"+adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeCallbackOnFacebookGotEncryptCPM(adapterKey, encryptCPM);
            }
        });
    }
}
