/* Stand-in for BiddingKit (outside code, not served as a jar): its start, which needs nothing here. */
package com.facebook.biddingkit.bridge;

import android.content.Context;

public class BiddingKit {
    public static void init(Context appContext) {}
}
