package common;

// Hands the resolved device id to the native interstitial ad map request.
public final class InterstitialAdMapRequest implements Runnable {
    public final String deviceId;
    
    public InterstitialAdMapRequest(String deviceId) {
        this.deviceId = deviceId;
    }
    
    @Override
    public final void run() {
        // Runs on the thread that posts it (the UI thread from requestDeviceId); the native result
        // is discarded.
        platform.nativeBulldogRequestInterstitialAdMapCallback(this.deviceId);
    }
}
