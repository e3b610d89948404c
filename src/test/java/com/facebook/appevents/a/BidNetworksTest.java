/*
 * Drives two bidding networks through the game's ad entry points: each test sets up the platform
 * and keyed adapters, asks for a price with bidQueryPrice, reports a win or a loss, then preloads
 * and shows, and reads back the callbacks the game got for each key. Prices are checked as text,
 * either by range or against a value derived from a string hash. The bid objects' win and loss
 * notices are checked afterwards. A separate test pins that a repeated query while one is pending
 * yields one answer, and that destructCallback drops an answer still on its way.
 */
package com.facebook.appevents.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.chartboost.heliumsdk.HeliumSdk;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.appevents.a.cfg.AdType;
import com.facebook.biddingkit.gen.BidWithNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.AdScreen;

/** Audience Network bidding and Chartboost Mediation bidding. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.facebook.appevents.a"}, shadows = {ShadowAdJniHelper.class})
public class BidNetworksTest extends AdsTestBase {

    // Takes the single callback for the key and strips its "price " prefix; it fails if more than
    // one reply or anything other than a price arrived, so it also checks that each query gets
    // exactly one answer.
    private static String price(String key) {
        List<String> got = heard(key);
        assertEquals(1, got.size());
        assertTrue(got.get(0), got.get(0).startsWith("price "));
        return got.get(0).substring("price ".length());
    }

    @Test
    public void facebookBidInterstitialVideoAndBanner() throws Exception {
        platform(AdPlatform.Facebook, "fb-app");
        adapter("fi", "fb_inter", AdType.Facebook_Bid_Interstitial);
        adapter("fv", "fb_video", AdType.Facebook_Bid_Video);
        adapter("fb", "fb_banner", AdType.Facebook_Bid_Banner);
        adapter("fe", "", AdType.Facebook_Bid_Interstitial);

        AdUtils.preload("fi");
        // Preloading before any price query fails at once with no-fill false, and no start
        // callback comes before the error.
        assertEquals("no bid yet", List.of("error false \u6ca1\u6709\u8bf7\u6c42\u597d\u7684\u4ef7\u683c\u6570\u636e"), heard("fi"));
        AdUtils.bidQueryPrice("fi");
        // The price text is in dollars; times 100 it must land in [50, 1000) cents, so 0.5 passes
        // and 10.0 does not.
        float cents = Float.parseFloat(price("fi")) * 100;
        assertTrue(cents >= 50 && cents < 1000);
        AdUtils.notifyWin("fi", 1f);
        AdUtils.preload("fi");
        AdUtils.show("fi");
        AdScreen.userClicks();
        AdScreen.userCloses();
        List<String> got = heard("fi");
        assertTrue(got.get(0).startsWith("cpm "));
        // The first entry is the encrypted CPM, whose value is not fixed, so only its prefix is
        // checked; the rest must come in this order, and the click while shown adds a second
        // pause.
        assertEquals(List.of("start", "loaded", "show", "pause", "clicked", "pause", "closed"), got.subList(1, got.size()));
        AdUtils.preload("fi");
        // Once the winning bid has been shown, a fresh preload starts but fails with no-fill true,
        // so each bid fills one load.
        assertEquals("a bid loads once", List.of("start", "error true interstitial(1001)No Fill"), heard("fi"));

        AdUtils.bidQueryPrice("fv");
        price("fv");
        AdUtils.notifyLoss("fv", 9f);
        AdUtils.preload("fv");
        AdUtils.show("fv");
        AdScreen.userCloses();
        // A rewarded video closed by the user reports reward rather than closed, with one pause
        // since nothing was clicked; the loss notice sent earlier does not stop it loading.
        assertEquals(List.of("start", "loaded", "show", "pause", "reward"), heard("fv"));

        AdUtils.bidQueryPrice("fb");
        price("fb");
        AdUtils.preload("fb");
        AdUtils.show("fb");
        clickLastBanner();
        assertEquals(List.of("start", "loaded", "show", "clicked", "pause"), heard("fb"));

        AdUtils.bidQueryPrice("fe");
        // An empty ad id gets a price error instead of a price, and its message ends right after
        // "for ".
        assertEquals(List.of("priceError No bid for "), heard("fe"));
        // Polls up to 100 times, 10 ms apart, about one second in all, until two notices exist, so
        // the check does not depend on when they are recorded.
        for (int i = 0; i < 100 && BidWithNotification.NOTICES.size() < 2; i++) Thread.sleep(10);
        assertTrue(BidWithNotification.NOTICES.containsAll(List.of("win fb_inter", "loss fb_video")));
    }

    @Test
    public void oneQueryAtATimeAndNoAnswersAfterDestruct() {
        platform(AdPlatform.Facebook, "fb-app");
        adapter("fq", "fb_inter", AdType.Facebook_Bid_Interstitial);
        // The second query is made while the first is pending; price() then asserts that only one
        // answer arrived.
        AdUtils.bidQueryPrice("fq");
        AdUtils.bidQueryPrice("fq");
        price("fq");
        AdUtils.bidQueryPrice("fq");
        // Destructing right after a query drops its answer, yet a later query on the same key
        // still gets a price.
        AdUtils.destructCallback("fq");
        assertTrue(heard("fq").isEmpty());
        AdUtils.bidQueryPrice("fq");
        price("fq");

        platform(AdPlatform.Chartboost_Bid, "cb-app#cb-signature");
        adapter("cq", "cb_video", AdType.Chartboost_Bid_Video);
        AdUtils.bidQueryPrice("cq");
        AdUtils.bidQueryPrice("cq");
        AdUtils.destructCallback("cq");
        assertTrue(heard("cq").isEmpty());
    }

    @Test
    public void chartboostBidInterstitialVideoAndBanner() {
        platform(AdPlatform.Chartboost_Bid, "cb-app#cb-signature");
        assertTrue(HeliumSdk.isStarted());
        adapter("ci", "cb_inter", AdType.Chartboost_Bid_Interstitial);
        adapter("cv", "cb_video", AdType.Chartboost_Bid_Video);
        adapter("cb", "cb_banner", AdType.Chartboost_Bid_Banner);

        // Showing before any load reports only closed.
        AdUtils.show("cv");
        assertEquals(List.of("closed"), heard("cv"));
        for (String key : new String[] {"ci", "cv", "cb"}) {
            AdUtils.bidQueryPrice(key);
        }
        ShadowLooper.idleMainLooper();
        // This expected price is hashed from the key, not the ad id: "ci".hashCode() is 3174, 3174
        // % 1000 is 174, which gives 1.74, cast to float so the text matches the recorded float.
        assertEquals(String.valueOf((float) (("ci".hashCode() % 1000) / 100.0)), price("ci"));
        // The video's expected price comes from its ad id instead.
        assertEquals(String.valueOf((float) (("cb_video".hashCode() % 1000) / 100.0)), price("cv"));
        price("cb");

        AdUtils.preload("ci");
        AdUtils.show("ci");
        AdScreen.userClicks();
        AdScreen.userCloses();
        assertEquals(List.of("start", "loaded", "show", "pause", "clicked", "pause", "closed"), heard("ci"));
        AdUtils.preload("cv");
        AdUtils.show("cv");
        AdScreen.userCloses();
        assertEquals(List.of("start", "loaded", "show", "pause", "reward"), heard("cv"));
        AdUtils.show("ci");
        AdUtils.show("cv");
        assertEquals("a used ad fails to show", List.of("closed"), heard("ci"));
        assertEquals(List.of("closed"), heard("cv"));
        AdUtils.preload("cb");
        AdUtils.show("cb");
        clickLastBanner();
        assertEquals(List.of("start", "loaded", "show", "clicked", "pause"), heard("cb"));

        String noPrice = "cb0";
        // Tries "cb0", "cb1" and so on until an id's hash remainder is negative, since Java's %
        // keeps the sign of the dividend; "cb0" hashes to 98225, remainder 225, a positive price,
        // so the loop goes on.
        for (int i = 0; noPrice.hashCode() % 1000 >= 0; i++) noPrice = "cb" + i;
        adapter("cn", noPrice, AdType.Chartboost_Bid_Banner);
        AdUtils.bidQueryPrice("cn");
        assertEquals(List.of("priceError chartboost banner price is 0"), heard("cn"));
    }
}
