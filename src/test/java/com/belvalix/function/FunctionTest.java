/*
 * Robolectric tests for how the app reports lifecycle changes to the game and sets up its screen
 * and home shortcut. Messages to the game are caught by ShadowPlatform as strings. topActivity
 * fakes the task list, so a test can choose which activity the system reports on top when
 * AppActivity stops.
 */
package com.belvalix.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import common.ShadowPlatform;
import common.platform;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"common"}, shadows = {ShadowPlatform.class})
public class FunctionTest {

    private static void topActivity(Context context, String className) {
        // Replaces the running tasks with a single task whose top activity is the given class in
        // this app's package.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context.getPackageName(), className);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    @Test
    public void tellsTheGameOfBackgroundAndForegroundButNotOfAdActivities() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        platform.setGameLaunchFinished();
        ShadowLooper.idleMainLooper();
        ShadowPlatform.calls.clear();

        // With an ad activity on top, neither the stop nor the return sends anything.
        topActivity(activity, "com.google.android.gms.ads.AdActivity");
        controller.pause().stop();
        topActivity(activity, AppActivity.class.getName());
        controller.restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("an ad's activity is not the background", List.of(), ShadowPlatform.calls);

        // With the launcher on top, the stop counts as going to the background; the top is set
        // back before the restart.
        topActivity(activity, "com.android.launcher3.Launcher");
        controller.pause().stop();
        topActivity(activity, AppActivity.class.getName());
        controller.restart().resume();
        // A pause and resume without a stop adds no message, so the list holds exactly the two
        // below, each with a trailing space.
        controller.pause();
        controller.resume();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("nativeSendMessage2Cpp enterBackground ", "nativeSendMessage2Cpp enterForeground "),
                ShadowPlatform.calls);
    }

    @Test
    public void fullScreenOnFocusAndShortcutOnce() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Gaining focus must set hide-navigation, fullscreen and immersive-sticky; the first check
        // masks out all other flags.
        activity.onWindowFocusChanged(true);
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN,
                flags & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN));
        assertTrue((flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);

        int name = activity.getResources().getIdentifier("app_name", "string", activity.getPackageName());
        int icon = activity.getResources().getIdentifier("ic_stat_notify_large", "drawable", activity.getPackageName());
        Function.createShortCut(name, icon);
        // The second call sends no further broadcast: exactly one install request goes out.
        Function.createShortCut(name, icon);
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        Intent shortcut = sent.get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        // The shortcut is named from the app_name string, Game here, and it opens AppActivity.
        assertEquals("Game", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent opens = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(AppActivity.class.getName(), opens.getComponent().getClassName());
    }
}
