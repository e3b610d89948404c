/* Stand-in for Firebase Remote Config's config cache (outside code, not served as a jar). */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class ConfigCacheClient {
    private Map<String, String> values;

    public synchronized void put(Map<String, String> config) {
        values = config;
    }

    /** The cached config, or null when none was fetched. */
    public synchronized Task<Map<String, String>> get() {
        return Tasks.forResult(values);
    }
}
