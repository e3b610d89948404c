/*
 * Starts the Fyber marketplace SDK after the platform adapter's base init, passing the activity
 * and the idList field. The ad-unit adapters check InneractiveAdManager.wasInitialized before they
 * load anything.
 */
package com.facebook.appevents.a.adapter.fyber;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

public class AdAdapterFyber extends AdPlatformAdapter {
    @Override
    public void init(Activity activity, int adJsonFileSource, String _idList) {
        super.init(activity, adJsonFileSource, _idList);

        // Called after super.init, whose state the SDK call reads through the activity and idList
        // fields.
        FyberInit();
    }

    private void FyberInit() {
        OnFyberMarketplaceInitializedListener listener = new OnFyberMarketplaceInitializedListener() {
            @Override
            public void onFyberMarketplaceInitialized(FyberInitStatus fyberInitStatus) {
                // The initialization status is not acted upon.
            }
        };

        InneractiveAdManager.initialize(activity, idList, listener);
    }
}
