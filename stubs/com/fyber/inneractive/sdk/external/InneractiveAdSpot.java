/* Stand-in for the Fyber Marketplace SDK (outside code, not served as a jar): a spot: a request for a usable spot id fills once the SDK started; the answer comes on the
 * main thread. */
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

/**
 * In this stub no ad server is asked: once InneractiveAdManager has started, a request fills only
 * if standin.AdScreen.fills its spot id, unlike Fyber's SDK, which fetches ads over the network.
 */
public class InneractiveAdSpot {
    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode);
    }

    private InneractiveUnitController controller;
    private RequestListener listener;
    private boolean ready;

    public void addUnitController(InneractiveUnitController unitController) {
        controller = unitController;
        unitController.spot = this;
    }

    public InneractiveUnitController getSelectedUnitController() {
        return controller;
    }

    public void setRequestListener(RequestListener requestListener) {
        listener = requestListener;
    }

    public void requestAd(final InneractiveAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!InneractiveAdManager.wasInitialized()) {
                    listener.onInneractiveFailedAdRequest(InneractiveAdSpot.this, InneractiveErrorCode.SDK_NOT_INITIALIZED);
                } else if (!standin.AdScreen.fills(request.spotId)) {
                    listener.onInneractiveFailedAdRequest(InneractiveAdSpot.this, InneractiveErrorCode.NO_FILL);
                } else {
                    ready = true;
                    listener.onInneractiveSuccessfulAdRequest(InneractiveAdSpot.this);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    boolean consume() {
        boolean was = ready;
        ready = false;
        return was;
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
