package com.chartboost.heliumsdk.impl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

/** Fetches once the cached config is read, unless it is newer than the minimum interval. */
public final class ui implements Continuation<Map<String, String>, Task<Void>> {
    public final com.google.firebase.remoteconfig.internal.a a;
    public final long b;

    public ui(com.google.firebase.remoteconfig.internal.a fetchHandler, long minimumFetchIntervalInSeconds) {
        a = fetchHandler;
        b = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<Void> then(Task<Map<String, String>> cachedFetch) {
        return a.a(cachedFetch, b);
    }
}
