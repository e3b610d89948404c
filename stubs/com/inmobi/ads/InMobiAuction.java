/* Stand-in for the InMobi SDK (outside code, not served as a jar): its auction, not rebuilt: once the SDK started, a placement gets an ad whose bid is derived
 * from the placement (placements whose derived bid is negative have no valid price); answers come
 * on the main thread. */
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;

import com.inmobi.sdk.InMobiSdk;

final class InMobiAuction {
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    static InMobiAdRequestStatus refusal(long placementId) {
        if (!InMobiSdk.isSDKInitialized()) {
            return new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR, "SDK not initialized");
        }
        return placementId <= 0 ? new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL, "No fill") : null;
    }

    static AdMetaInfo bid(long placementId) {
        return new AdMetaInfo(standin.AdScreen.bidPrice(Long.hashCode(placementId)));
    }
}
