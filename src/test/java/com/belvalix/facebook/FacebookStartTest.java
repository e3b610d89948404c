/*
 * Checks Facebook before any activity exists and then at its first init: the getters give false or
 * null, the actions run without error, and the events logger stays empty until an AppActivity is
 * set up.
 */
package com.belvalix.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.cyvebex.tool.Tool;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Facebook before and at its first init; a sandbox of its own, so the init flag starts clear. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.belvalix.facebook"})
public class FacebookStartTest {

    @Test
    public void beforeInitNothingThenInitReplaysResumeAndStoresTheReferrer() {
        assertFalse(Facebook.isLogin());
        assertNull(Facebook.getUserId());
        assertNull(Facebook.getUserName());
        assertNull(Facebook.getUserIconName());
        Facebook.logIn();
        Facebook.logOut();
        Facebook.share();
        Facebook.onEvent("early");
        // This resume comes before init; the test expects it to be replayed once init runs, giving
        // two activate-app events in all.
        Facebook.onResume();
        assertTrue(AppEventsLogger.LOGGED.isEmpty());

        Bundle link = new Bundle();
        link.putString("campaign", "spring");
        // The deferred link arguments are planted before the activity is set up, and are expected
        // to end up in the um_ReferrerChannel string.
        AppLinkData.DEFERRED_ARGUMENTS = link;
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals("the early resume, then the activity's",
                2, AppEventsLogger.LOGGED.stream().filter(e -> e.name.equals("fb_mobile_activate_app")).count());
        assertTrue(Tool.getStringForKey("um_ReferrerChannel").contains("campaign=spring"));
    }
}
