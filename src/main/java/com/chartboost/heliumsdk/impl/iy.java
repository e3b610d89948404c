package com.chartboost.heliumsdk.impl;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The remote config: its fetch handler g, its executor c, activation of the fetched config and
 * typed getters over the active one (a missing key gives false, 0 or "").
 */
public class iy {
    public final com.google.firebase.remoteconfig.internal.a g;
    public final Executor c;
    private final Map<String, String> active = new HashMap<>();

    public iy(Context context) {
        c = vx.INSTANCE;
        g = new com.google.firebase.remoteconfig.internal.a(c,
                new b(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE)));
    }

    /** Makes the fetched config active; true when there was one to activate. */
    public synchronized Task<Boolean> e() {
        Map<String, String> fetched = g.f.b().getResult();
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(true);
    }

    public synchronized boolean a(String key) {
        String value = active.get(key);
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public synchronized double b(String key) {
        try {
            return Double.parseDouble(active.get(key));
        } catch (Exception e) {
            return 0.0;
        }
    }

    public synchronized long c(String key) {
        try {
            return Long.parseLong(active.get(key));
        } catch (Exception e) {
            return 0L;
        }
    }

    public synchronized String d(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
