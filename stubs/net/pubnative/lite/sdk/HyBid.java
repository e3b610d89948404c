/* Stand-in for Verve HyBid (outside code, not served as a jar): its start: a usable app token starts it. */
package net.pubnative.lite.sdk;

import android.app.Application;

public class HyBid {
    public interface InitialisationListener {
        void onInitialisationFinished(boolean success);
    }

    private static boolean initialized;

    public static void initialize(String appToken, Application application, InitialisationListener listener) {
        initialized = standin.AdScreen.fills(appToken);
        if (listener != null) {
            listener.onInitialisationFinished(initialized);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The error of a load for a zone, or null when it fills. */
    public static Throwable loadError(String zoneId) {
        if (!initialized) {
            return new Exception("HyBid is not initialised");
        }
        return standin.AdScreen.fills(zoneId) ? null : new Exception("No fill for zone " + zoneId);
    }
}
