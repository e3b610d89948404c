package com.facebook.appevents.a;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.appevents.a.cfg.AdType;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.AdScreen;

/** The started game, and the game's calls into the ads as its C++ makes them. */
public abstract class AdsTestBase {
    protected AppActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        while (AdScreen.isOpen()) AdScreen.userCloses();
        ShadowLooper.idleMainLooper();
        ShadowAdJniHelper.calls.clear();
    }

    protected static void platform(AdPlatform platform, String idList) {
        AdUtils.initAdPlatform(platform.getPlatform(), idList, "");
    }

    protected static void adapter(String key, String adId, AdType type) {
        AdUtils.createAdAdapter(key, adId, type.getType());
    }

    /** The overlay of the banner adapter created last. */
    protected View lastBannerOverlay() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The user taps the banner shown in the last banner overlay. */
    protected void clickLastBanner() {
        ((ViewGroup) ((ViewGroup) lastBannerOverlay()).getChildAt(0)).getChildAt(0).performClick();
    }

    /** What reached the game for a key once the GL thread ran. */
    protected static List<String> heard(String key) {
        ShadowLooper.idleMainLooper();
        return ShadowAdJniHelper.of(key);
    }
}
