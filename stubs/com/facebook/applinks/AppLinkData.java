/*
 * Stand-in for the Facebook SDK's AppLinkData (outside code, not served as a jar). Facebook's
 * servers are not rebuilt: the deferred app link of this install is DEFERRED_ARGUMENTS (the
 * arguments of the ad link that led to the install), or none when it is null.
 */
package com.facebook.applinks;

import android.content.Context;
import android.os.Bundle;

public class AppLinkData {
    public static Bundle DEFERRED_ARGUMENTS;

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private final Bundle arguments;

    private AppLinkData(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArgumentBundle() {
        return arguments;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        handler.onDeferredAppLinkDataFetched(DEFERRED_ARGUMENTS == null ? null : new AppLinkData(new Bundle(DEFERRED_ARGUMENTS)));
    }
}
