/* Stand-in for the Fyber Marketplace SDK (outside code, not served as a jar): its start: a usable app id starts it. */
package com.fyber.inneractive.sdk.external;

import android.content.Context;

public class InneractiveAdManager {
    private static boolean initialized;

    public static void initialize(Context context, String appId, OnFyberMarketplaceInitializedListener listener) {
        initialized = standin.AdScreen.fills(appId);
        listener.onFyberMarketplaceInitialized(initialized
                ? OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY
                : OnFyberMarketplaceInitializedListener.FyberInitStatus.FAILED);
    }

    public static boolean wasInitialized() {
        return initialized;
    }
}
