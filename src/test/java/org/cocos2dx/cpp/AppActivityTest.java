/*
 * Starts AppActivity once under Robolectric while a local country-lookup server listens on the
 * port of the return.country.host system property. It then checks that startup handed the
 * activity, or its application context, to each integration's static holder. It also checks that
 * the game's string and drawable resources resolve by name and that the country code arrives.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvalix.ad.other.Other;
import com.belvalix.function.Function;
import com.belvalix.returned.Return;
import com.chartboost.heliumsdk.impl.AppData;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.chartboost.heliumsdk.impl.ConsentManager;
import com.chartboost.heliumsdk.impl.FacebookEvents;
import com.chartboost.heliumsdk.impl.RemoteConfigHolder;
import com.cyvebex.tool.Tool;

import common.platform;

import java.net.URI;
import java.util.Map;

import org.cocos2dx.tools.Shared;
import org.cocos2dx.tools.VGRes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.CountryLookupServer;

/** The start: AppActivity under Robolectric, as the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startsEveryJoinedPart() throws Exception {
        // The return.country.host property must be set before the JVM starts, or URI.create fails
        // on null. getPort gives -1 when the URL names no explicit port.
        int port = URI.create(System.getProperty("return.country.host")).getPort();
        // The server answers US for the loopback address 127.0.0.1.
        CountryLookupServer countryLookup = new CountryLookupServer(port, Map.of("127.0.0.1", "US"));
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, platform.mActivity);
        assertSame(activity, ConsentManager.activity);
        assertNotNull(RemoteConfigHolder.instance);
        assertNotNull(FacebookEvents.logger);
        assertNotNull(AppData.analytics);
        assertSame(activity.getApplicationContext(), AppUtils.appContext);
        assertTrue(Return.inited);
        assertSame(activity, Tool.mActivity);
        assertSame(activity, Shared.getContext());
        assertSame(activity, Function.mActivity);
        assertSame(activity, Other.activity);
        assertEquals("Game", activity.getString(VGRes.getStringId("app_name")));
        assertTrue(VGRes.getDrawableId("ic_stat_notify") != 0);
        // The country lookup finishes asynchronously, so this polls every 20 ms, at most 100 times
        // (about 2 seconds), until the stored returnCountry reads US. If it never does, the next
        // assertion fails.
        for (int i = 0; i < 100 && !Tool.getStringForKey("returnCountry").equals("US"); i++) Thread.sleep(20);
        assertEquals("US", platform.getCountryCode());
        // Reached only when every assertion above passed.
        countryLookup.stop();
        System.out.println("AppActivity started: " + activity.getComponentName().flattenToShortString());
    }
}
