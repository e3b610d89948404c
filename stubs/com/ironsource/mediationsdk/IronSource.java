/* Stand-in for IronSource demand-only (outside code, not served as a jar): the SDK, with one listener per ad unit that hears every instance. A usable app key starts a
 * unit; a load before its listener is set answers nothing; a usable instance loads; a loaded instance shows once and stays open until the user closes
 * it (a rewarded one rewards first). */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.HashSet;
import java.util.Set;

public class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO }

    private static final Set<AD_UNIT> started = new HashSet<>();
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static final Set<String> readyVideos = new HashSet<>();
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener videoListener;

    public static void initISDemandOnly(Context context, String appKey, AD_UNIT unit) {
        if (standin.AdScreen.fills(appKey)) {
            started.add(unit);
        }
    }

    /**
     * The type is ignored here; the SDK records the mediation name given.
     */
    public static void setMediationType(String type) {}

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        videoListener = listener;
    }

    /**
     * Empty here, so pauses and resumes change nothing; the SDK's onPause and onResume tell it
     * about the activity's lifecycle.
     */
    public static void onPause(Activity activity) {}

    public static void onResume(Activity activity) {}

    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        if (interstitialListener == null) {
            return;
        }
        // The listener is answered synchronously, inside this call, and the same holds for
        // rewarded video loads; the SDK answers loads asynchronously, after the call returns.
        if (started.contains(AD_UNIT.INTERSTITIAL) && standin.AdScreen.fills(instanceId)) {
            readyInterstitials.add(instanceId);
            interstitialListener.onInterstitialAdReady(instanceId);
        } else {
            interstitialListener.onInterstitialAdLoadFailed(instanceId, new IronSourceError(1158, "No ads to show"));
        }
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    public static void showISDemandOnlyInterstitial(final String instanceId) {
        if (!readyInterstitials.remove(instanceId)) {
            interstitialListener.onInterstitialAdShowFailed(instanceId, new IronSourceError(509, "No ads to show"));
            return;
        }
        interstitialListener.onInterstitialAdOpened(instanceId);
        standin.AdScreen.open(new standin.AdScreen.Viewer() {
            public void clicked() {
                interstitialListener.onInterstitialAdClicked(instanceId);
            }

            public void closed() {
                interstitialListener.onInterstitialAdClosed(instanceId);
            }
        });
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        if (videoListener == null) {
            return;
        }
        if (started.contains(AD_UNIT.REWARDED_VIDEO) && standin.AdScreen.fills(instanceId)) {
            readyVideos.add(instanceId);
            videoListener.onRewardedVideoAdLoadSuccess(instanceId);
        } else {
            videoListener.onRewardedVideoAdLoadFailed(instanceId, new IronSourceError(1058, "No ads to show"));
        }
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return readyVideos.contains(instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(final String instanceId) {
        if (!readyVideos.remove(instanceId)) {
            videoListener.onRewardedVideoAdShowFailed(instanceId, new IronSourceError(509, "No ads to show"));
            return;
        }
        videoListener.onRewardedVideoAdOpened(instanceId);
        standin.AdScreen.open(new standin.AdScreen.Viewer() {
            public void clicked() {
                videoListener.onRewardedVideoAdClicked(instanceId);
            }

            public void closed() {
                videoListener.onRewardedVideoAdRewarded(instanceId);
                videoListener.onRewardedVideoAdClosed(instanceId);
            }
        });
    }
}
