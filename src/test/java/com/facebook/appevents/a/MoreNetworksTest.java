/*
 * Checks three more networks against the game's ad entry points: one network's banner, another's
 * plain and bidding adapters, and a third's bidding adapters, which must not load before their
 * platform is initialized. Each test sets up the platform and keyed adapters, drives preload,
 * show, click and close through the helpers, and compares the per-key callback list the shadow
 * recorded. Bidding tests first query every key, then expect either a price string built by
 * expectedPrice or a price error for empty ids and negative prices, and then load and show the
 * priced ads.
 */
package com.facebook.appevents.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.appevents.a.cfg.AdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.AdScreen;

/** Smaato, Pangle with its bidding, and InMobi bidding. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.facebook.appevents.a"}, shadows = {ShadowAdJniHelper.class})
public class MoreNetworksTest extends AdsTestBase {

    /** Shows a loaded full-screen ad, clicks it and closes it. */
    private static void showClickClose(String key) {
        AdUtils.show(key);
        AdScreen.userClicks();
        AdScreen.userCloses();
    }

    // Builds the expected reply from the ad id: hashCode % 1000 keeps the sign, so prices run from
    // -9.99 to 9.99, and a hash of 98225 gives "price 2.25". The float cast makes the text match
    // the float the shadow concatenates.
    private static String expectedPrice(String slot) {
        return "price " + (float) ((slot.hashCode() % 1000) / 100.0);
    }

    @Test
    public void smaatoBannerPreloadShowClickHide() {
        platform(AdPlatform.Smaato, "1100042525");
        adapter("sb", "130626426", AdType.Smaato_Banner);
        AdUtils.preload("sb");
        AdUtils.show("sb");
        View overlay = lastBannerOverlay();
        // Showing makes the overlay visible; hideBanner later sets the same view to GONE.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        clickLastBanner();
        AdUtils.hideBanner("sb");
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(List.of("start", "loaded", "show", "clicked", "pause"), heard("sb"));
        adapter("se", "", AdType.Smaato_Banner);
        AdUtils.preload("se");
        // An empty ad id starts a load and then fails with no-fill true.
        assertEquals(List.of("start", "error true error NO_AD_AVAILABLE"), heard("se"));
    }

    @Test
    public void pangleBannerInterstitialAndVideo() {
        platform(AdPlatform.Pangle, "8025677");
        adapter("pb", "980088188", AdType.Pangle_Banner);
        adapter("pi", "980088192", AdType.Pangle_Interstitial);
        adapter("pv", "980088196", AdType.Pangle_Video);
        // Show before load answers only closed.
        AdUtils.show("pi");
        assertEquals(List.of("closed"), heard("pi"));

        AdUtils.preload("pb");
        AdUtils.show("pb");
        clickLastBanner();
        assertEquals(List.of("start", "loaded", "show", "clicked", "pause"), heard("pb"));
        AdUtils.preload("pi");
        showClickClose("pi");
        assertEquals(List.of("start", "loaded", "show", "pause", "clicked", "pause", "closed"), heard("pi"));
        AdUtils.preload("pv");
        showClickClose("pv");
        assertEquals(List.of("start", "loaded", "show", "pause", "clicked", "pause", "reward"), heard("pv"));
    }

    @Test
    public void pangleBidding() {
        platform(AdPlatform.Pangle, "8025677");
        // "qn" uses an ad id whose price comes out negative, checked below as a price error.
        adapter("qn", "pb_banner", AdType.Pangle_Bid_Banner);
        adapter("qb", "pb_banner1", AdType.Pangle_Bid_Banner);
        adapter("qi", "pb_inter", AdType.Pangle_Bid_Interstitial);
        adapter("qv", "pb_video", AdType.Pangle_Bid_Video);
        adapter("qe", "", AdType.Pangle_Bid_Video);
        // No idle is needed here, because heard() runs the main looper before each read.
        for (String key : new String[] {"qb", "qi", "qv", "qe", "qn"}) AdUtils.bidQueryPrice(key);
        assertEquals(List.of(expectedPrice("pb_banner1")), heard("qb"));
        assertEquals("a negative price is no price", List.of("priceError price is 0"), heard("qn"));
        assertEquals(List.of(expectedPrice("pb_inter")), heard("qi"));
        assertEquals(List.of(expectedPrice("pb_video")), heard("qv"));
        // An empty ad id fails the bid load with no-fill code 20001.
        assertEquals(List.of("priceError Pangle video load fail : No fill CODE : 20001"), heard("qe"));

        AdUtils.preload("qb");
        AdUtils.show("qb");
        clickLastBanner();
        assertEquals(List.of("start", "loaded", "show", "clicked", "pause"), heard("qb"));
        AdUtils.preload("qi");
        showClickClose("qi");
        assertEquals(List.of("start", "loaded", "show", "pause", "clicked", "pause", "closed"), heard("qi"));
        AdUtils.preload("qv");
        showClickClose("qv");
        assertEquals(List.of("start", "loaded", "show", "pause", "clicked", "pause", "reward"), heard("qv"));
    }

    @Test
    public void inmobiBidding() {
        // This adapter is created before the platform is initialized, so its price query fails.
        adapter("1002", "inmobi", AdType.Inmobi_Bid_Interstitial);
        AdUtils.bidQueryPrice("1002");
        ShadowLooper.idleMainLooper();
        assertEquals("nothing loads before the start", List.of("priceError Inmobi sdk isn't inited"), heard("1002"));
        platform(AdPlatform.Inmobi_Bid, "4028cb8b2c3a0b45012c406824e800");
        adapter("1001", "inmobi", AdType.Inmobi_Bid_Banner);
        adapter("1003", "inmobi", AdType.Inmobi_Bid_Video);
        adapter("0", "inmobi", AdType.Inmobi_Bid_Interstitial);
        for (String key : new String[] {"1001", "1002", "1003", "0"}) AdUtils.bidQueryPrice(key);
        ShadowLooper.idleMainLooper();
        for (String key : new String[] {"1001", "1002", "1003"}) {
            // Here the price comes from the key: Long.hashCode of a value below 2^32 is the value
            // itself, so "1001" gives 1001 % 1000 = 1, price 0.01, and "1003" gives 0.03.
            assertEquals(List.of("price " + (float) ((Long.hashCode(Long.parseLong(key)) % 1000) / 100.0)), heard(key));
        }
        // Key "0" gets no price; its bid load reports no fill instead.
        assertEquals(List.of("priceError Inmobi interstitial load fail : No fill CODE : NO_FILL"), heard("0"));
        AdUtils.preload("0");
        AdUtils.show("0");
        // Its preload still reports loaded, but show answers only closed, with no show or pause.
        assertEquals(List.of("start", "loaded", "closed"), heard("0"));

        AdUtils.preload("1001");
        AdUtils.show("1001");
        clickLastBanner();
        // Closing after the banner click adds closed to the banner's list after its pause, and the
        // win notice sent afterwards adds nothing.
        AdScreen.userCloses();
        AdUtils.notifyWin("1001", 1f);
        assertEquals(List.of("start", "loaded", "show", "clicked", "pause", "closed"), heard("1001"));
        AdUtils.preload("1002");
        showClickClose("1002");
        AdUtils.notifyLoss("1002", 2f);
        assertEquals(List.of("start", "loaded", "show", "pause", "clicked", "pause", "closed"), heard("1002"));
        AdUtils.preload("1003");
        showClickClose("1003");
        assertEquals(List.of("start", "loaded", "show", "pause", "clicked", "pause", "reward"), heard("1003"));

        // A query still in flight at destructCallback is dropped.
        AdUtils.bidQueryPrice("1002");
        AdUtils.destructCallback("1002");
        assertTrue("late answer dropped", heard("1002").isEmpty());
    }
}
