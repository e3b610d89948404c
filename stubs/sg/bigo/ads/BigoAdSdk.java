/* Stand-in for the Bigo Ads SDK (outside code, not served as a jar): its start: a usable app id starts it. */
package sg.bigo.ads;

import android.content.Context;

import sg.bigo.ads.api.AdConfig;

public class BigoAdSdk {
    public interface InitListener {
        void onInitialized();
    }

    private static boolean initialized;

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        initialized = standin.AdScreen.fills(config.getAppId());
        if (initialized) {
            listener.onInitialized();
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
