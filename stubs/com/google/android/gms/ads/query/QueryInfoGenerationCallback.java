/* Stand-in for Google Mobile Ads (outside code, not served as a jar): told of generated query signals. */
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public void onSuccess(QueryInfo queryInfo) {}

    public void onFailure(String error) {}
}
