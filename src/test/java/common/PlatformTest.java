/*
 * Tests the game's static platform API under Robolectric: each test builds the activity, and the
 * ShadowPlatform shadow records native calls into the game as text that tests compare against
 * expected lines. The recorded calls and the logged app events are static lists, so start() clears
 * both. Much of the behaviour runs later on the main looper, so tests idle it, or poll with short
 * sleeps, before checking calls, dialogs or started activities. Tests set static state directly,
 * such as the default locale, AppData fields, the force-update flag and the remote config
 * instance, to choose a branch.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import com.chartboost.heliumsdk.impl.AppData;
import com.chartboost.heliumsdk.impl.RemoteConfigHolder;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

/**
 * The common package is instrumented so the ShadowPlatform shadow applies to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"common"}, shadows = {ShadowPlatform.class})
public class PlatformTest {
    private AppActivity activity;

    // A fresh activity for each test; the recorded calls and events are cleared after setup, so
    // calls made while starting are not counted.
    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowPlatform.calls.clear();
        AppEventsLogger.LOGGED.clear();
    }

    // Runs pending main-looper work, takes the newest dialog and resets the record, so the next
    // call returns null unless another dialog was shown; the force-update test relies on that to
    // see that none appeared.
    private static AlertDialog shownDialog() {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ShadowDialog.reset();
        return dialog;
    }

    @Test
    public void storageIsReadBackAfterARestart() {
        platform.setBoolForKey("music", true);
        platform.setLongForKey("coins", 4294967297L);
        platform.setLongForKey("gems", 12);
        platform.setIntForKey("level", 7);
        platform.setStringForKey("name", "ann");
        // The activity is finished and rebuilt before reading back, so the values must come from
        // persistent storage.
        activity.finish();
        Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(platform.getBoolForKey("music"));
        // Missing keys give false, or the default passed in.
        assertFalse(platform.getBoolForKey("missing"));
        assertEquals(4294967297L, platform.getLongForKey("coins"));
        // 4294967297 is 2^32 + 1; the two-argument getter keeps only the low 32 bits, which are 1,
        // while 12 reads back unchanged either way.
        assertEquals("low 32 bits", 1, platform.getLongForKey("coins", 0));
        assertEquals(12, platform.getLongForKey("gems", 0));
        assertEquals(7, platform.getIntForKey("level"));
        assertEquals(3, platform.getIntForKey("missing", 3));
        assertEquals("ann", platform.getStringForKey("name"));
    }

    @Test
    public void deviceIdFromTheSharedFileOrThePermissionRequest() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File shared = new File(Environment.getExternalStorageDirectory(), "game_share_info_id.txt");
        // With the storage permission denied, the first call returns an empty id and requests that
        // permission.
        shadowOf(activity).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String id = platform.getLocalSharedDeviceId();
        assertEquals("", id);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Once this flag is 1, the call returns a 50-character local id and writes no shared file.
        platform.setIntForKey(platform.SP_KEY_UserPermission_WriteExternalStorage, 1);
        assertEquals("refused: a local id", 50, platform.getLocalSharedDeviceId().length());
        assertFalse(shared.exists());
        shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // With the permission granted, the id is written to the shared file, read back from it on
        // the next call, and also saved under a preference key.
        id = platform.getLocalSharedDeviceId();
        assertEquals(50, id.length());
        assertEquals(id, new String(Files.readAllBytes(shared.toPath())));
        assertEquals("read back from the file", id, platform.getLocalSharedDeviceId());
        assertEquals(id, platform.getStringForKey("diu_did_21038"));
        // The random id is stable across calls.
        assertEquals(platform.getRandomUUID(), platform.getRandomUUID());
    }

    @Test
    public void requestDeviceIdAnswersTheGameWithTheAdvertisingIdOrTheRandomId() throws Exception {
        // With no advertising id stored, requestDeviceId answers the game with the random id after
        // the call returns, so the loop polls up to 100 times, 20 ms apart, idling the looper each
        // time.
        AppData.googleId = "";
        platform.setStringForKey("return_googleId", "");
        String random = platform.getRandomUUID();
        platform.requestDeviceId();
        for (int i = 0; i < 100 && ShadowPlatform.calls.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("nativeBulldogRequestInterstitialAdMapCallback " + random), ShadowPlatform.calls);

        ShadowPlatform.calls.clear();
        AppData.googleId = "";
        // A stored advertising id is sent at once: no idle or wait comes before the assertion.
        platform.setStringForKey("return_googleId", "gaid-9");
        platform.requestDeviceId();
        assertEquals(List.of("nativeBulldogRequestInterstitialAdMapCallback gaid-9"), ShadowPlatform.calls);
    }

    @Test
    public void deviceFacts() {
        // The default locale is process-wide; later tests set their own.
        Locale.setDefault(Locale.KOREA);
        assertEquals("KR", platform.getDeviceCountryCode());
        assertEquals("ko", platform.getDeviceLanguage());
        // The time zone hour is an hour of the day, 0 to 23.
        assertTrue(platform.getLocalTimeZoneHour() >= 0 && platform.getLocalTimeZoneHour() < 24);
        assertTrue(platform.getDeviceResolution().matches("\\d+x\\d+"));
        assertEquals(Build.VERSION.SDK_INT, platform.getAndroidAPIVersion());
        assertEquals(Build.VERSION.RELEASE, platform.getAndroidVersion());
        assertEquals(Build.MODEL, platform.getDeviceName());
        assertTrue(platform.getTotalMemory() > 0);
        assertEquals("org.cocos2dx.cpp", platform.getPackageName());
        assertEquals(1, platform.getAppVersion());
        assertEquals("S", platform.getScreenOrientation());
        assertTrue(platform.isInstalledApp(activity.getPackageName()));
        assertFalse(platform.isInstalledApp("com.example.missing"));

        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        assertTrue(platform.isNetworkAvailable());
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            // Marking both wifi and mobile as disconnected makes isNetworkAvailable false.
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        assertFalse(platform.isNetworkAvailable());

        // A stored country of "unknown" falls back to the locale's country; any other stored value
        // is returned as is.
        platform.setStringForKey("returnCountry", "unknown");
        assertEquals("KR", platform.getCountryCode());
        platform.setStringForKey("returnCountry", "BR");
        assertEquals("BR", platform.getCountryCode());
        // The AppData channels are emptied, so the stored channel values are the ones returned;
        // getSubChannel gives the same as the user sub channel.
        AppData.channel = "";
        AppData.subChannel = "";
        platform.setStringForKey("ReturnChannel", "google");
        platform.setStringForKey("ReturnSubChannel", "ads");
        assertEquals("google", platform.getUserChannel());
        assertEquals("ads", platform.getUserSubChannel());
        assertEquals("ads", platform.getSubChannel());
    }

    @Test
    public void storePagesAndMail() {
        platform.showSelfMarket();
        assertEquals("http://play.google.com/store/apps/details?id=org.cocos2dx.cpp", shadowOf(activity).getNextStartedActivity().getDataString());
        platform.showMarket("https://example.org/page");
        assertEquals("https://example.org/page", shadowOf(activity).getNextStartedActivity().getDataString());
        // The store page for another package gets a URL-encoded referrer query parameter.
        platform.showMarketForBulldog("com.example.other");
        assertEquals("http://play.google.com/store/apps/details?id=com.example.other&referrer=pid%3Dpush",
                shadowOf(activity).getNextStartedActivity().getDataString());

        platform.sendMail("help@example.org", "Hi", "Body");
        // The mail intent is started only after main-looper work runs, wrapped in another intent
        // under EXTRA_INTENT, from which it is unpacked here.
        ShadowLooper.idleMainLooper();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@example.org", mail.getDataString());
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aesIsStableBase64() {
        // The same input gives the same text, so the encryption is deterministic; the 8-character
        // input decodes to one 16-byte block.
        String sealed = platform.getStringForAES("player-1");
        assertEquals(sealed, platform.getStringForAES("player-1"));
        assertEquals(16, android.util.Base64.decode(sealed, 0).length);
        assertNotEquals(sealed, platform.getStringForAES("player-2"));
        // null in gives null out.
        assertNull(platform.getStringForAES(null));
    }

    @Test
    public void forcedUpdateOncePerProcessAndItsDialogOnlyOpensTheUrl() {
        // The once-per-process flag is static, so it is reset first to keep this test apart from
        // others.
        platform.isForceUpdateGame = false;
        platform.forceUpdateGame("{\"version\":1,\"url\":\"https://example.org/old\"}");
        // Version 1 is not above the app version of 1, so no dialog shows; the call still sets the
        // flag, so version 5 right after shows nothing either.
        assertNull("not older", shownDialog());
        platform.forceUpdateGame("{\"version\":5,\"url\":\"https://example.org/new\"}");
        assertNull("once per process", shownDialog());

        platform.isForceUpdateGame = false;
        platform.forceUpdateGame("{\"version\":5,\"url\":\"market://details?id=com.example.game\"}");
        AlertDialog dialog = shownDialog();
        // The dialog cannot be dismissed; its positive button opens the given URL.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.example.game", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacySettings() {
        // The privacy button follows the default locale's region: off for the US, on for Germany.
        Locale.setDefault(Locale.US);
        assertFalse(platform.isPrivacySettingsButtonEnabled());
        Locale.setDefault(Locale.GERMANY);
        assertTrue(platform.isPrivacySettingsButtonEnabled());
        platform.showPrivacySettings();
        AlertDialog form = shownDialog();
        assertTrue(form.isShowing());
        // The positive button closes the form once main-looper work runs.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(form.isShowing());
    }

    @Test
    public void remoteConfigFetchActivateAndTypedGetters() {
        // SERVER_VALUES holds what a fetch returns; nothing is active before fetch and activate,
        // so the getter first gives an empty string.
        ConfigFetchHandler.SERVER_VALUES.put("title", "Spring");
        ConfigFetchHandler.SERVER_VALUES.put("sale", "true");
        ConfigFetchHandler.SERVER_VALUES.put("ratio", "0.25");
        ConfigFetchHandler.SERVER_VALUES.put("cap", "9000000000");
        assertEquals("", platform.getGoogleRemoteConfigString("title"));
        platform.remoteConfigFetchAndActivate();
        // Completion is posted rather than called inline, and reaches the game only after the
        // looper is idled.
        assertTrue("told on the GL thread", ShadowPlatform.calls.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("nativeRemoteConfigFetchComplete"), ShadowPlatform.calls);
        assertEquals("Spring", platform.getGoogleRemoteConfigString("title"));
        assertTrue(platform.getGoogleRemoteConfigBool("sale"));
        assertEquals(0.25, platform.getGoogleRemoteConfigDouble("ratio"), 0);
        // 9000000000 is beyond int range and must come back as a full long.
        assertEquals(9000000000L, (long) platform.getGoogleRemoteConfigLong("cap"));
        assertFalse(platform.getGoogleRemoteConfigBool("missing"));

        ConfigFetchHandler.SERVER_VALUES.put("title", "Summer");
        // A second fetch inside the fetch interval leaves the active values, so the title stays
        // "Spring".
        platform.remoteConfigFetchAndActivate();
        assertEquals("within the fetch interval", "Spring", platform.getGoogleRemoteConfigString("title"));

        FirebaseRemoteConfig config = RemoteConfigHolder.instance;
        // With no config instance the game is still told the fetch completed, and the long getter
        // falls back to 0; the instance is static, so it is restored at the end.
        RemoteConfigHolder.instance = null;
        ShadowLooper.idleMainLooper();
        ShadowPlatform.calls.clear();
        platform.remoteConfigFetchAndActivate();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("nativeRemoteConfigFetchComplete"), ShadowPlatform.calls);
        assertEquals(0L, (long) platform.getGoogleRemoteConfigLong("cap"));
        RemoteConfigHolder.instance = config;
    }

    @Test
    public void messagesToTheGameWaitForItsLaunchAndEngineSwitches() {
        // Before the launch flag is set, messages are dropped rather than queued: after launch
        // only the later message arrives.
        platform.mIsGameLaunchFinished = false;
        platform.SendMessage2Cpp("early", "1");
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowPlatform.calls.isEmpty());
        platform.setGameLaunchFinished();
        platform.SendMessage2Cpp("late", "2");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("nativeSendMessage2Cpp late 2"), ShadowPlatform.calls);

        // These switches write straight to the static flags checked here.
        platform.setMultipleTouchEnabled(false);
        assertFalse(Cocos2dxHelper.sMultipleTouchEnabled);
        platform.setLogMode(true);
        assertTrue(com.chartboost.heliumsdk.impl.AppUtils.logEnabled);
        platform.setLogMode(false);
        // The agent string starts with a fixed prefix followed by the Android release.
        assertTrue(platform.getGoogleS2SAgent().startsWith("AdMob/7.10.1 (Android " + Build.VERSION.RELEASE + " ; "));
    }

    @Test
    public void analyticsUserIdAndEventsWithAUserIdOnly() {
        // Setting "" and then "u7" leaves "u7" as the analytics user id.
        platform.SetGoogleAnalyticsUserID("");
        platform.SetGoogleAnalyticsUserID("u7");
        assertEquals("u7", AppData.analytics.userId);
        int before = AppData.analytics.eventNames.size();
        // Of these three, only the JSON object with a user_id field is logged; the payload without
        // it and the non-JSON one add nothing, so the count grows by one.
        platform.SendGoogleAnalyticsEventLog("level_up", "{\"level\":3}");
        platform.SendGoogleAnalyticsEventLog("level_up", "not json");
        platform.SendGoogleAnalyticsEventLog("level_up", "{\"user_id\":\"u7\",\"level\":3,\"score\":1.5,\"won\":true}");
        assertEquals(before + 1, AppData.analytics.eventNames.size());
        // The logged event is the first new one: int and float keep their types, while the boolean
        // is sent as the string "true".
        android.os.Bundle sent = AppData.analytics.eventParams.get(before);
        assertEquals(3, sent.getInt("level"));
        assertEquals(1.5f, sent.getFloat("score"), 0);
        assertEquals("true", sent.getString("won"));
    }

    @Test
    public void facebookAppEvents() {
        // Twelve events come from ten calls; the first four calls give indices 0 to 2, index 3 is
        // the "daily" event and index 4 the customer event, so the custom event with an empty name
        // logs nothing.
        platform.EventUserDay0Mins40();
        platform.EventUserAdWorthEventAllIn1(2, 0.5f);
        platform.EventUserAdWorthEventAllIn1(8, 1.25f);
        platform.EventUserAdWorthEventAllIn1(99, 1f);
        platform.logFacebookCustomEvent("bonus", 2f, "{\"kind\":\"daily\"}");
        platform.logFacebookCustomEvent("", 2f, "{}");
        platform.EventUserLogCustomerEvent("custom", "{\"a\":\"b\"}");
        platform.EventUserAdWorthChanged(3f);
        platform.sendEventUserAdWorthTest11111();
        platform.EventUserAdWorthEventAllIn1(20, 1f);
        List<AppEventsLogger.Event> got = AppEventsLogger.LOGGED;
        assertEquals(12, got.size());
        assertEquals(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, got.get(0).name);
        assertEquals(0.5, got.get(1).valueToSum, 0);
        assertEquals("fb_mobile_purchase", got.get(2).name);
        // This event carries USD, while index 5, the first event after the customer event, carries
        // KRW.
        assertEquals("USD", got.get(2).parameters.getString("fb_currency"));
        assertEquals("daily", got.get(3).parameters.getString("kind"));
        assertEquals("b", got.get(4).parameters.getString("a"));
        // The customer event carries each JSON field as a parameter, plus the whole JSON string
        // under one more key.
        assertEquals("{\"a\":\"b\"}", got.get(4).parameters.getString("fb_customer_event_param"));
        assertEquals("KRW", got.get(5).parameters.getString("fb_currency"));
        assertEquals("CustomizeProduct", got.get(10).name);
        // The last call, type 20, logs a single Donate event.
        assertEquals("one event a type", "Donate", got.get(11).name);
    }
}
