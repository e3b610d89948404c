/*
 * Stand-in for Firebase Remote Config (outside code, not served as a jar): activation of the
 * fetched config and typed getters over the active one (a missing key gives false, 0 or "").
 */
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final ConfigFetchHandler fetchHandler;
    public final Executor executor;
    private final Map<String, String> active = new HashMap<>();

    public FirebaseRemoteConfig(Context context) {
        executor = Runnable::run;
        fetchHandler = new ConfigFetchHandler(executor,
                new ConfigMetadataClient(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE)));
    }

    /** Makes the fetched config active; true when there was one to activate. */
    public synchronized Task<Boolean> activate() {
        Map<String, String> fetched = fetchHandler.fetchedConfigsCache.get().getResult();
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(true);
    }

    public synchronized boolean getBoolean(String key) {
        String value = active.get(key);
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public synchronized double getDouble(String key) {
        try {
            return Double.parseDouble(active.get(key));
        } catch (Exception e) {
            return 0.0;
        }
    }

    public synchronized long getLong(String key) {
        try {
            return Long.parseLong(active.get(key));
        } catch (Exception e) {
            return 0L;
        }
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
