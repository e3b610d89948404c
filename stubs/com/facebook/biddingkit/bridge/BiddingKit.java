/* Stand-in for BiddingKit (outside code, not served as a jar): its start. */
package com.facebook.biddingkit.bridge;

import android.content.Context;

public class BiddingKit {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
