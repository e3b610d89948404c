/*
 * Stand-in for the Firebase Analytics measurement client (outside code, not served as a jar):
 * zzN sets the user id, zzy logs an event; both are kept in order as they would be sent.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class zzef {
    public String userId;
    public final List<String> eventNames = new ArrayList<>();
    public final List<Bundle> eventParams = new ArrayList<>();

    public void zzN(String id) {
        userId = id;
    }

    public void zzy(String name, Bundle params) {
        eventNames.add(name);
        eventParams.add(params);
    }
}
