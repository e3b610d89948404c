/*
 * Packs many deferred actions into one Runnable type: the constructor stores a target object and a
 * case number, and run() switches on that number to cast the target and call the matching code on
 * it. Most cases forward to one static or instance call on the target. A few do the work inline:
 * recreating an Activity, starting a native ad load, attaching a test-suite web view, and handling
 * a video click. Instances keep no state of their own, so every run repeats the same branch.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.inmobi.media.be$c;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler$a;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter$c;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;

import kotlin.Unit;

import net.pubnative.lite.sdk.location.HyBidLocationManager;
import net.pubnative.lite.sdk.mraid.MRAIDInterstitial;
import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class SwitchRunnable implements Runnable {
    /**
     * Chooses the branch of run(). Values 0 to 27 each have their own case, and any other value
     * falls to the last branch.
     */
    public final int caseId;
    /**
     * The object the chosen branch acts on. Its runtime type must match what that case casts it
     * to, or run() throws ClassCastException.
     */
    public final Object target;

    public SwitchRunnable(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Each call runs only the branch for caseId and returns. The instance itself never changes, so
     * it can be posted more than once.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                ScheduledAction.execute((ScheduledAction) this.target);
                return;
            case 1:
                ((StatefulComponent) this.target).update(false);
                return;
            case 2: {
                Activity activity = (Activity) this.target;
                int compatMarker = ActivityCompatBridge.marker;
                // Returns before any recreate or reflection work when the activity is already
                // finishing.
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                Class<?> activityThreadClass = ActivityRecreator.activityThreadClass;
                // From API 28 up, the platform recreate() is called directly and no reflection is
                // used.
                if (sdkInt >= 28) {
                    activity.recreate();
                    return;
                }
                // API 26 and 27 relaunch through the activity thread instead of recreate()
                boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                Method method = ActivityRecreator.requestRelaunchMethod;
                // On API 26 and 27 the reflective path needs the relaunch method. On every level
                // it needs at least one of the two stop methods. If these are missing, control
                // skips to the plain recreate() at the end.
                if ((!needsRelaunch || method != null) && (ActivityRecreator.activityStopMethod != null || ActivityRecreator.legacyActivityStopMethod != null)) {
                    try {
                        // The token and the activity thread are read through reflected fields. A
                        // null from either, or any Throwable along the way, also ends in the plain
                        // recreate() below.
                        Object token = ActivityRecreator.tokenField.get(activity);
                        if (token != null) {
                            Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                ActivityRecreator.LifecycleCheckCallbacks callbacks = new ActivityRecreator.LifecycleCheckCallbacks(activity);
                                // The callbacks are registered and the token runnable is posted to
                                // the main handler before the relaunch or recreate call. That
                                // runnable is therefore queued ahead of the unregister runnable
                                // posted in the finally block.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler mainHandler = ActivityRecreator.mainHandler;
                                mainHandler.post(new CallbackTokenRunnable(callbacks, token));
                                try {
                                    if (needsRelaunch) {
                                        // Nine arguments in the order the reflected relaunch
                                        // method takes them. Only the token carries a value; the
                                        // rest are null, 0 or false.
                                        Object[] args = new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE};
                                        method.invoke(activityThread, args);
                                    } else {
                                        // Only levels below 26 reach this branch, because 28 and
                                        // up returned earlier and 26 and 27 take the relaunch
                                        // call.
                                        activity.recreate();
                                    }
                                } finally {
                                    // Unregistration is posted rather than done at once. It sits
                                    // in finally so the callbacks are removed even when the
                                    // reflective call throws.
                                    mainHandler.post(new UnregisterCallbacksRunnable(application, callbacks));
                                }
                                // Returning here skips the fallback recreate() after the
                                // reflective path has finished.
                                return;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                // Fallback for levels below 28 when a reflected member is missing, a read returns
                // null, or a Throwable was caught.
                activity.recreate();
                return;
            }
            case 3:
                com.chartboost.sdk.impl.a.a((com.chartboost.sdk.impl.a) this.target);
                return;
            case 4:
                ((com.chartboost.sdk.impl.l1) this.target).c();
                return;
            case 5:
                com.inmobi.media.an.a0((com.inmobi.media.an) this.target);
                return;
            case 6:
                com.inmobi.media.aq.a0((com.inmobi.media.ee) this.target);
                return;
            case 7:
                com.inmobi.media.av.r((com.inmobi.media.av) this.target);
                return;
            case 8:
                be$c.c((com.inmobi.media.be) this.target);
                return;
            case 9:
                com.inmobi.media.cx.g((com.inmobi.media.cx) this.target);
                return;
            case 10:
                com.inmobi.media.dh.b((com.inmobi.media.dh) this.target);
                return;
            case 11:
                com.inmobi.media.do_.d((HashMap) this.target);
                return;
            case 12:
                com.inmobi.media.fo.d((WeakReference) this.target);
                return;
            case 13:
                com.inmobi.media.fv.j((com.inmobi.media.fv) this.target);
                return;
            case 14:
                com.inmobi.media.z.b((com.inmobi.media.z) this.target);
                return;
            case 15:
                InMobiUnifiedIdService.d((InMobiUserDataModel) this.target);
                return;
            case 16: {
                LevelPlayNativeAd levelPlayNativeAd = (LevelPlayNativeAd) this.target;
                NullChecks.checkParameterNotNull(levelPlayNativeAd, "this$0");
                // The flag makes the setup below run at most once per ad. Only the run that flips
                // it from false to true fetches the ad-unit manager and resolves the placement;
                // later runs reuse the stored d and b.
                if (levelPlayNativeAd.g.compareAndSet(false, true)) {
                    levelPlayNativeAd.d = com.ironsource.mediationsdk.z.a().b();
                    com.ironsource.mediationsdk.adunit.c.g adUnitManager = levelPlayNativeAd.d;
                    if (adUnitManager != null) {
                        adUnitManager.a(levelPlayNativeAd);
                        com.ironsource.mediationsdk.model.i placementsConfig = com.ironsource.mediationsdk.z.a().f.c.a;
                        com.ironsource.mediationsdk.model.j placementConfig = null;
                        if (placementsConfig != null) {
                            String str = levelPlayNativeAd.a;
                            // A non-empty name is looked up by name. The default placement is used
                            // when the name is empty or the lookup returns null, so a name missing
                            // from the config still yields the default.
                            placementConfig = !TextUtils.isEmpty(str) ? placementsConfig.a(str) : placementsConfig.b();
                            if (placementConfig == null) {
                                placementConfig = placementsConfig.b();
                            }
                        }
                        // When the placements config itself is null, placementConfig is still null
                        // when it reaches this check.
                        NullChecks.checkExpressionNotNull(placementConfig, "getInstance().getNativeAdPlacement(mPlacementName)");
                        levelPlayNativeAd.b = new Placement(placementConfig);
                    }
                }
                // The load uses whatever manager is stored, so it also runs on later calls where
                // the setup was skipped.
                com.ironsource.mediationsdk.adunit.c.g currentManager = levelPlayNativeAd.d;
                Unit unit = null;
                if (currentManager != null) {
                    currentManager.a(levelPlayNativeAd.b);
                    unit = Unit.INSTANCE;
                }
                // unit stays null only when no manager exists. That case is reported as an init
                // failure to the listener, if one is set.
                if (unit == null) {
                    LevelPlayNativeAdListener listener = levelPlayNativeAd.c;
                    if (listener != null) {
                        listener.onAdLoadFailed(levelPlayNativeAd, ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad"));
                    }
                }
                return;
            }
            case 17: {
                TestSuiteActivity testSuiteActivity = (TestSuiteActivity) this.target;
                int activityMarker = TestSuiteActivity.e;
                NullChecks.checkParameterNotNull(testSuiteActivity, "this$0");
                com.ironsource.mediationsdk.testSuite.e.b webViewWrapper = testSuiteActivity.c;
                if (webViewWrapper == null) {
                    // Each uninitialized-property check is followed by throw null, which raises a
                    // NullPointerException if the helper returns. Execution therefore never goes
                    // on with a null field.
                    NullChecks.throwUninitializedProperty("mWebViewWrapper");
                    throw null;
                }
                // The web view is attached only when it has no parent. When it is already in a
                // view hierarchy, this case does nothing.
                if (webViewWrapper.c.getParent() == null) {
                    ViewGroup container = testSuiteActivity.b;
                    if (container == null) {
                        NullChecks.throwUninitializedProperty("mContainer");
                        throw null;
                    }
                    com.ironsource.mediationsdk.testSuite.e.b webViewWrapper2 = testSuiteActivity.c;
                    if (webViewWrapper2 == null) {
                        NullChecks.throwUninitializedProperty("mWebViewWrapper");
                        throw null;
                    }
                    // The view in b_3 is removed before the web view is added. The -1 by -1 layout
                    // params mean MATCH_PARENT, so the web view fills the container.
                    container.removeView(webViewWrapper2.b_3);
                    ViewGroup container2 = testSuiteActivity.b;
                    if (container2 == null) {
                        NullChecks.throwUninitializedProperty("mContainer");
                        throw null;
                    }
                    com.ironsource.mediationsdk.testSuite.e.b webViewWrapper3 = testSuiteActivity.c;
                    if (webViewWrapper3 == null) {
                        NullChecks.throwUninitializedProperty("mWebViewWrapper");
                        throw null;
                    }
                    container2.addView(webViewWrapper3.c, new RelativeLayout.LayoutParams(-1, -1));
                    com.ironsource.mediationsdk.testSuite.e.b webViewWrapper4 = testSuiteActivity.c;
                    if (webViewWrapper4 != null) {
                        // a() is called only after the web view has been added to the container.
                        webViewWrapper4.a();
                        return;
                    } else {
                        NullChecks.throwUninitializedProperty("mWebViewWrapper");
                        throw null;
                    }
                }
                return;
            }
            case 18: {
                com.ironsource.mediationsdk.testSuite.c.a uiLifeCycleListener = (com.ironsource.mediationsdk.testSuite.c.a) this.target;
                NullChecks.checkParameterNotNull(uiLifeCycleListener, "$uiLifeCycleListener");
                uiLifeCycleListener.onUIReady();
                return;
            }
            // The target is an inner handler object, and pauseAction() is called on its enclosing
            // instance.
            case 19:
                ((AppBackgroundAwareHandler$a) this.target).this$0.pauseAction();
                return;
            case 20:
                LinkHandler.d((Runnable) this.target);
                return;
            case 21: {
                VastVideoPlayerPresenter$c clickHandler = (VastVideoPlayerPresenter$c) this.target;
                VastVideoPlayerPresenter vastVideoPlayerPresenter = clickHandler.this$0;
                // The click is reported to the state machine before the view is touched. The view
                // comes from a weak reference and may already be null; it goes to
                // Objects.onNotNull with a SwitchConsumer of case 22.
                vastVideoPlayerPresenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.CLICKED);
                Objects.onNotNull((VastVideoAdPlayerView) vastVideoPlayerPresenter.vastVideoPlayerViewReference.get(), new SwitchConsumer(22));
                return;
            }
            case 22:
                VideoPlayerView.h((VideoPlayerView) this.target);
                return;
            case 23:
                UnityAdsImplementation.a((IUnityAdsTokenListener) this.target);
                return;
            case 24:
                ShowOperationState.c((ShowOperationState) this.target);
                return;
            case 25:
                ((IUnityAdsInitializationListener) this.target).onInitializationComplete();
                return;
            case 26:
                HyBidLocationManager.b((HyBidLocationManager) this.target);
                return;
            case 27:
                MRAIDInterstitial.j((MRAIDInterstitial) this.target);
                return;
            // Every caseId not listed above, including 28 and any negative value, runs the
            // MRAIDView call.
            default:
                MRAIDView.a((MRAIDView) this.target);
                return;
        }
    }
}
