package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvalix.ad.other.Other;
import com.belvalix.function.Function;
import com.cyvebex.tool.Tool;

import org.cocos2dx.tools.Shared;
import org.cocos2dx.tools.VGRes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: AppActivity under Robolectric, as the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startsEveryJoinedPart() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, Tool.mActivity);
        assertSame(activity, Shared.getContext());
        assertSame(activity, Function.mActivity);
        assertSame(activity, Other.activity);
        assertEquals("Game", activity.getString(VGRes.getStringId("app_name")));
        assertTrue(VGRes.getDrawableId("ic_stat_notify") != 0);
        System.out.println("AppActivity started: " + activity.getComponentName().flattenToShortString());
    }
}
