/* Stand-in for Play Billing's internal helpers (outside code, not served as a jar): log and the service's bundles. */
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import com.chartboost.heliumsdk.impl.n9;

public final class zza {
    public static void zzj(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void zzk(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** The extra params of a buy intent. */
    public static Bundle zze(n9 params, boolean iabV9, boolean enablePendingPurchases, String libraryVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", libraryVersion);
        if (params.e != 0) {
            bundle.putInt("prorationMode", params.e);
        }
        if (params.g) {
            bundle.putBoolean("vr", true);
        }
        if (enablePendingPurchases && iabV9) {
            bundle.putBoolean("enablePendingPurchases", true);
        }
        return bundle;
    }

    /** The service's response code; 6 when there is no answer. */
    public static int zza(Bundle bundle, String tag) {
        if (bundle == null) {
            zzk(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        zzk(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String zzh(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        String message = bundle.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }
}
