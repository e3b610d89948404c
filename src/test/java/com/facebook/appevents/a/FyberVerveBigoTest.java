/*
 * Runs three more networks through the game's ad entry points: each test initializes the platform
 * with an app id, creates keyed adapters, preloads, shows, clicks and closes, and compares what
 * the game heard for each key. loaded() idles the main looper after a preload, so load callbacks
 * posted there have run before show is called. The bidding test first queries prices for every
 * key, reads them as hash-derived values or errors, and checks the win and loss notices recorded
 * on the bid objects before loading and showing.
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

import sg.bigo.ads.api.AdBid;
import standin.AdScreen;

/** Fyber, Verve and Bigo bidding. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.facebook.appevents.a"}, shadows = {ShadowAdJniHelper.class})
public class FyberVerveBigoTest extends AdsTestBase {

    // Preloads, then runs the main looper's pending work, so a show that follows finds the ad
    // loaded.
    private static void loaded(String key) {
        AdUtils.preload(key);
        ShadowLooper.idleMainLooper();
    }

    private static void showClickClose(String key) {
        AdUtils.show(key);
        AdScreen.userClicks();
        AdScreen.userCloses();
    }

    @Test
    public void fyberBannerInterstitialAndVideo() {
        adapter("150001", "fyber", AdType.Fyber_Interstitial);
        AdUtils.preload("150001");
        // An adapter made before the platform is initialized fails its preload at once, without a
        // start callback.
        assertEquals("before the start", List.of("error false sdk not initialized"), heard("150001"));
        platform(AdPlatform.Fyber, "109626");
        adapter("150002", "fyber", AdType.Fyber_Video);
        adapter("150003", "fyber", AdType.Fyber_Banner);

        loaded("150003");
        AdUtils.show("150003");
        // The overlay is taken before the click, so hideBanner is checked against that same view.
        View overlay = lastBannerOverlay();
        clickLastBanner();
        AdUtils.hideBanner("150003");
        assertEquals(View.GONE, overlay.getVisibility());
        List<String> banner = heard("150003");
        // Only the first two callbacks have a fixed order; the click and its pause only need to be
        // present.
        assertEquals(List.of("start", "loaded"), banner.subList(0, 2));
        assertTrue(banner.containsAll(List.of("clicked", "pause")));

        AdUtils.show("150001");
        // Show before load answers only closed.
        assertEquals(List.of("closed"), heard("150001"));
        loaded("150001");
        showClickClose("150001");
        assertEquals(List.of("start", "loaded", "show", "pause", "clicked", "pause", "closed"), heard("150001"));
        loaded("150002");
        showClickClose("150002");
        assertEquals(List.of("start", "loaded", "show", "pause", "clicked", "pause", "reward"), heard("150002"));
        // An empty key still works as a key: its recorded calls have an empty second field, which
        // ShadowAdJniHelper.of matches against "".
        adapter("", "fyber", AdType.Fyber_Video);
        loaded("");
        assertEquals(List.of("start", "error false Fyber interstitial load fail error message : NO_FILL"), heard(""));
    }

    @Test
    public void verveBannerInterstitialAndVideo() {
        platform(AdPlatform.Verve, "dde3c298b47648459f8ada4a982fa92d");
        adapter("zone_b", "verve", AdType.Verve_Banner);
        adapter("zone_i", "verve", AdType.Verve_Interstitial);
        adapter("zone_v", "verve", AdType.Verve_Video);
        loaded("zone_b");
        AdUtils.show("zone_b");
        // Runs the work that show posted to the main looper before the banner is looked up and
        // clicked.
        ShadowLooper.idleMainLooper();
        clickLastBanner();
        AdUtils.hideBanner("zone_b");
        assertEquals(View.GONE, lastBannerOverlay().getVisibility());
        assertEquals(List.of("start", "loaded", "show", "clicked", "pause"), heard("zone_b"));
        loaded("zone_i");
        showClickClose("zone_i");
        List<String> inter = heard("zone_i");
        // Past start and loaded the order is not pinned, only that show, clicked and closed all
        // arrived.
        assertEquals(List.of("start", "loaded"), inter.subList(0, 2));
        assertTrue(inter.containsAll(List.of("show", "clicked", "closed")));
        AdUtils.show("zone_i");
        // A shown interstitial cannot be shown again and answers closed.
        assertEquals("a used ad is not ready", List.of("closed"), heard("zone_i"));
        loaded("zone_v");
        showClickClose("zone_v");
        List<String> video = heard("zone_v");
        assertEquals(List.of("start", "loaded"), video.subList(0, 2));
        assertTrue(video.containsAll(List.of("show", "clicked", "reward")));
    }

    @Test
    public void bigoBidding() throws Exception {
        platform(AdPlatform.Bigo_Bid, "10182906");
        adapter("bb", "bigo_banner", AdType.Bigo_Bid_Banner);
        adapter("bi", "bigo_inter1", AdType.Bigo_Bid_Interstitial);
        adapter("bv", "bigo_video1", AdType.Bigo_Bid_Video);
        adapter("be", "", AdType.Bigo_Bid_Video);
        adapter("bn", "bigo_video", AdType.Bigo_Bid_Video);
        // Queries all five keys before reading any, then idles once, so every answer posted to the
        // main looper has arrived.
        for (String key : new String[] {"bb", "bi", "bv", "be", "bn"}) AdUtils.bidQueryPrice(key);
        ShadowLooper.idleMainLooper();
        for (String[] slot : new String[][] {{"bb", "bigo_banner"}, {"bi", "bigo_inter1"}, {"bv", "bigo_video1"}}) {
            // The expected price is the ad id's hashCode % 1000 divided by 100, cast to float to
            // match the recorded text; a hash of 98225 gives 2.25.
            assertEquals(List.of("price " + (float) ((slot[1].hashCode() % 1000) / 100.0)), heard(slot[0]));
        }
        // A negative remainder would give a negative price, which comes back as a price error
        // instead.
        assertEquals("a negative price is no price", List.of("priceError price is 0"), heard("bn"));
        // An empty ad id fails its bid load with no-fill code 1001.
        assertEquals(List.of("priceError Bigo video load fail : No fill CODE : 1001"), heard("be"));

        AdUtils.notifyWin("bi", 2.5f);
        AdUtils.notifyLoss("bv", 3f);
        // The notices are present right after the notify calls: a win carries the ad id and price,
        // a loss the ad id, price and a trailing 1.
        assertTrue(AdBid.NOTICES.containsAll(List.of("win bigo_inter1 2.5", "loss bigo_video1 3.0 1")));
        AdUtils.preload("bb");
        AdUtils.show("bb");
        clickLastBanner();
        assertEquals(List.of("start", "loaded", "show", "clicked", "pause"), heard("bb"));
        AdUtils.preload("bi");
        showClickClose("bi");
        assertEquals(List.of("start", "loaded", "show", "pause", "clicked", "pause", "closed"), heard("bi"));
        AdUtils.preload("bv");
        showClickClose("bv");
        assertEquals(List.of("start", "loaded", "show", "pause", "clicked", "pause", "reward"), heard("bv"));

        // An answer still pending at destructCallback never reaches the game.
        AdUtils.bidQueryPrice("bi");
        AdUtils.destructCallback("bi");
        assertTrue("late answer dropped", heard("bi").isEmpty());
    }
}
