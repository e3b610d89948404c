/*
 * Shows a bottom-aligned Facebook Audience Network banner in a full-screen layout added over the
 * activity's content. init builds an outer layout holding an inner row with a bottom margin, then
 * hides it; showBanner and hideBanner only toggle the outer layout's visibility. Each preload
 * creates a new AdView, adds it to the row and starts loading it. The listener removes the
 * previous view once the new one loads, or removes the new view if the load fails.
 */
package com.facebook.appevents.a.adapter.facebook;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.cfg.AdBannerCfg;
import com.cyvebex.tool.Tool;

public class AdAdapterBannerFacebook extends AdAdapter {

    /**
     * The view from the latest preload; it is nulled when its load fails.
     */
    private AdView curAdView = null;
    /**
     * The banner that stays on screen while curAdView loads.
     */
    private AdView oldAdView = null;
    private LinearLayout adLayout;
    private LinearLayout adViewLayout;

    /**
     * 初始化工作
     * 1、添加banner布局
     * 2、隐藏banner（LinearLayout）
     */
    @Override
    public void init(Activity _activity, String _plat_key, String _key, int _locationOnShow) {
        super.init(_activity, _plat_key, _key, _locationOnShow);

        adLayout = new LinearLayout(_activity);
        adLayout.setGravity(Gravity.BOTTOM);

        adViewLayout = new LinearLayout(_activity);
        adViewLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The inner row spans the full width and wraps its height. The bottom margin from
        // AdBannerCfg lifts the banner off the screen edge.
        final LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp1.setMargins(0, 0, 0, AdBannerCfg.getBannerBottomMargin());
        adViewLayout.setLayoutParams(lp1);
        adLayout.addView(adViewLayout);

        //add view on  screen
        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The outer layout fills the screen, so its BOTTOM gravity pins the row to the bottom
        // edge.
        _activity.addContentView(adLayout, lp);

        /**
         * 隐藏Banner
         */
        hideBanner();
    }

    @Override
    public void preload() {
        Tool.log_v("bannerTest", "facebook_preload");
        super.preload();
        onSdkAdStartLoading();
        // The previous banner is kept until the new one loads. If the load fails, only the new
        // view is destroyed and the previous one stays, also through the next preload.
        if (null != curAdView) {
            oldAdView = curAdView;
        }
        /**
         * 创建Banner
         * 1、创建Banner(AdView)，配置广告id和尺寸
         * 2、创建监听广告回调，并配置接口
         * 3、广告加载
         */
        curAdView = new AdView(d, a, AdBannerCfg.getFacebookBannerSize());
        // Both axes use the same scale, so the banner keeps its aspect ratio.
        curAdView.setScaleX(AdBannerCfg.getBannerScale());
        curAdView.setScaleY(AdBannerCfg.getBannerScale());
        final AdListener listener = new AdListener() {
            @Override
            public void onAdClicked(final Ad ad) {
                Tool.log_v("bannerTest", "facebook_onAdClicked");
                /**
                 * 广告点击
                 */
                onSdkAdClicked();
                /**
                 * 暂停游戏
                 */
                onPauseGameByAd();
            }

            @Override
            public void onAdLoaded(final Ad ad) {
                Tool.log_v("bannerTest", "facebook_onAdLoaded");
                //广告加载完成
                onSdkAdLoaded();
                // The old banner is removed only after its replacement has loaded, so the row is
                // not left empty while a new banner is pending.
                if (null != oldAdView) {
                    adViewLayout.removeView(oldAdView);
                    oldAdView.destroy();
                    oldAdView = null;
                }
            }

            @Override
            public void onError(final Ad ad, final AdError adError) {
                Tool.log_v("bannerTest", "facebook_onError(" + adError.getErrorCode() + ")" + adError.getErrorMessage());
                //广告加载失败
                onSdkAdLoadError("banner(" + adError.getErrorCode() + ")" + adError.getErrorMessage());

                // Nulling curAdView keeps the next preload from moving a failed view into
                // oldAdView.
                if (null != curAdView) {
                    adViewLayout.removeView(curAdView);
                    curAdView.destroy();
                    curAdView = null;
                }
            }

            @Override
            public void onLoggingImpression(final Ad ad) {
                Tool.log_v("bannerTest", "facebook_onLoggingImpression");
            }
        };
        //配置回调接口
        curAdView.setAdListener(listener);
        // The new view is attached before loadAd, so until onAdLoaded runs the row holds both the
        // old and the new banner.
        adViewLayout.addView(curAdView);

        //发起广告加载
        curAdView.loadAd();
    }

    @Override
    public void showBanner() {
        super.showBanner();
        adLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBanner() {
        super.hideBanner();
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Destroys whichever of the two views still exists before the superclass teardown runs.
        if (curAdView != null) {
            curAdView.destroy();
            curAdView = null;
        }

        if (oldAdView != null) {
            oldAdView.destroy();
            oldAdView = null;
        }
        super.onDestroy();
    }
}
