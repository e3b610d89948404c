/* Stand-in for Firebase Remote Config's metadata client (outside code, not served as a jar). */
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(SharedPreferences preferences) {
        frcMetadata = preferences;
    }
}
