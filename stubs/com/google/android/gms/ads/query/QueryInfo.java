/* Stand-in for Google Mobile Ads (outside code, not served as a jar): query signals for a bid: a token that names the format, the app and the request. */
package com.google.android.gms.ads.query;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import java.util.UUID;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        if (context == null) {
            callback.onFailure("Context is null");
            return;
        }
        String signals = format.name() + "|" + context.getPackageName() + "|" + UUID.randomUUID();
        callback.onSuccess(new QueryInfo(Base64.encodeToString(signals.getBytes(), Base64.NO_WRAP)));
    }
}
