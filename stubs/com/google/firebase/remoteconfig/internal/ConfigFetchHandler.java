/*
 * Stand-in for Firebase Remote Config's fetch handler (outside code, not served as a jar). The
 * Remote Config server is a service that is not rebuilt: its published values are the map
 * SERVER_VALUES here. A fetch copies them into the fetched cache unless the last fetch is newer
 * than the minimum interval and a fetched config is cached.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    /** Default minimum fetch interval: 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;
    /** What the Remote Config server publishes for this app. */
    public static final Map<String, String> SERVER_VALUES = new HashMap<>();

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Executor executor, ConfigMetadataClient metadataClient) {
        this.executor = executor;
        frcMetadata = metadataClient;
    }

    public Task<Void> fetchIfCacheExpired(Task<Map<String, String>> cachedFetch, long minimumFetchIntervalInSeconds) {
        long last = frcMetadata.frcMetadata.getLong("last_fetch_time_in_millis", -1);
        long now = System.currentTimeMillis();
        if (cachedFetch.isSuccessful() && cachedFetch.getResult() != null && last >= 0
                && now - last < minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(null);
        }
        fetchedConfigsCache.put(new HashMap<>(SERVER_VALUES));
        frcMetadata.frcMetadata.edit().putLong("last_fetch_time_in_millis", now).apply();
        return Tasks.forResult(null);
    }
}
