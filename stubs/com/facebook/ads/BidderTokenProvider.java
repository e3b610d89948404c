/* Stand-in for Audience Network (outside code, not served as a jar): the bidder token of this app on this device. */
package com.facebook.ads;

import android.content.Context;
import android.util.Base64;

public class BidderTokenProvider {
    public static String getBidderToken(Context context) {
        return Base64.encodeToString((context.getPackageName() + "|an").getBytes(), Base64.NO_WRAP);
    }
}
