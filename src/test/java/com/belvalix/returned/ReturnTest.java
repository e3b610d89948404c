/*
 * Robolectric tests for Return's stored identifiers, country lookup and connectivity messages,
 * checked through the calls that ShadowPlatform records from platform. Each test starts a fresh
 * AppActivity, marks the game launch as finished, runs the main looper and then clears the
 * recorded calls, so only calls made by the test body are compared. Assertions compare the
 * recorded list exactly, so order and count both matter.
 */
package com.belvalix.returned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyvebex.tool.Tool;

import common.ShadowPlatform;
import common.platform;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.URI;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.CountryLookupServer;

/**
 * Listing "common" as instrumented lets ShadowPlatform replace platform's methods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"common"}, shadows = {ShadowPlatform.class})
public class ReturnTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        platform.setGameLaunchFinished();
        ShadowLooper.idleMainLooper();
        // Clearing after the looper has run keeps launch-time messages out of every assertion.
        ShadowPlatform.calls.clear();
    }

    // Polls at most 200 times, 10 ms apart (about 2 s), running the main looper each time; it
    // returns silently on timeout and leaves the failure to the assertion that follows.
    private static void awaitCalls(int count) throws InterruptedException {
        for (int i = 0; i < 200 && ShadowPlatform.calls.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void channelsAndGoogleIdAreStoredAndAChangeResetsTheSendDay() {
        Return.mChannel = "";
        Tool.putStringForKey("ReturnChannel", "");
        Return.setChannel("google");
        Return.setChannel("google");
        // Clearing the in-memory channel makes getChannel answer from storage, which shows that
        // setChannel stored it.
        Return.mChannel = "";
        assertEquals("google", Return.getChannel());
        Return.setSubChannel(Return.getSubChannel() + "x");
        Return.setGoogleId("gaid-1");
        // Same check for the Google id: the value must come back from storage.
        Return.mGoogleId = "";
        assertEquals("gaid-1", Return.getGoogleId());
        Return.mGoogleId = "";
        // With the cache empty, repeating the same id must still count as unchanged and send no
        // reset.
        Return.setGoogleId("gaid-1");
        Return.setRandomUUID("uuid-1");
        assertEquals("uuid-1", Return.getRandomUUID());
        Return.handSendRequest();
        // Running the looper lets any message posted to the main thread reach the shadow before
        // the comparison.
        ShadowLooper.idleMainLooper();
        // Three resetSendDay messages, for the new channel, the new sub-channel and the new Google
        // id; the repeated channel and Google id add none.
        assertEquals(List.of("nativeSendMessage2Cpp resetSendDay ", "nativeSendMessage2Cpp resetSendDay ",
                "nativeSendMessage2Cpp resetSendDay ", "nativeSendMessage2Cpp handSendRequest "), ShadowPlatform.calls);
    }

    @Test
    public void countryFromTheLookupServiceOrTheLocale() throws Exception {
        // A French default locale and an empty stored country make the no-service answer "FR",
        // while the server variant answers "unknown".
        Locale.setDefault(Locale.FRANCE);
        Tool.putStringForKey("returnCountry", "");
        assertEquals("no service: the locale", "FR", Return.getCountryCode());
        assertEquals("unknown", Return.getCountryCodeForServer());

        int port = URI.create(System.getProperty("return.country.host")).getPort();
        CountryLookupServer server = new CountryLookupServer(port, Map.of("127.0.0.1", "JP"));
        try {
            assertEquals("JP", Return.getCountryCodeForServer());
            assertEquals("JP", Return.getCountryCode());
            assertEquals("JP", platform.getCountryCode());
        } finally {
            server.stop();
        }
        // After the server has stopped, the earlier answer is still returned.
        assertEquals("kept", "JP", Return.getCountryCodeForServer());
    }

    @Test
    public void connectivityChangeTellsTheGame() throws Exception {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // A connected Wi-Fi network must send "NetworkOnChange 1", and a null active network "0".
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // The receiver may answer on another thread, so the test waits for the calls instead of
        // asserting at once.
        awaitCalls(1);
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        awaitCalls(2);
        assertEquals(List.of("nativeSendMessage2Cpp NetworkOnChange 1", "nativeSendMessage2Cpp NetworkOnChange 0"), ShadowPlatform.calls);
        assertTrue(Return.inited);
    }
}
