/*
 * Stand-in for the cocos2d-x engine's Java side (not part of this project). The engine runs the
 * game's C++ on its GL thread; here that thread's queue is the main looper, so a Runnable handed
 * to runOnGLThread runs later, in order, never inside the caller.
 */
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
    private static Handler sGLHandler;
    /** The engine's multi-touch switch of its GL view. */
    public static boolean sMultipleTouchEnabled = true;

    public static void runOnGLThread(Runnable runnable) {
        if (sGLHandler == null) {
            sGLHandler = new Handler(Looper.getMainLooper());
        }
        sGLHandler.post(runnable);
    }

    public static void setMultipleTouchEnabled(boolean enabled) {
        sMultipleTouchEnabled = enabled;
    }
}
