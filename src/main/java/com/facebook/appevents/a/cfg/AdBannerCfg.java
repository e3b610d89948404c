/*
 * Static banner settings with fixed values: scale 1, no bottom margin, no background images and
 * the AdMob standard banner size.
 */
package com.facebook.appevents.a.cfg;

import android.app.Activity;

import com.google.android.gms.ads.AdSize;

/**
 * How banners show: their scale, height in pixels (50 dp), bottom margin, background images
 * (-1 for none) and the AdMob size.
 */
public class AdBannerCfg {
    private static float bannerScale = 1.0f;
    private static int bannerBottomMargin = 0;
    private static int backgroundImageResource = -1;
    private static int backgroundImageResource2 = -1;

    public static float getBannerScale() {
        return bannerScale;
    }

    public static float getBannerPixHeight(Activity activity) {
        // The height is 50 dp converted with the screen density and then scaled, e.g. density 3.0
        // and scale 1.0 give 150 pixels.
        return 50 * activity.getResources().getDisplayMetrics().density * bannerScale;
    }

    public static int getBannerBottomMargin() {
        return bannerBottomMargin;
    }

    public static int getBackgroundImageResource() {
        return backgroundImageResource;
    }

    public static int getBackgroundImageResource2() {
        return backgroundImageResource2;
    }

    public static AdSize getAdmobBannerAdSize() {
        return AdSize.BANNER;
    }
}
