/*
 * Declares the native functions through which Java ad code reports to the game's native side. Each
 * call carries the game's adapter key, and covers load start, success or failure, show, close,
 * clicks, rewards, game pauses, and bid prices or errors.
 */
package com.facebook.appevents.a;

/**
 * The game's native side for ads; the adapters call these on the GL thread.
 */
public class AdJniHelper {
    public static native void nativeOnAdStartLoading(String adapterKey);
    public static native void nativeOnAdLoaded(String adapterKey);
    /**
     * isNofill marks a no-fill result, as distinct from other load failures.
     */
    public static native void nativeOnAdLoadError(String adapterKey, boolean isNofill, String error);
    public static native void nativeOnAdShow(String adapterKey, String adId);
    public static native void nativeOnAdClosed(String adapterKey, String adId);
    public static native void onSdkAdContinue(String adapterKey);
    public static native void nativeOnChangeLoadedState2Failed(String adapterKey, String adId);
    public static native void nativeOnAdClicked(String adapterKey, String adId);
    public static native void nativeOnVideoAdRewardGot(String adapterKey, String adId);
    public static native void nativeOnPauseGameByAd(String adapterKey, String adId);
    /**
     * The price is passed as a float, in the unit the reporting adapter computed.
     */
    public static native void nativeCallbackOnPriceReady(String adapterKey, float price);
    public static native void nativeCallbackOnPriceError(String adapterKey, String error);
    public static native void nativeCallbackOnFacebookGotEncryptCPM(String adapterKey, String encryptCPM);
    public static native void nativeOnGoogleBidRequest(int requestIdx, int sessionReqIdx, int bannerPointIdx, int interPointIdx, int videoPointIdx);
    public static native void nativeOnGoogleBidResponse(int responseCode, int elapsedTime, int resultCount);
}
