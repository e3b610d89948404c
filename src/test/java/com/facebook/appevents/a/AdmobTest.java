package com.facebook.appevents.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.chartboost.heliumsdk.impl.AppData;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.facebook.appevents.a.adapter.admob.AdAdapterAppOpenAdmob;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterBannerAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterInterstitialAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterVideoAdmobBid;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.appevents.a.cfg.AdShowType;
import com.facebook.appevents.a.cfg.AdType;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AdScreen;
import standin.GoogleBidServer;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.facebook.appevents.a"}, shadows = {ShadowAdJniHelper.class})
public class AdmobTest extends AdsTestBase {
    private GoogleBidServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
        AdAdapterInterstitialAdmobBid.bidQuery.clear();
        AdAdapterVideoAdmobBid.bidQuery.clear();
        AdAdapterBannerAdmobBid.bidQuery.clear();
    }

    // Polls at most 300 times, 10 ms apart (about 3 s), running the main looper each time; it
    // returns silently on timeout.
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private static boolean gameHeard(String prefix) {
        return ShadowAdJniHelper.calls.stream().anyMatch(c -> c.startsWith(prefix));
    }

    @Test
    public void interstitialVideoAndPaidEvent() {
        platform(AdPlatform.Admob, "ca-app-pub-1~2");
        adapter("ai", "ca-app-pub-1/3", AdType.Admob_Interstitial);
        adapter("av", "ca-app-pub-1/4", AdType.Admob_Video);
        // The unit "no fill" is answered with a load error.
        adapter("ae", "no fill", AdType.Admob_Interstitial);
        // Analytics events are appended, so this index is where the first paid event of this test
        // will sit.
        int paid = AppData.analytics.eventNames.size();

        AdUtils.preload("ai");
        // Running the looper delivers the load result before show is called.
        ShadowLooper.idleMainLooper();
        AdUtils.show("ai");
        AdScreen.userClicks();
        AdScreen.userCloses();
        AdUtils.preload("ai");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("start", "loaded", "show", "pause", "clicked", "pause", "closed", "start", "loaded"), heard("ai"));
        assertEquals("paid_ad_impression", AppData.analytics.eventNames.get(paid));
        assertEquals("ca-app-pub-1/3", AppData.analytics.eventParams.get(paid).getString("adUnitId"));

        AdUtils.preload("av");
        ShadowLooper.idleMainLooper();
        AdUtils.show("av");
        AdScreen.userCloses();
        // Shown again after the reward with nothing loaded, so only "closed" follows.
        AdUtils.show("av");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("start", "loaded", "show", "pause", "reward", "closed"), heard("av"));
        // The value of the interstitial's paid event is compared with the last paid event logged,
        // which is the video's.
        long interstitialValue = AppData.analytics.eventParams.get(paid).getLong("valueMicros");
        assertTrue("each unit's ads have their own value", interstitialValue > 0
                && interstitialValue != AppData.analytics.eventParams.get(AppData.analytics.eventNames.lastIndexOf("paid_ad_impression")).getLong("valueMicros"));

        AdUtils.preload("ae");
        assertEquals(List.of("start", "error true \u30103\u3011No fill."), heard("ae"));
    }

    @Test
    public void bannerShowsHidesAndClicks() {
        adapter("ab", "ca-app-pub-1/5", AdType.Admob_Banner);
        View overlay = lastBannerOverlay();
        AdUtils.preload("ab");
        ShadowLooper.idleMainLooper();
        AdUtils.show("ab");
        // Showing makes the banner overlay visible, and hideBanner makes it gone again.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        clickLastBanner();
        AdScreen.userCloses();
        AdUtils.hideBanner("ab");
        assertEquals(View.GONE, overlay.getVisibility());
        // Unlike the interstitial, the banner reports the click without a pause before it.
        assertEquals(List.of("start", "loaded", "show", "clicked", "pause", "closed"), heard("ab"));
    }

    @Test
    public void appOpenAdStaysFreshForFourHours() {
        adapter("ao", "ca-app-pub-1/6", AdType.Admob_AppOpenAds);
        AdUtils.preload("ao");
        ShadowLooper.idleMainLooper();
        AdUtils.preload("ao");
        ShadowLooper.idleMainLooper();
        // The second preload of a fresh ad reports "loaded" without a new "start".
        assertEquals("the fresh ad is kept", List.of("start", "loaded", "loaded"), heard("ao"));
        AdUtils.show("ao");
        AdScreen.userCloses();
        assertEquals(List.of("show", "pause", "closed"), heard("ao"));

        AdUtils.preload("ao");
        ShadowLooper.idleMainLooper();
        assertEquals("paid after the close", "ca-app-pub-1/6", AppData.analytics.eventParams.get(AppData.analytics.eventNames.size() - 1).getString("adUnitId"));
        // Called only to drain the events so far.
        heard("ao");
        // Takes the adapter from AdUtils' private static adapters map by its id.
        AdAdapterAppOpenAdmob adapter = (AdAdapterAppOpenAdmob) ReflectionHelpers.<java.util.Map<String, Object>>getStaticField(AdUtils.class, "adapters").get("ao");
        // Backdating the load by 4 hours plus 1 ms (14,400,001 ms) makes the ad stale, so the next
        // preload loads afresh.
        ReflectionHelpers.setField(adapter, "loadTime", org.robolectric.shadows.ShadowSystem.currentTimeMillis() - 4 * 3600 * 1000L - 1);
        assertFalse(adapter.isAdAvailable());
        AdUtils.preload("ao");
        ShadowLooper.idleMainLooper();
        assertEquals("a stale ad is loaded again", List.of("start", "loaded"), heard("ao"));

        adapter("ax", "", AdType.Admob_AppOpenAds);
        AdUtils.preload("ax");
        ShadowLooper.idleMainLooper();
        // An empty unit fails without a response, so the error message reads "null".
        assertEquals("no response came with the error", List.of("start", "error true null"), heard("ax"));
    }

    @Test
    public void googleBiddingThroughTheBidServer() throws Exception {
        server = new GoogleBidServer();
        platform(AdPlatform.Admob, "ca-app-pub-1~2");
        // The third argument is the bid server URL that startRequestRedSever posts to.
        AdUtils.initAdPlatform(AdPlatform.Admob.getPlatform(), "ca-app-pub-1~2", server.url());
        adapter("gi", "ca-app-pub-1/7", AdType.Admob_Bid_Interstitial);
        adapter("gv", "ca-app-pub-1/8", AdType.Admob_Bid_Video);
        adapter("gb", "ca-app-pub-1/9", AdType.Admob_Bid_Banner);

        AdUtils.bidQueryPrice("gi");
        // With no bids fetched yet, a price query reports an error.
        assertEquals(List.of("priceError No Ready bid"), heard("gi"));

        // Together these timing and video calls must produce the six points the server is expected
        // to receive.
        for (int timing = 1; timing <= 4; timing++) {
            AdAdapterAdmob.generateRequestTiming(AdShowType.INTERSTITIAL.getType(), timing);
        }
        AdAdapterAdmob.checkVideoBidIsExist(2);
        AdAdapterAdmob.checkVideoBidIsExist(5);
        AdAdapterAdmob.generateRequestTiming(AdShowType.BANNER.getType(), 1);
        AdAdapterAdmob.generateRequestTiming(AdShowType.BANNER.getType(), -1);
        AdAdapterAdmob.startRequestRedSever("{\"app\":\"game\"}");
        await(() -> gameHeard("bidResponse"));
        // The stored index has already been advanced past the request just sent, so that request
        // used the stored value minus one.
        int sent = AppUtils.getInt("RedGoogleBidRequestIdx", -1) - 1;
        assertTrue(ShadowAdJniHelper.calls.stream().anyMatch(c -> c.startsWith("bidRequest " + sent + " ") && c.endsWith(" 0 3 0")));
        assertTrue(ShadowAdJniHelper.calls.contains("bidResponse 200 6"));
        JSONObject request = server.requests().get(0);
        assertEquals("game", request.getString("app"));
        assertEquals(6, request.getJSONArray("points").length());
        assertEquals(sent, request.getInt("request_index"));
        // Only the three best bids are kept, ordered highest first: 0.53, then 0.42.
        assertEquals("three best, best first", 3, AdAdapterInterstitialAdmobBid.bidQuery.size());
        assertEquals(0.53f, AdAdapterInterstitialAdmobBid.bidQuery.get(0).price, 0.0001f);
        assertEquals(0.42f, AdAdapterInterstitialAdmobBid.bidQuery.get(1).price, 0.0001f);
        ShadowAdJniHelper.calls.clear();

        AdUtils.bidQueryPrice("gi");
        AdUtils.preload("gi");
        ShadowLooper.idleMainLooper();
        AdUtils.notifyWin("gi", 0.42f);
        AdUtils.show("gi");
        AdScreen.userCloses();
        // The best bid, 0.53, is the quoted price; the win at 0.42 is sent as a notice with
        // min=0.42.
        assertEquals(List.of("price 0.53", "start", "loaded", "show", "pause", "closed"), heard("gi"));

        AdUtils.bidQueryPrice("gv");
        AdUtils.preload("gv");
        ShadowLooper.idleMainLooper();
        // A loss notice carries the winning price, 0.9, as its winner value.
        AdUtils.notifyLoss("gv", 0.9f);
        AdUtils.show("gv");
        AdScreen.userCloses();
        assertEquals(List.of("price 0.3", "start", "loaded", "show", "pause", "reward"), heard("gv"));

        AdUtils.bidQueryPrice("gb");
        AdUtils.preload("gb");
        ShadowLooper.idleMainLooper();
        AdUtils.show("gb");
        assertEquals(List.of("price 0.2", "start", "loaded", "show"), heard("gb"));

        // Notices are sent off the main thread, so the test waits for both.
        await(() -> server.notices().size() == 2);
        assertTrue(server.notices().stream().anyMatch(n -> n.endsWith("event=win&min=0.42")));
        assertTrue(server.notices().stream().anyMatch(n -> n.endsWith("event=loss&reason=102&winner=0.9")));
    }

    @Test
    public void pointsAreDroppedWithoutAUrlAndAMalformedAnswerCountsMinusOne() throws Exception {
        // With an empty URL the collected points are dropped and nothing is sent.
        AdUtils.initAdPlatform(AdPlatform.Admob.getPlatform(), "app", "");
        adapter("gi", "ca-app-pub-1/7", AdType.Admob_Bid_Interstitial);
        AdAdapterAdmob.generateRequestTiming(AdShowType.INTERSTITIAL.getType(), 1);
        AdAdapterAdmob.startRequestRedSever("{}");
        assertTrue(heard("200").isEmpty() && ShadowAdJniHelper.calls.isEmpty());

        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", exchange -> {
            // A result missing the expected fields counts as malformed, so the game hears -1 and
            // no bid is queued.
            byte[] body = "{\"results\":[{\"ad_type\":2}]}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        broken.start();
        try {
            AdUtils.initAdPlatform(AdPlatform.Admob.getPlatform(), "app", "http://127.0.0.1:" + broken.getAddress().getPort() + "/");
            AdAdapterAdmob.startRequestRedSever("{}");
            // A URL is now set, but no points are pending, so nothing is sent.
            assertTrue("the points of the url-less call were dropped", ShadowAdJniHelper.calls.isEmpty());
            AdAdapterAdmob.generateRequestTiming(AdShowType.INTERSTITIAL.getType(), 1);
            AdAdapterAdmob.startRequestRedSever("{}");
            await(() -> gameHeard("bidResponse"));
            assertTrue(ShadowAdJniHelper.calls.contains("bidResponse 200 -1"));
            assertTrue(AdAdapterInterstitialAdmobBid.bidQuery.isEmpty());
        } finally {
            broken.stop(0);
        }
    }
}
