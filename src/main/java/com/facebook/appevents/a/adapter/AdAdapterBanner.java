/*
 * Common base for banner adapters: it builds the banner's view tree once in init, toggles it in
 * showBanner and hideBanner, and fixes preload and show to subclass hooks. init lays a
 * full-screen, bottom-aligned container over the activity's content, holding a bar sized from
 * AdBannerCfg, and hides it at once. show always calls swap before showCurrentAd, and preload
 * always calls preloadCacheAd; both are final, so subclasses cannot bypass that order.
 */
package com.facebook.appevents.a.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.appevents.a.cfg.AdBannerCfg;

public abstract class AdAdapterBanner extends AdAdapter {
    public abstract void showCurrentAd();

    public abstract void swap();

    //实现公共代码
    protected LinearLayout adLayout = null;
    protected LinearLayout adViewLayout = null;
    protected LinearLayout adViewBgLayout = null;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        // super.init must run first because the layout builders below read this.activity.
        super.init(activity, adapterKey, adId, adType);
        adLayout = createAdLayout();
        adViewLayout = createAdViewLayout();
        adLayout.addView(adViewLayout);
        // addContentView lays the container over the existing content instead of replacing it;
        // MATCH_PARENT plus bottom gravity keeps the bar at the bottom of the screen.
        this.activity.addContentView(adLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        adLayout.setVisibility(View.GONE);
    }

    public LinearLayout createAdViewLayout() {
        LinearLayout adLayout = new LinearLayout(this.activity);
        adLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams adViewLayoutParamsLL = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adViewLayoutParamsLL.setMargins(0, 0, 0, AdBannerCfg.getBannerBottomMargin());
        adViewLayoutParamsLL.height = (int) AdBannerCfg.getBannerPixHeight(activity);
        if (!isBannerWithBackgroundImage()) {
            adLayout.setBackgroundColor(Color.BLACK);
        } else {
            adLayout.setBackgroundResource(AdBannerCfg.getBackgroundImageResource());
            adViewBgLayout = createAdBackViewLayout();
            adLayout.addView(adViewBgLayout);
            //增大要放广告的layout
            adViewLayoutParamsLL.height = (int) (AdBannerCfg.getBannerPixHeight(activity) * 1.25);
            adViewLayoutParamsLL.setMargins(0, 0, 0, (int) (AdBannerCfg.getBannerBottomMargin() * 1.25 - 1.0));
        }
        adLayout.setClickable(true);
        adLayout.setLayoutParams(adViewLayoutParamsLL);
        return adLayout;
    }

    /**
     * Its size derives only from the banner height: 100 px gives 106 px high and 845 px wide,
     * because the int casts drop the fractions.
     */
    public LinearLayout createAdBackViewLayout() {
        float height = AdBannerCfg.getBannerPixHeight(activity);
        LinearLayout adLayout = new LinearLayout(this.activity);
        adLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams adViewLayoutParamsLL = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The params are resized after being set; the view holds the same object, so the new
        // height and width still apply.
        adLayout.setLayoutParams(adViewLayoutParamsLL);
        adViewLayoutParamsLL.height = (int) (height * 1.06);
        adViewLayoutParamsLL.width = (int) (height * 8.4535);
        adLayout.setBackgroundResource(AdBannerCfg.getBackgroundImageResource2());
        return adLayout;
    }

    public LinearLayout createAdLayout() {
        // Assigns the field as well as returning it, so init's assignment stores the same object.
        adLayout = new LinearLayout(this.activity);
        adLayout.setGravity(Gravity.BOTTOM);
        return adLayout;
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

    public boolean isBannerWithBackgroundImage() {
        // AdBannerCfg returning -1 means no background image, which gives the plain black bar.
        return AdBannerCfg.getBackgroundImageResource() != -1;
    }

    public abstract void preloadCacheAd();

    @Override
    public final void preload() {
        preloadCacheAd();
    }

    @Override
    public final void show() {
        swap();
        showCurrentAd();
    }
}
