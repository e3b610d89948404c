/*
 * Robolectric tests for Facebook login, friends, invites, sharing, the user icon and event
 * logging, with the messages sent to the game caught by ShadowPlatform. Each test starts from a
 * set-up AppActivity with the game marked launched and the call record emptied, so heard() returns
 * only the messages the test caused, in order. Login is faked by answering the login activity
 * request with a result intent that carries a token, an id and a name. Friends come from
 * GraphRequest.FRIENDS, filled per user id, and logged events land in AppEventsLogger.LOGGED.
 */
package com.belvalix.facebook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsLogger;
import com.sun.net.httpserver.HttpServer;

import common.ShadowPlatform;
import common.platform;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/** The start's Facebook listener passes each callback on to the game as a message. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"common"}, shadows = {ShadowPlatform.class})
public class FacebookTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Marking the launch finished and draining the looper first lets any launch-time messages
        // go out before the record is cleared.
        platform.setGameLaunchFinished();
        ShadowLooper.idleMainLooper();
        ShadowPlatform.calls.clear();
    }

    /** The messages that reached the game so far, without the prefix. */
    private static List<String> heard() {
        ShadowLooper.idleMainLooper();
        List<String> heard = new ArrayList<>();
        // Each recorded call starts with nativeSendMessage2Cpp and ends with a space; stripping
        // and trimming leaves, for example, loginSuccess or userFriendNumCallback 7,7.
        for (String call : ShadowPlatform.calls) heard.add(call.replace("nativeSendMessage2Cpp ", "").trim());
        return heard;
    }

    private void logInAs(String id, String name) {
        Facebook.logIn();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // The login must go out as a result request with the callback manager's login code and
        // exactly these permissions.
        assertEquals(CallbackManager.Impl.LOGIN_REQUEST_CODE, login.requestCode);
        assertEquals("public_profile,user_friends", login.intent.getStringExtra("permissions"));
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent()
                .putExtra("access_token", "token-" + id).putExtra("user_id", id).putExtra("user_name", name));
    }

    @Test
    public void logInSeeTheUserAndLogOut() {
        logInAs("42", "Ann");
        assertTrue(Facebook.isLogin());
        assertEquals("42", Facebook.getUserId());
        assertEquals("Ann", Facebook.getUserName());
        // The profile change is heard before the login success.
        assertEquals(List.of("profileChange", "loginSuccess"), heard());

        Facebook.logOut();
        assertFalse(Facebook.isLogin());
        assertNull(Facebook.getUserName());

        Facebook.logIn();
        ShadowActivity.IntentForResult again = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled second login leaves the user logged out.
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_CANCELED, null);
        assertFalse(Facebook.isLogin());
    }

    @Test
    public void friendsFillFiveSlotsAndSurviveARestart() {
        GraphRequest.FRIENDS.put("7", List.of("a", "b", "c", "d", "e", "f", "g"));
        GraphRequest.FRIENDS.put("8", List.of("x", "y"));
        logInAs("7", "Bo");
        Facebook.sendRequestUserFriends();
        ShadowLooper.idleMainLooper();
        // Seven friends fill only the five slots, in the order given.
        assertArrayEquals(new String[] {"a", "b", "c", "d", "e"}, Facebook.getUserFrindList());
        Facebook.logOut();
        logInAs("8", "Cy");
        Facebook.sendRequestUserFriends();
        ShadowLooper.idleMainLooper();
        // Each fetch reports its count, as 7,7 for the first user and 2,2 for the second.
        assertTrue(heard().containsAll(List.of("userFriendNumCallback 7,7", "userFriendNumCallback 2,2")));

        // Emptying the array and running init again with a new activity restores the names: the
        // second user's two fill slots one and two, while slots three to five keep the first
        // user's c, d and e.
        Facebook.mUserFrindNameList = new String[5];
        Facebook.init(Robolectric.buildActivity(AppActivity.class).setup().get());
        assertArrayEquals("later slots keep older names", new String[] {"x", "y", "c", "d", "e"}, Facebook.getUserFrindList());
    }

    @Test
    public void inviteAndShare() {
        Facebook.inviteFriends();
        // The invite request carries the app link from the facebook_invite_url string resource.
        assertEquals(activity.getString(org.cocos2dx.lib.R.string.facebook_invite_url),
                shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("applink_url"));

        // The activity is made again, as after a rotation: the new one shares.
        Robolectric.buildActivity(AppActivity.class).setup().destroy();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Facebook.share();
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        // The shared link names the Play listing for the id org.cocos2dx.cpp.
        assertEquals("https://play.google.com/store/apps/details?id=org.cocos2dx.cpp", share.intent.getStringExtra("link"));
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_CANCELED, null);
        // A cancelled share sends nothing; only a result with a post id sends shareSuccess.
        assertTrue(heard().isEmpty());
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, new Intent().putExtra("post_id", "p1"));
        assertEquals(List.of("shareSuccess"), heard());
    }

    @Test
    public void profileChangeDownloadsTheUserIcon() throws Exception {
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        // A local HTTP server listens on the port of the facebook.graph.host property, so the icon
        // download reaches it, and it serves an 8x8 PNG for user 55's picture.
        HttpServer graph = HttpServer.create(new InetSocketAddress("127.0.0.1",
                URI.create(System.getProperty("facebook.graph.host")).getPort()), 0);
        graph.createContext("/55/picture", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        graph.start();
        try {
            Facebook.setUserIconSize(8, 8);
            logInAs("55", "Di");
            // The download finishes asynchronously, so the test polls up to 200 times, 10 ms apart
            // (about 2 s), for userIconChange.
            for (int i = 0; i < 200 && !heard().contains("userIconChange"); i++) Thread.sleep(10);
        } finally {
            // Restores the icon size and stops the server even if the login throws, so later tests
            // are unaffected.
            Facebook.setUserIconSize(0, 0);
            graph.stop(0);
        }
        assertTrue(heard().contains("userIconChange"));
        // The saved file name joins IgnoreConfusion with the user id and .jpg, and the file must
        // not be empty.
        assertEquals("IgnoreConfusion55.jpg", Facebook.getUserIconName());
        assertTrue(new File(Facebook.getUserIconPath(), Facebook.getUserIconName()).length() > 0);
    }

    @Test
    public void purchaseAndActionEventsReachTheLogger() {
        AppEventsLogger.LOGGED.clear();
        Facebook.payEvent("12", 0.99);
        Facebook.onEvent("tap_play");
        assertEquals(2, AppEventsLogger.LOGGED.size());
        // The purchase event sums 0.99 and carries level 12 and USD; the action event comes after
        // it.
        assertEquals(0.99, AppEventsLogger.LOGGED.get(0).valueToSum, 0);
        assertEquals("12", AppEventsLogger.LOGGED.get(0).parameters.getString("fb_level"));
        assertEquals("USD", AppEventsLogger.LOGGED.get(0).parameters.getString("fb_currency"));
        assertEquals("tap_play", AppEventsLogger.LOGGED.get(1).name);
        assertNotNull(Facebook.mFacebookEventsLogger);
    }
}
