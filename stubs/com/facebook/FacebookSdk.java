/*
 * Stand-in for the Facebook SDK's core (outside code, not served as a jar): initialisation tells
 * its callback; the debug switch and logging behaviours only affect the real SDK's own log.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public interface InitializeCallback {
        void onInitialized();
    }

    public static void sdkInitialize(Context context, InitializeCallback callback) {
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public static void setIsDebugEnabled(boolean enabled) {}

    public static void addLoggingBehavior(LoggingBehavior behavior) {}
}
