/*
 * Chains onto the task that reads cached values. It hands that task and the interval, in seconds,
 * to the fetch handler and returns the handler's task, so the chain then waits on that fetch.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

/** Fetches once the cached config is read, unless it is newer than the minimum interval. */
public final class FetchContinuation implements Continuation<Map<String, String>, Task<Void>> {
    public final com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler;
    public final long minimumFetchIntervalInSeconds;

    public FetchContinuation(com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler, long minimumFetchIntervalInSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<Void> then(Task<Map<String, String>> cachedFetch) {
        // The interval is passed on exactly as the constructor received it.
        return fetchHandler.fetchIfCacheExpired(cachedFetch, minimumFetchIntervalInSeconds);
    }
}
