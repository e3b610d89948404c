/*
 * Robolectric tests for AdUtils' routing of ad ids to platform adapters, for the adapter fallbacks
 * and for the test-mode switches. platform and adapter from AdsTestBase set up a network and
 * register an id with its unit and type, and AdScreen stands in for the user clicking and closing
 * a shown ad. heard returns only the events since its previous call for that id, which lets each
 * assertion check one step of the flow.
 */
package com.facebook.appevents.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.appevents.a.cfg.AdType;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import standin.AdScreen;

/**
 * Instrumenting the package lets ShadowAdJniHelper replace the JNI bridge's methods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.facebook.appevents.a"}, shadows = {ShadowAdJniHelper.class})
public class AdUtilsTest extends AdsTestBase {

    @Test
    public void unityInterstitialAndVideo() {
        platform(AdPlatform.Unity, "game-1");
        assertNotNull(AdUtils.getAdPlatformAdapter(AdPlatform.Unity.getPlatform()));
        assertTrue(UnityAds.isInitialized());
        adapter("ui", "inter_unit", AdType.Unity_Interstitial);
        adapter("uv", "video_unit", AdType.Unity_Video);
        // An empty unit id leads to the NO_FILL load error below.
        adapter("ue", "", AdType.Unity_Video);

        AdUtils.show("ui");
        // Showing before a preload reports only "closed", so the game is not left waiting.
        assertEquals("nothing loaded", List.of("closed"), heard("ui"));
        AdUtils.preload("ui");
        assertEquals(List.of("start", "loaded"), heard("ui"));
        AdUtils.show("ui");
        AdScreen.userClicks();
        AdScreen.userCloses();
        // A pause precedes both the click and the close.
        assertEquals(List.of("show", "pause", "clicked", "pause", "closed"), heard("ui"));

        AdUtils.preload("uv");
        AdUtils.show("uv");
        AdScreen.userCloses();
        // A closed video reports "reward" where an interstitial reports "closed".
        assertEquals(List.of("start", "loaded", "show", "pause", "reward"), heard("uv"));
        AdUtils.preload("ue");
        assertEquals(List.of("start", "error true unity load error: NO_FILL, No fill for "), heard("ue"));
    }

    @Test
    public void ironSourceInterstitialAndVideo() {
        platform(AdPlatform.IronSource, "app-key");
        adapter("ii", "0", AdType.IronSource_Interstitial);
        adapter("iv", "1", AdType.IronSource_Video);
        adapter("ie", "", AdType.IronSource_Interstitial);

        AdUtils.show("ii");
        assertEquals("one close", List.of("closed"), heard("ii"));
        AdUtils.preload("ii");
        AdUtils.show("ii");
        AdScreen.userClicks();
        AdScreen.userCloses();
        // Here the pause precedes the show, the reverse of the Unity order.
        assertEquals(List.of("start", "loaded", "pause", "show", "clicked", "pause", "closed"), heard("ii"));

        AdUtils.preload("iv");
        AdUtils.show("iv");
        AdScreen.userCloses();
        assertEquals(List.of("start", "loaded", "pause", "show", "reward"), heard("iv"));
        AdUtils.show("iv");
        // The ad was used by the previous show, so a second show closes at once.
        assertEquals(List.of("closed"), heard("iv"));

        AdUtils.preload("ie");
        assertEquals(List.of("start", "error true No ads to show"), heard("ie"));
    }

    @Test
    public void firstAdapterForAnIdWinsItsPlatformsCallbacks() {
        platform(AdPlatform.IronSource, "app-key");
        // Both ids share unit "7"; the preload is started by the second, but the load callback
        // goes to the first one registered.
        adapter("first", "7", AdType.IronSource_Interstitial);
        adapter("second", "7", AdType.IronSource_Interstitial);
        AdUtils.preload("second");
        assertEquals(List.of("start"), heard("second"));
        assertEquals(List.of("loaded"), heard("first"));
    }

    @Test
    public void callbacksWaitForTheGLThread() {
        adapter("ev", "x", AdType.Unity_Video);
        AdUtils.preload("ev");
        // The events reached heard, yet nothing reached the JNI shadow, because game callbacks
        // wait for the GL thread, which this test does not drive.
        assertTrue(ShadowAdJniHelper.calls.isEmpty());
        assertFalse(heard("ev").isEmpty());
    }

    @Test
    public void unservableTypesGetTheEmptyAdapterAndUnknownTypesTheSilentOne() {
        // The SDK level is lowered only while the adapter is built, and the finally block restores
        // it even if creation throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT);
        try {
            adapter("old", "cb", AdType.Chartboost_Bid_Interstitial);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        AdUtils.preload("old");
        AdUtils.show("old");
        AdUtils.bidQueryPrice("old");
        assertEquals(List.of("error false Android SDK Version is not supported.", "closed",
                "priceError Android SDK Version is not supported."), heard("old"));

        // An unknown type number gets an adapter that answers nothing at all.
        AdUtils.createAdAdapter("none", "x", 9999);
        AdUtils.preload("none");
        AdUtils.show("none");
        AdUtils.bidQueryPrice("none");
        assertTrue(heard("none").isEmpty());
        assertEquals(0, AdUtils.getAdType("missing"));
    }

    @Test
    public void platformOfAnAdTypeIsItsNamePrefix() {
        assertEquals(AdPlatform.Admob.getPlatform(), AdPlatformAdapter.getAdPlatformForAdType(AdType.Admob_Bid_Video.getType()));
        assertEquals(AdPlatform.Chartboost_Bid.getPlatform(), AdPlatformAdapter.getAdPlatformForAdType(AdType.Chartboost_Bid_Banner.getType()));
        assertEquals(AdPlatform.Inmobi_Bid.getPlatform(), AdPlatformAdapter.getAdPlatformForAdType(AdType.Inmobi_Bid_Video.getType()));
        assertEquals(AdPlatform.Bigo_Bid.getPlatform(), AdPlatformAdapter.getAdPlatformForAdType(AdType.Bigo_Bid_Banner.getType()));
        // 999 marks an unmapped type; the loop demands a platform for every type except Unknown.
        assertEquals(999, AdPlatformAdapter.getAdPlatformForAdType(12345));
        for (AdType type : AdType.values()) {
            if (type != AdType.Unknown) {
                assertTrue(type.name(), AdPlatformAdapter.getAdPlatformForAdType(type.getType()) != 999);
            }
        }
        // Looking up Chartboost's platform number yields the Chartboost_Bid constant.
        assertEquals(AdPlatform.Chartboost_Bid, AdPlatform.getByInteger(AdPlatform.Chartboost.getPlatform()));
    }

    @Test
    public void bannerLayoutIsHiddenUntilTheGameShowsIt() {
        adapter("b", "banner_unit", AdType.Admob_Banner);
        View overlay = lastBannerOverlay();
        // The banner layout is created hidden and only showBanner and hideBanner toggle it.
        assertEquals(View.GONE, overlay.getVisibility());
        AdUtils.showBanner("b");
        assertEquals(View.VISIBLE, overlay.getVisibility());
        AdUtils.hideBanner("b");
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void testModeSwitchesOnlyInDebuggableBuilds() throws Exception {
        // Without FLAG_DEBUGGABLE, the Smaato, Facebook and AdMob switches stay off while the
        // Chartboost switch is set regardless.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        TestAdManager.setSmaato(true);
        TestAdManager.setAdmob(true, activity);
        assertFalse(TestAdManager.getIsTestSmaato());
        assertFalse(TestAdManager.isFacebookTestModeOn());
        assertFalse(new AdRequest.Builder().build().isTestDevice(activity));
        TestAdManager.setChartboost(true);
        assertTrue("not gated", TestAdManager.isTestChartboost);

        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // The debug flag is read again only through initApplicationDebug, so it is called after
        // each flag change.
        TestAdManager.initApplicationDebug(activity);
        TestAdManager.setSmaato(true);
        TestAdManager.setAdmob(true, activity);
        assertTrue(TestAdManager.getIsTestSmaato());
        assertTrue(TestAdManager.isTestAdmob);
        assertTrue(new AdRequest.Builder().build().isTestDevice(activity));
        // Restores the flag and every static switch this test set, because statics carry over to
        // later tests in the same JVM.
        activity.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        TestAdManager.initApplicationDebug(activity);
        TestAdManager.setSmaato(false);
        TestAdManager.isTestAdmob = false;
        TestAdManager.setChartboost(false);
    }
}
