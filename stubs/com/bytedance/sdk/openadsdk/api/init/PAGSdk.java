/* Stand-in for the Pangle SDK (outside code, not served as a jar): its start: a usable app id starts it. */
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public class PAGSdk {
    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static boolean initSuccess;
    private static Context appContext;

    /** The context the SDK started with, which its views use. */
    public static Context getContext() {
        return appContext;
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        appContext = context;
        initSuccess = standin.AdScreen.fills(config.appId);
        if (initSuccess) {
            callback.success();
        } else {
            callback.fail(4000, "Invalid app id " + config.appId);
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }
}
