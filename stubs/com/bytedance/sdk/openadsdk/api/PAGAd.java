/* Stand-in for the Pangle SDK (outside code, not served as a jar): what its ads share: a load fills a usable slot once the SDK started (error 20001 is no fill),
 * with a price derived from the slot in its extra info (slots whose derived price is negative have
 * no valid price); shown, a full-screen ad stays open until the user closes it. */
package com.bytedance.sdk.openadsdk.api;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.HashMap;
import java.util.Map;

public abstract class PAGAd {
    public interface LoadListener<T> {
        void onError(int code, String message);

        void onAdLoaded(T ad);
    }

    protected final String slotId;
    private boolean shown;

    protected PAGAd(String slotId) {
        this.slotId = slotId;
    }

    /** The error of a load of the slot, or null when it fills. */
    protected static String loadError(String slotId) {
        if (!PAGSdk.isInitSuccess()) {
            return "SDK not initialized";
        }
        return standin.AdScreen.fills(slotId) ? null : "No fill";
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("price", standin.AdScreen.bidPrice(slotId.hashCode()));
        return info;
    }

    protected boolean markShown() {
        if (shown) {
            return false;
        }
        shown = true;
        return true;
    }
}
