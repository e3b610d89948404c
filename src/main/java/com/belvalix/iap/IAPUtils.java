/*
 * Connects the native game to Google Play billing through a single BillingManager held in static
 * fields. init must run first, because it stores the activity and creates the manager, and every
 * other call except onResume and onDestroy uses them without a null check. Purchase, signature and
 * progress-dialog calls are posted to the UI thread, while price, product-type and history calls
 * run on the caller's thread. Results go back through the runNativeOn… wrappers, which queue each
 * native callback on the Cocos2d-x GL thread.
 */
package com.belvalix.iap;

import android.app.Activity;
import android.app.ProgressDialog;

import com.belvalix.iap.billing.BillingConstants;
import com.belvalix.iap.billing.BillingManager;

import org.cocos2dx.lib.Cocos2dxHelper;

import java.util.Arrays;

/**
 * The game's entry for billing, and its way back: each runNativeOn… hands its values to the
 * game on the GL thread.
 */
public class IAPUtils {
    /**
     * getProductType uses these kinds, but getSkuList sends consumables and non-consumables
     * together as "inapp".
     */
    public enum ProductType {
        Consumables,
        NonConsumables,
        Subscription
    }

    /**
     * Set by init and used both to post work to the UI thread and to host the purchase flow.
     */
    private static Activity mActivity;
    private static BillingManager mBillingManager;
    /**
     * Only read or written inside UI-thread runnables, so building and cancelling the dialog never
     * race on it.
     */
    private static ProgressDialog mProgressDialog;

    /**
     * These are called only from the runNativeOn… wrappers below, which run them on the GL thread.
     */
    private static native void nativeOnPurchased(String purchaseJson, String signature);
    private static native void nativeOnFailed(String message, int code);
    private static native void nativeOnNewTrans(String transInfo);
    private static native void nativeOnAlterTrans(String transInfo);
    private static native void nativeOnSetSubscribe(String productId, boolean subscribed);
    private static native void nativeOnRestoreProduct(String purchaseJson, String signature);
    private static native void nativeOnGetPurchasesHistory(String purchaseJson);

    /** At start: the billing manager connects, restores and queries the products. */
    public static void init(Activity activity) {
        // Stored before the manager is built, because purchase and the dialog helpers post their
        // work through it.
        mActivity = activity;
        mBillingManager = new BillingManager(activity);
        mBillingManager.firstConnectToPlayBillingService();
    }

    /**
     * The null checks here and in onDestroy let the lifecycle calls arrive before init without
     * failing.
     */
    public static void onResume() {
        if (mBillingManager != null) {
            mBillingManager.onResume();
        }
    }

    public static void onDestroy() {
        if (mBillingManager != null) {
            mBillingManager.onDestroy();
        }
    }

    /**
     * With the current constants this sends 5 in-app ids (2 consumables plus 3 sticks) and 1
     * subscription id.
     */
    public static void querySkuDetailsAndPurchases() {
        mBillingManager.querySkuDetailsAndPurchases(BillingConstants.getSkuList("inapp"), BillingConstants.getSkuList("subs"));
    }

    /**
     * Consumables are checked first, then subscriptions, and anything else falls through, so
     * "vip_weekly" gives Subscription while an unknown id or null gives NonConsumables.
     */
    public static ProductType getProductType(String productId) {
        if (Arrays.asList(BillingConstants.CONSUMABLES).contains(productId)) {
            return ProductType.Consumables;
        }
        if (Arrays.asList(BillingConstants.SUBSCRIPTIONS).contains(productId)) {
            return ProductType.Subscription;
        }
        return ProductType.NonConsumables;
    }

    /** Buys a product. */
    public static void purchase(final String productId) {
        // Posted to the UI thread, so this returns before the flow starts and the outcome arrives
        // only through the native callbacks.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mBillingManager.initiatePurchaseFlow(mActivity, productId);
            }
        });
    }

    /**
     * Not posted: it reads the manager directly on the calling thread.
     */
    public static String getPrice(String productId) {
        return mBillingManager.getPrice(productId);
    }

    /** The game has checked the purchase's signature: consume or acknowledge it. */
    public static void onSignatureVerified(final String productId) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mBillingManager.onSignatureVerified(productId);
            }
        });
    }

    public static void queryPurchasesHistory() {
        mBillingManager.queryPurchasesHistory();
    }

    public static void queryPurchasesHistoryEx() {
        mBillingManager.queryPurchasesHistoryEx();
    }

    /**
     * At most one dialog shows at a time, because a new one is made only when none is showing. It
     * is indeterminate and not cancelable, so only cancelProgressDialog closes it.
     */
    public static void buildProgressDialog() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                    mProgressDialog = ProgressDialog.show(mActivity, null, "Loading...", true, false);
                }
            }
        });
    }

    /**
     * Clearing the field lets the next build make a fresh dialog, and a second cancel does
     * nothing.
     */
    public static void cancelProgressDialog() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
            }
        });
    }

    /**
     * Each wrapper captures its arguments as finals, queues the native call on the GL thread and
     * returns at once.
     */
    public static void runNativeOnPurchased(final String purchaseJson, final String signature) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            public void run() {
                nativeOnPurchased(purchaseJson, signature);
            }
        });
    }

    public static void runNativeOnFailed(final String message, final int code) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            public void run() {
                nativeOnFailed(message, code);
            }
        });
    }

    public static void runNativeOnNewTrans(final String transInfo) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            public void run() {
                nativeOnNewTrans(transInfo);
            }
        });
    }

    public static void runNativeOnAlterTrans(final String transInfo) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            public void run() {
                nativeOnAlterTrans(transInfo);
            }
        });
    }

    public static void runNativeOnSetSubscribe(final String productId, final boolean subscribed) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            public void run() {
                nativeOnSetSubscribe(productId, subscribed);
            }
        });
    }

    public static void runNativeOnRestoreProduct(final String purchaseJson, final String signature) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            public void run() {
                nativeOnRestoreProduct(purchaseJson, signature);
            }
        });
    }

    public static void runNativeOnGetPurchasesHistory(final String purchaseJson) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            public void run() {
                nativeOnGetPurchasesHistory(purchaseJson);
            }
        });
    }
}
