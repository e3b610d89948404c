/*
 * Wraps a Google Play BillingClient so that a native layer, reached through the IAPUtils calls,
 * can load product details, launch purchases, and settle and restore orders. Most requests pass
 * through executeServiceRequest. It runs a task at once when the client's b() check passes.
 * Otherwise it starts a service connection, and that connection's setup callback runs the task and
 * then asks IAPUtils to query details and purchases again. Product details are cached in
 * localSkuDetailsMap, which getPrice, getTransInfo and both purchase entry points read. Purchases
 * from onPurchasesUpdated wait in myPurchasesResultList until onSignatureVerified consumes or
 * acknowledges them. Task and listener classes in another package reach the private steps through
 * the public static bridges at the end.
 */
package com.belvalix.iap.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.f;
import com.android.billingclient.api.h;
import com.chartboost.heliumsdk.impl.AcknowledgeOrSubsDetailsTask;
import com.chartboost.heliumsdk.impl.ActivateOrConsumeListener;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.chartboost.heliumsdk.impl.ConsumePurchaseTask;
import com.chartboost.heliumsdk.impl.DetailsOrPurchaseFlowTask;
import com.chartboost.heliumsdk.impl.DropResultOrHistoryListener;
import com.chartboost.heliumsdk.impl.FetchOrAcknowledgeListener;
import com.chartboost.heliumsdk.impl.FirstConnectSetupTask;
import com.chartboost.heliumsdk.impl.InappDetailsTask;
import com.chartboost.heliumsdk.impl.NotifyTask;
import com.chartboost.heliumsdk.impl.QueryPurchasesTask;
import com.chartboost.heliumsdk.impl.RestorePurchasesTask;
import com.chartboost.heliumsdk.impl.SkuDetailsListener;
import com.chartboost.heliumsdk.impl.SkuDetailsQueryTask;
import com.chartboost.heliumsdk.impl.SubsDetailsTask;
import com.chartboost.heliumsdk.impl.b12;
import com.chartboost.heliumsdk.impl.e62;
import com.chartboost.heliumsdk.impl.h32;
import com.chartboost.heliumsdk.impl.h52;
import com.chartboost.heliumsdk.impl.iw0;
import com.chartboost.heliumsdk.impl.j42;
import com.chartboost.heliumsdk.impl.l52;
import com.chartboost.heliumsdk.impl.lz0;
import com.chartboost.heliumsdk.impl.m9;
import com.chartboost.heliumsdk.impl.mz0;
import com.chartboost.heliumsdk.impl.n9;
import com.chartboost.heliumsdk.impl.nz0;
import com.chartboost.heliumsdk.impl.s02;
import com.chartboost.heliumsdk.impl.s52;
import com.chartboost.heliumsdk.impl.t1;
import com.chartboost.heliumsdk.impl.v22;
import com.chartboost.heliumsdk.impl.v42;
import com.chartboost.heliumsdk.impl.w52;
import com.chartboost.heliumsdk.impl.yj;
import com.chartboost.heliumsdk.impl.z1;
import com.chartboost.heliumsdk.impl.zj;
import com.google.android.gms.internal.play_billing.zza;
import com.belvalix.iap.IAPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor hands this instance to the client, so the onPurchasesUpdated override of nz0 is
 * where this manager receives the purchase results it reacts to. The CallbackProvider side only
 * tracks registrations to decide when to connect and when to tear down.
 */
public class BillingManager implements nz0, CallbackProvider<BillingCallback> {
    private static final String TAG = "Billing";

    // SKU details by product id, replaced after each successful query
    private final Map<String, SkuDetails> localSkuDetailsMap;


    /**
     * Holds purchases recorded by handlePurchase until onSignatureVerified settles them. Entries
     * are never removed one by one; queryPurchasesForTypeInner empties the whole list before each
     * query.
     */
    private final List<Purchase> myPurchasesResultList = new ArrayList<>();
    /**
     * Only the size of this list drives behaviour here: adding a callback triggers a connection
     * attempt, and removing the last one calls onDestroy.
     */
    private final List<BillingCallback> billingCallbacks = new ArrayList<>();

    /**
     * Every inlined billing step casts this field to BillingClientImpl, so it must always hold
     * that type. initiatePurchaseFlow(Activity, String) may replace it with a fresh instance when
     * the b() check fails.
     */
    private BillingClient myBillingClient;
    private final Context context;
    /**
     * Created lazily and only ever added to. A purchase token is therefore handed to consumption
     * at most once for the life of this manager.
     */
    private Set<String> tokensToBeConsumed;
    private static final String SKU_STICK_1001 = "billiards_pooking_release_stick_1001";
    private static final String SKU_STICK_1002 = "billiards_pooking_release_stick_1002";
    private static final String SKU_STICK_1003 = "billiards_pooking_release_stick_1003";


    /**
     * Builds an instance of {@link BillingManager}.
     *
     * @param context The context used by the billing client.
     */
    public BillingManager(@NonNull Context context) {
        localSkuDetailsMap = new HashMap<>();
        this.context = context;

        AppUtils.log("Creating Billing client.");
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            // Passing this manager as the listener is what routes purchase results into
            // onPurchasesUpdated.
            myBillingClient = new BillingClientImpl(true, context, this);
        }
    }

    public void connectToPlayBillingService() {
        AppUtils.log("connectToPlayBillingService");

        // Returns early when the client already passes b(), so calling this repeatedly does not
        // stack connection attempts on an already usable client.
        if (myBillingClient.b()) {
            AppUtils.log("myBillingClient.isReady.");

            return;
        }

        // NotifyTask runs only if setup reports code 0. In that case it runs before
        // startServiceConnection's own IAPUtils.querySkuDetailsAndPurchases call.
        startServiceConnection(new NotifyTask(4));
    }

    public void firstConnectToPlayBillingService() {
        AppUtils.log("connectToPlayBillingService");

        if (myBillingClient.b()) {
            AppUtils.log("myBillingClient.isReady.");

            return;
        }

        // Same guard as connectToPlayBillingService. The difference is the success task, which
        // receives this manager so that it can call back into it, for example through the
        // onFirstConnectSetup bridge.
        startServiceConnection(new FirstConnectSetupTask(this));
    }


    /**
     * Maps a billing response code to display text, using the codes labelled in the cases. For
     * example, 2 gives "No internet", and an unlisted code such as 42 falls to the default. Code 0
     * always yields the setup text, even when the caller is not reporting a setup.
     */
    public String logErrorMsg(int ErrorType) {

        String msg = "";

        switch (ErrorType) {
            case 4: // ITEM_UNAVAILABLE
                msg = "Product is not available for purchase";
                break;
            case 1: // USER_CANCELED
                msg = "User has cancelled Purchase!";
                break;
            case 7: // ITEM_ALREADY_OWNED
                msg = "Failure to purchase since item is already owned";
                break;
            case 8: // ITEM_NOT_OWNED
                msg = "Failure to consume since item is not owned";
                break;
            case 5: // DEVELOPER_ERROR
                msg = "DEVELOPER ERROR.";
                break;
            case 6: // ERROR
                msg = "fatal error during API action";
                break;
            case -2: // FEATURE_NOT_SUPPORTED
                msg = "Billing feature is not supported on your device";
                break;
            case 3: // BILLING_UNAVAILABLE
                msg = "Billing unavailable. ";
                break;
            case -1: // SERVICE_DISCONNECTED
                msg = "Google Play service disconnected";
                break;
            case 2: // SERVICE_UNAVAILABLE
                msg = "No internet";
                break;
            case -3: // SERVICE_TIMEOUT
                msg = "Billing service timeout occurred";
                break;
            case 0: // OK
                msg = "Setup successful!";
                break;
            default:
                msg = "Billing unavailable. Please check your device";
                break;
        }
        return msg;
    }

    /**
     * @param ErrorType The Google Play billing result.
     *                  Error Handling
     */
    private void logErrorType(BillingResult ErrorType) {
        // Mostly logs, but three codes trigger actions. Code 7 re-queries purchases of both types,
        // -1 reconnects, and -1 and 2 are passed to notifyBillingError. startServiceConnection
        // calls this after every setup, including successful ones.
        switch (ErrorType.a) {
            case 4: // ITEM_UNAVAILABLE
                AppUtils.log("Product is not available for purchase");
                break;
            case 1: // USER_CANCELED
                AppUtils.log("User has cancelled Purchase!");
                break;
            case 7: // ITEM_ALREADY_OWNED
                AppUtils.log("Failure to purchase since item is already owned");
                queryPurchasesAsync();
                break;
            case 8: // ITEM_NOT_OWNED
                AppUtils.log("Failure to consume since item is not owned");
                break;
            case 5: // DEVELOPER_ERROR
                AppUtils.log("Billing unavailable. " + ErrorType.b);
                break;
            case 6: // ERROR
                AppUtils.log(logErrorMsg(ErrorType.a));
                break;
            case -2: // FEATURE_NOT_SUPPORTED
                AppUtils.log(logErrorMsg(ErrorType.a));

                break;
            case 3: // BILLING_UNAVAILABLE
                AppUtils.log("Billing unavailable. " + ErrorType.b);
                break;
            case -1: // SERVICE_DISCONNECTED
                notifyBillingError(logErrorMsg(ErrorType.a));
                // Reconnecting here is the only recovery path after a disconnect, because the
                // listener in startServiceConnection ignores onBillingServiceDisconnected.
                connectToPlayBillingService();
                break;
            case 2: // SERVICE_UNAVAILABLE
                notifyBillingError(logErrorMsg(ErrorType.a));
                break;
            case -3: // SERVICE_TIMEOUT
                AppUtils.log(logErrorMsg(ErrorType.a));
                break;
            case 0: // OK
                AppUtils.log(logErrorMsg(ErrorType.a));
                break;
            default:
                AppUtils.log(logErrorMsg(ErrorType.a));
                break;
        }
    }

    private static void logSetupSuccessMessage() {
        AppUtils.log("Setup successful. Querying inventory.");
    }

    /**
     * Public entry to the private logger for code outside this class.
     */
    public static void logSetupSuccess() {
        logSetupSuccessMessage();
    }

    private void restoreAccountHistoryProduct() {
        AppUtils.log("准备恢复");

        // Routed through executeServiceRequest, so the restore waits for a connection instead of
        // failing while the client is not yet usable.
        executeServiceRequest(
                new RestorePurchasesTask(
                        this
                )
        );
    }

    /**
     * Reached through the onFirstConnectSetup bridge; it logs and then starts the history restore.
     */
    private void firstConnectSetupInner() {
        logSetupSuccessMessage();
        restoreAccountHistoryProduct();
    }

    /**
     * Three outcomes. Code 0 with a list goes to processPurchases. Code 7 (already owned) re-runs
     * queryPurchasesHistory so that owned purchases are handled again. Any other case, including
     * code 0 with a null list, reports a failure for the product whose purchase was last started
     * and then logs the code.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        AppUtils.log("onPurchasesUpdate() responseCode: " + billingResult.a + " billingResult :" + billingResult.toString());
        AppUtils.log("购买结束，billing 设置为false");
        int code = billingResult.a;
        if (code == 0 && purchases != null) {
            processPurchases(purchases);
        } else if (code == 7) {
            queryPurchasesHistory();
        } else {
            if (cachedPurcasingSkuDetails != null) {
                // Field a of the cached details is the same string initiatePurchaseFlow(Activity,
                // String) feeds to the SkuDetails constructor, and it is sent as the failure
                // identifier.
                String msg = cachedPurcasingSkuDetails.a;
                IAPUtils.runNativeOnFailed(msg, code);
                // Clearing the cache keeps a later failure from being reported again against the
                // same product.
                cachedPurcasingSkuDetails = null;
            }
            logErrorType(billingResult);
        }
    }

    public void onResume() {
        AppUtils.log("onResume the manager.");
        // Re-checks owned purchases whenever the host resumes. queryPurchasesHistory returns at
        // once when b() fails, so this does nothing before a connection exists.
        queryPurchasesHistory();
    }

    public void onDestroy() {
        AppUtils.log("Destroying the manager.");

        // Calls a() on the client only when b() passes.
        if (myBillingClient != null && myBillingClient.b()) {
            myBillingClient.a();
        }
    }

    private boolean isSignatureValid(Purchase purchase) {
        return true;
    }


    private void querySkuDetails() {
        // The same map object is given to both the query task and SubsDetailsTask, so the
        // follow-up task sees whatever entries the query adds.
        HashMap<String, SkuDetails> skuDetailsResult = new HashMap<>();

        List<String> skuList = BillingConstants.getSkuList("subs");
        SkuDetailsParams.Builder params = new SkuDetailsParams.Builder();
        params.b = new ArrayList<>(skuList);
        params.a = "subs";

        querySkuDetailsAsync(skuDetailsResult, params, "subs", new SubsDetailsTask(
                this,
                skuDetailsResult
        ));

    }

    private void querySkuDetailsAsync(Map<String, SkuDetails> skuDetailsResult, SkuDetailsParams.Builder params, String skuType, Runnable skuDetailsResponseTask) {

        // The query itself is deferred behind executeServiceRequest. The runSkuDetailsQuery bridge
        // takes exactly these values (builder, type, result map, follow-up) and performs the
        // inlined request.
        executeServiceRequest(new SkuDetailsQueryTask(
                this,
                params,
                skuType,
                skuDetailsResult,
                skuDetailsResponseTask
        ));

    }

    /**
     * Each call goes through executeServiceRequest separately. When not connected, the first call
     * sets the client state to 1. The second then takes the "already connecting" branch of
     * startServiceConnection, and its listener receives f.d at once, so its task runs only if that
     * result carries code 0.
     */
    public void queryPurchasesAsync() {
        queryPurchasesAsync("inapp");
        queryPurchasesAsync("subs");
    }

    private void queryPurchasesAsync(String skuType) {

        executeServiceRequest(new QueryPurchasesTask(this, skuType));

    }

    public void querySkuDetailsAndPurchases(List<String> inAppSkuList, List<String> subScriptionSkuList) {
        // DetailsOrPurchaseFlowTask is built here with two id lists and 0.
        // initiatePurchaseFlow(SkuDetails) builds it with details, an Activity and 1.
        executeServiceRequest(
                new DetailsOrPurchaseFlowTask(
                        this,
                        inAppSkuList,
                        subScriptionSkuList,
                        0
                )
        );
    }



    /**
     * Fast path: cached details with a non-null JSON string and a client passing b() are rebuilt
     * and handed to the SkuDetails overload. Otherwise the method repairs the state, either by
     * recreating the client or by re-querying details. It shows a progress dialog and retries once
     * after 3000 ms. If details are still missing it reports failure code 3, which logErrorMsg
     * turns into "Billing unavailable."
     */
    public void initiatePurchaseFlow(@NonNull Activity activity, @NonNull String productId) {
        try {
            SkuDetails details = localSkuDetailsMap.get(productId);
            if (details != null) {
                String OriginalJson = details.a;
                if (OriginalJson != null && myBillingClient.b()) {
                    try {
                        // A JSONException is only printed, and the return below still runs, so a
                        // malformed cached string never reaches the delayed retry.
                        initiatePurchaseFlow(activity, new SkuDetails(OriginalJson));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
            AppUtils.log("OriginalJson  null，不能发起购买");

            if (!myBillingClient.b()) {
                // The old client's a() is called before the field is replaced. The new client does
                // not yet pass b(), so connectToPlayBillingService goes on to
                // startServiceConnection.
                myBillingClient.a();
                if (context == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                } else {
                    myBillingClient = new BillingClientImpl(true, context, this);
                    connectToPlayBillingService();
                }
            } else {
                // The client is usable but the product is not cached, so only a new details query
                // is requested.
                IAPUtils.querySkuDetailsAndPurchases();
            }

            AppUtils.log("本地没有订单，拉取...延时3秒");
            // The TimerTask runs on the Timer's own background thread, not the caller's. It
            // re-reads localSkuDetailsMap after the query above has had 3 seconds to fill it.
            new Timer().schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            AppUtils.log("延时3秒 时间到了");
                            IAPUtils.cancelProgressDialog();
                            // re-read the details that the query above may have stored meanwhile
                            SkuDetails latestDetails = localSkuDetailsMap.get(productId);
                            // Uses the same conditions as the fast path. A client recreated above
                            // must have finished connecting within the 3 seconds for this to pass.
                            if (latestDetails != null && latestDetails.a != null && myBillingClient.b()) {
                                AppUtils.log("延时3秒 获取到本地订单");
                                try {
                                    SkuDetails retryDetails = new SkuDetails(latestDetails.a);
                                    initiatePurchaseFlow(activity, retryDetails);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                AppUtils.log("延时3秒 还是没有本地订单");
                                // Failure is reported with an empty product id and code 3,
                                // independently of cachedPurcasingSkuDetails.
                                IAPUtils.runNativeOnFailed("", 3);
                            }
                            cancel();
                        }
                    },
                    3000
            );
            // The dialog is requested after scheduling, and the timer task cancels it before
            // deciding, so the dialog lasts about 3 seconds either way.
            IAPUtils.buildProgressDialog();
        } catch (Throwable th) {
            // Any Throwable, checked or not, leaves this method unchanged rather than wrapped.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable propagates without the
     * compiler requiring a throws clause. The RuntimeException return type only lets callers write
     * throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw ((T) th);
    }

    private void handlePurchase(@NonNull Purchase purchase) {
        // Recording is all that happens here. Consume or acknowledge waits for onSignatureVerified
        // to name the product.
        myPurchasesResultList.add(purchase);
    }

    /**
     * Inlined launch of the billing flow for exactly one SkuDetails. It checks the client's
     * capability flags, builds the request (with a Bundle when flag k is set), waits up to 5000 ms
     * for the response, and starts ProxyBillingActivity with the returned BUY_INTENT. Every early
     * exit hands a result to the client's f method instead of throwing.
     */
    private void launchPurchaseFlowInner(SkuDetails skuDetails, Activity activity) {
        AppUtils.log("Launching in-app purchase flow.");
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
        skuDetailsList.add(skuDetails);
        if (skuDetailsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        for (int i = 0; i < skuDetailsList.size(); i++) {
            if (skuDetailsList.get(i) == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        if (skuDetailsList.size() > 1) {
            SkuDetails firstDetails = skuDetailsList.get(0);
            String firstType = firstDetails.a();
            for (int i = 0; i < skuDetailsList.size(); i++) {
                SkuDetails otherDetails = skuDetailsList.get(i);
                if (!firstType.equals("play_pass_subs") && !otherDetails.a().equals("play_pass_subs") && !firstType.equals(otherDetails.a())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String firstPackageName = firstDetails.b.optString("packageName");
            for (int i = 0; i < skuDetailsList.size(); i++) {
                SkuDetails otherDetails = skuDetailsList.get(i);
                if (!firstType.equals("play_pass_subs") && !otherDetails.a().equals("play_pass_subs")
                        && !firstPackageName.equals(otherDetails.b.optString("packageName"))) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }

        n9 params = new n9();
        // With b, d and c null, e 0 and g false, the hasExtraParams test below reduces to this
        // value. A product whose JSON has a non-empty packageName therefore needs client flag k.
        params.a = !skuDetailsList.get(0).b.optString("packageName").isEmpty();
        params.b = null;
        params.d = null;
        params.c = null;
        params.e = 0;
        params.f = skuDetailsList;
        params.g = false;

        BillingClientImpl myBillingClient2 = (BillingClientImpl) this.myBillingClient;
        // A client failing b() gets f.m and no activity is started.
        if (!myBillingClient2.b()) {
            myBillingClient2.f(f.m);
            return;
        }

        ArrayList<SkuDetails> skuDetailsToBuy = new ArrayList<>();
        skuDetailsToBuy.addAll(params.f);
        SkuDetails skuDetails2 = skuDetailsToBuy.get(0);
        String type = skuDetails2.a();

        // Subscriptions need client flag i, the same flag areSubscriptionsSupported checks.
        if (type.equals("subs") && !myBillingClient2.i) {
            zza.zzk("BillingClient", "Current client doesn't support subscriptions.");
            myBillingClient2.f(f.o);
            return;
        }
        // Worked case: a product JSON without packageName makes params.a false, so every term is
        // false and hasExtraParams is false. One with a packageName makes it true.
        boolean hasExtraParams = (!params.g && params.b == null && params.d == null && params.e == 0 && !params.a) ? false : true;
        if (hasExtraParams && !myBillingClient2.k) {
            zza.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
            myBillingClient2.f(f.g);
            return;
        }
        if (skuDetailsToBuy.size() > 1 && !myBillingClient2.p) {
            zza.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
            myBillingClient2.f(f.p);
            return;
        }
        // The text built here appears only in log messages.
        String skuListString = "";
        for (int i = 0; i < skuDetailsToBuy.size(); i++) {
            String previous = String.valueOf(skuListString);
            String current = String.valueOf(skuDetailsToBuy.get(i));
            skuListString = z1.k(new StringBuilder(previous.length() + current.length()), previous, current);
            if (i < skuDetailsToBuy.size() - 1) {
                skuListString = String.valueOf(skuListString).concat(", ");
            }
        }
        // 41 is the combined length of the two fixed pieces, "Constructing buy intent for " (28)
        // and ", item type: " (13). It only sizes the builder.
        zza.zzj("BillingClient", new StringBuilder(skuListString.length() + 41 + type.length()).append("Constructing buy intent for ").append(skuListString).append(", item type: ").append(type).toString());
        boolean supportsExtraParams = myBillingClient2.k;
        Handler handler = myBillingClient2.c;
        Future future;
        // With flag k the request carries a Bundle of per-item data and runs the e62 task. Without
        // it, the l52 task takes only the first details and its type. Both are scheduled with 5000
        // ms on handler c.
        if (supportsExtraParams) {
            Bundle bundle = zza.zze(params, myBillingClient2.l, myBillingClient2.q, myBillingClient2.b);
            ArrayList<String> skuDetailsTokens = new ArrayList<>();
            ArrayList<String> offerIdTokens = new ArrayList<>();
            ArrayList<String> offerIds = new ArrayList<>();
            ArrayList<Integer> offerTypes = new ArrayList<>();
            ArrayList<String> serializedDocIds = new ArrayList<>();
            boolean hasOfferIdTokens = false;
            boolean hasOfferIds = false;
            boolean hasOfferTypes = false;
            boolean hasSerializedDocIds = false;
            // Only non-empty skuDetailsToken values are collected. The offer lists get one entry
            // per item, even when empty, so positions match item order. The has flags then decide
            // which lists go into the bundle; for one item with offer_id "" and offer_type 0, both
            // offer lists are left out.
            for (int i = 0; i < skuDetailsToBuy.size(); i++) {
                SkuDetails item = skuDetailsToBuy.get(i);
                boolean noToken = item.b.optString("skuDetailsToken").isEmpty();
                JSONObject itemJson = item.b;
                if (!noToken) {
                    skuDetailsTokens.add(itemJson.optString("skuDetailsToken"));
                }
                String offerIdToken = "";
                try {
                    // The token is read by reparsing the string in a, not from JSON b. A parse
                    // failure leaves it as "".
                    offerIdToken = new JSONObject(item.a).optString("offer_id_token");
                } catch (JSONException ignored) {
                }
                String offerId = itemJson.optString("offer_id");
                int offerType = itemJson.optInt("offer_type");
                String serializedDocId = itemJson.optString("serializedDocid");
                offerIdTokens.add(offerIdToken);
                hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                offerIds.add(offerId);
                hasOfferIds |= !TextUtils.isEmpty(offerId);
                offerTypes.add(offerType);
                hasOfferTypes |= offerType != 0;
                hasSerializedDocIds |= !TextUtils.isEmpty(serializedDocId);
                serializedDocIds.add(serializedDocId);
            }
            if (!skuDetailsTokens.isEmpty()) {
                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
            }
            if (hasOfferIdTokens) {
                // Any offer id token needs client flag n; without it the launch stops with f.h.
                if (!myBillingClient2.n) {
                    myBillingClient2.f(f.h);
                    return;
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
            }
            if (hasOfferIds) {
                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
            }
            if (hasOfferTypes) {
                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
            }
            if (hasSerializedDocIds) {
                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
            }
            JSONObject firstJson = skuDetails2.b;
            boolean hasSkuPackageName;
            // hasSkuPackageName feeds the choice of apiVersion below.
            if (!TextUtils.isEmpty(firstJson.optString("packageName"))) {
                bundle.putString("skuPackageName", firstJson.optString("packageName"));
                hasSkuPackageName = true;
            } else {
                hasSkuPackageName = false;
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null);
            }
            // Extra items beyond the first would be sent as parallel id and type lists. The
            // single-item list built at the top never reaches this.
            if (skuDetailsToBuy.size() > 1) {
                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsToBuy.size() - 1);
                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsToBuy.size() - 1);
                for (int i = 1; i < skuDetailsToBuy.size(); i++) {
                    additionalSkus.add(skuDetailsToBuy.get(i).b.optString("productId"));
                    additionalSkuTypes.add(skuDetailsToBuy.get(i).a());
                }
                bundle.putStringArrayList("additionalSkus", additionalSkus);
                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
            }
            // The proxy package is read from the extras of the launching activity's own intent. If
            // PackageManager cannot find it, the version is recorded as the text "package not
            // found" rather than failing the launch.
            if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                bundle.putString("proxyPackage", proxyPackage);
                try {
                    bundle.putString("proxyPackageVersion",
                            myBillingClient2.f_3.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    bundle.putString("proxyPackageVersion", "package not found");
                }
            }
            int apiVersion;
            // Worked cases: flags o and a package name give 15; otherwise flag l gives 9.
            // Otherwise params.g picks 7 or 6, and since g is false here, 6.
            if (myBillingClient2.o && hasSkuPackageName) {
                apiVersion = 15;
            } else if (myBillingClient2.l) {
                apiVersion = 9;
            } else {
                apiVersion = params.g ? 7 : 6;
            }
            future = myBillingClient2.h(new e62(myBillingClient2, apiVersion, skuDetails2, type, params, bundle), 5000L, null, handler);
        } else {
            future = myBillingClient2.h(new l52(myBillingClient2, skuDetails2, type), 5000L, null, handler);
        }
        try {
            // Blocks the calling thread for up to 5000 ms while waiting for the response bundle.
            Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
            int responseCode = zza.zza(bundle, "BillingClient");
            String debugMessage = zza.zzh(bundle, "BillingClient");
            // A non-zero code is copied with its debug message into a new BillingResult for the
            // client's f method, and no activity starts.
            if (responseCode != 0) {
                zza.zzk("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                BillingResult errorResult = new BillingResult();
                errorResult.a = responseCode;
                errorResult.b = debugMessage;
                myBillingClient2.f(errorResult);
                return;
            }
            // The PendingIntent is wrapped for ProxyBillingActivity and launched from the caller's
            // activity.
            Intent intent = new Intent(activity, ProxyBillingActivity.class);
            intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
            activity.startActivity(intent);
        } catch (TimeoutException | CancellationException e) {
            // 68 is the length of the fixed text, 50 characters before the sku list and 18 after.
            // The 69 below differs by one because "Exception" is one character longer than "Time
            // out".
            int length = String.valueOf(skuListString).length();
            zza.zzk("BillingClient", new StringBuilder(length + 68).append("Time out while launching billing flow: ; for sku: ").append(skuListString).append("; try to reconnect").toString());
            myBillingClient2.f(f.n);
        } catch (Exception e2) {
            int length2 = String.valueOf(skuListString).length();
            zza.zzk("BillingClient", new StringBuilder(length2 + 69).append("Exception while launching billing flow: ; for sku: ").append(skuListString).append("; try to reconnect").toString());
            myBillingClient2.f(f.m);
        }
    }

    /**
     * Despite the name, this only queries details. Purchases are queried afterwards by
     * purchaseInappAfterDetailsInner and purchaseSubsAfterDetailsInner, each of which stores
     * details first.
     */
    private void querySkuDetailsAndPurchasesInner(List<String> inAppSkuList, List<String> subScriptionSkuList) {
        AppUtils.log("querySkuDetailsAndPurchases.");

        querySkuDetailsInner(inAppSkuList, subScriptionSkuList);

    }

    private void querySkuDetailsInner(List<String> inAppSkuList, List<String> subScriptionSkuList) {
        // Both queries fill this one map, and each storeSkuDetailsLocally call copies the whole
        // map. For example, if inapp returns A and B and subs later returns S, the later store
        // leaves A, B and S cached. An empty id list skips its query; if both lists are empty,
        // nothing is sent and the cache stays as it was.
        HashMap<String, SkuDetails> skuDetailsResult = new HashMap<>();
        if (!inAppSkuList.isEmpty()) {
            AppUtils.log("querySkuDetailsInner: " + inAppSkuList.toString());
            SkuDetailsParams.Builder params = new SkuDetailsParams.Builder();
            params.b = new ArrayList<>(inAppSkuList);
            params.a = "inapp";

            querySkuDetailsAsync(skuDetailsResult, params, "inapp", new InappDetailsTask(
                    this,
                    skuDetailsResult
            ));

        }

        if (!subScriptionSkuList.isEmpty()) {
            SkuDetailsParams.Builder params = new SkuDetailsParams.Builder();
            params.b = new ArrayList<>(subScriptionSkuList);
            params.a = "subs";

            // The same task class is built with a purchase and 12 for acknowledgement; here it
            // gets the result map and 13.
            querySkuDetailsAsync(skuDetailsResult, params, "subs", new AcknowledgeOrSubsDetailsTask(
                    this,
                    skuDetailsResult,
                    13
            ));
        }

    }

    private void purchaseSubsAfterDetailsInner(Map<String, SkuDetails> skuDetailsResult) {
        AppUtils.log("purchaseSUBS.");
        // Details are stored before purchases are queried, so getTransInfo can find them while
        // those purchases are handled.
        storeSkuDetailsLocally(skuDetailsResult);
        queryPurchasesAsync("subs");

    }


    private void purchaseInappAfterDetailsInner(Map<String, SkuDetails> skuDetailsResult) {
        AppUtils.log("purchaseINPP.");
        storeSkuDetailsLocally(skuDetailsResult);
        queryPurchasesAsync("inapp");

    }

    /**
     * The follow-up task is null, so onSkuDetailsQueriedInner stores the results itself when any
     * arrived.
     */
    private void loadInappSkuDetailsInner(Map<String, SkuDetails> skuDetailsResult) {
        List<String> SKU_INAPP_LIST_NEW = BillingConstants.getSkuList("inapp");
        SkuDetailsParams.Builder params = new SkuDetailsParams.Builder();
        params.b = new ArrayList<>(SKU_INAPP_LIST_NEW);
        params.a = "inapp";

        querySkuDetailsAsync(skuDetailsResult, params, "inapp", null);
    }

    private void onSkuDetailsQueriedInner(String skuType, Map<String, SkuDetails> skuDetailsResult, Runnable skuDetailsResponseTask, BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        int responseCode = billingResult.a;
        // A non-zero code is only logged. The code then falls through, so any follow-up task still
        // runs, with a map that may be empty.
        if (responseCode != 0) {
            AppUtils.log("Unsuccessful query for type: " + skuType + ". Error code: " + responseCode);
        } else if (skuDetailsList != null && skuDetailsList.size() > 0) {

            AppUtils.log("sku detail list:  " + skuDetailsList.toString());

            for (SkuDetails skuDetails : skuDetailsList) {
                // Entries are keyed by productId from JSON b, so a duplicate id replaces the
                // earlier entry.
                skuDetailsResult.put(skuDetails.b.optString("productId"), skuDetails);
            }
        }

        if (skuDetailsResponseTask != null) {
            skuDetailsResponseTask.run();
        } else {
            // Without a follow-up, an empty result leaves the cache untouched, while a non-empty
            // one replaces it entirely.
            if (skuDetailsResult.size() == 0) {
                AppUtils.log("sku error: no sku " + billingResult.b);
            } else {
                AppUtils.log("storing sku list locally");
                storeSkuDetailsLocally(skuDetailsResult);
            }
        }
    }

    /**
     * Public entry to the private acknowledge logger for code outside this class.
     */
    public static void logAcknowledgeResponse(BillingResult billingResult) {

        logAcknowledgeResult(billingResult);
    }

    private static void logAcknowledgeResult(BillingResult billingResult) {
        if (billingResult.a == 0) {
            AppUtils.log("onAcknowledgePurchaseResponse: " + billingResult.a);
        } else {
            AppUtils.log("onAcknowledgePurchaseResponse: " + billingResult.b);
        }
    }

    private void queryPurchasesForTypeInner(@NonNull String skuType) {
        // This empties the purchases awaiting onSignatureVerified before the new query returns.
        myPurchasesResultList.clear();
        List<Purchase> purchaseResult = new ArrayList<>();

        // The comparison is by reference, so only an interned "inapp", such as a string literal,
        // takes this branch. Any other string goes down the subscription path.
        if (skuType == "inapp") {
            mz0 responseListener = new mz0() {

                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                    AppUtils.log("Local Query Purchase List Size: " + purchases.size());


                    for (Purchase purchase : purchases) {

                        // Queried purchases go through handlePurchasesHistory, not
                        // processPurchases, so they are not sent as new transactions.
                        handlePurchasesHistory(purchase);
                    }
                }
            };


            BillingClient myBillingClient = this.myBillingClient;
            myBillingClient.d("inapp", responseListener);
        } else if (areSubscriptionsSupported()) {
            mz0 responseListener = new mz0() {

                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                    AppUtils.log("Local Query Purchase List Size: " + purchases.size());


                    for (Purchase purchase : purchases) {

                        handlePurchasesHistory(purchase);
                    }
                }
            };
            myBillingClient.d("subs", responseListener);
        }
    }

    /**
     * 处理历史记录
     */
    private void handlePurchasesHistory(Purchase purchase) {

        purchase.a();
        // Only purchases in state 1 are handled here; state 2 is the one processPurchases treats
        // as pending.
        if (purchase.a() == 1) {
            AppUtils.log("没有完成服务器校验的继续.");
            JSONObject jsonObject = purchase.c;
            // A missing acknowledged field counts as true, so only an explicit false is treated as
            // unsettled, recorded, and reported to the native side as a new purchase.
            boolean acknowledge = jsonObject.optBoolean("acknowledged", true);
            if (!acknowledge) {
                if (purchase.a != null) {
                    handlePurchase(purchase);
                    runNativeOnPurchased(purchase);
                }
            } else {

                // Each product is checked separately. Non-consumables with cached details have
                // their transaction text passed to runNativeOnAlterTrans.
                for (String productId : purchase.c()) {
                    if (IAPUtils.getProductType(productId) != IAPUtils.ProductType.Consumables) {
                        AppUtils.log("恢复非消耗品数据:" + productId);

                        String tarnsInfo = getTransInfo(purchase, productId);
                        if (!tarnsInfo.isEmpty()) {

                            IAPUtils.runNativeOnAlterTrans(tarnsInfo);
                        } else {
                            AppUtils.log("恢复非消耗品数据:" + productId);
                        }
                    }


                    // For every product with cached details, consumable or not, the transaction
                    // text is sent again and the product is marked subscribed. Without cached
                    // details, getTransInfo returns "" and nothing is sent.
                    String tarnsInfo = getTransInfo(purchase, productId);
                    if (!tarnsInfo.isEmpty()) {
                        AppUtils.log("更新订单" + tarnsInfo);
                        IAPUtils.runNativeOnAlterTrans(tarnsInfo);
                        IAPUtils.runNativeOnSetSubscribe(productId, true);
                    }
                }
            }


        }

    }

    /**
     * 根据这个purchase类型 使用不同的接口处理这笔订单
     */
    private void processPurchases(@NonNull List<Purchase> purchases) {
        // State 1 is recorded and reported as purchased. State 2 is reported as failure code 5.
        // Any other state is skipped.
        if (purchases.size() > 0) {
            AppUtils.log("purchase list size: " + purchases.size());
        }

        for (Purchase purchase : purchases) {
            if (purchase.a() == 1) {
                if (isSignatureValid(purchase)) {
                    handlePurchase(purchase);
                    AppUtils.log("runNativeOnPurchased: " + purchase.a + " " + purchase.b);
                    runNativeOnPurchased(purchase);
                } else {
                    IAPUtils.runNativeOnFailed("", 3);
                }
            } else if (purchase.a() == 2) {
                AppUtils.log("Received a pending purchase of SKU: " + purchase.c());
                AppUtils.log("purchase PENDING: " + purchase.c());
                IAPUtils.runNativeOnFailed("", 5);

            }
        }
        // The whole accumulated list is stored, not only this batch. Purchases recorded earlier
        // and not yet cleared by queryPurchasesForTypeInner are reported through
        // runNativeOnNewTrans again.
        storePurchaseResultsLocally(myPurchasesResultList);
    }

    private void runNativeOnPurchased(Purchase purchase) {
        try {
            // One JSON object is reused for every product. Each pass overwrites both keys before
            // sending, and transInfo may be "" when the product's details are not cached.
            JSONObject object = new JSONObject();
            for (String productId : purchase.c()) {

                object.put("transInfo", getTransInfo(purchase, productId));
                object.put("oriJson", purchase.a);
                IAPUtils.runNativeOnPurchased(object.toString(), purchase.b);
            }
        } catch (JSONException ignored) {

        }
    }

    /**
     * Builds the transaction text the native side receives. It returns "" when the product's
     * details are not cached or a JSON write fails.
     */
    private String getTransInfo(Purchase purchase, String productId) {
        JSONObject purchaseJson = purchase.c;

        SkuDetails skuDetails = localSkuDetailsMap.get(productId);
        if (skuDetails == null) {
            return "";
        }


        try {
            JSONObject skuDetailJson = skuDetails.b;

            long trialTime = 0;
            long introTime = 0;
            long subscriptionTime = 0;

            // Each present period is parsed by iw0.a, and its d value is treated as a day count by
            // the multiplication below. An empty period contributes 0.
            if (!skuDetailJson.optString("freeTrialPeriod").isEmpty()) {
                iw0 freePeriod = iw0.a(skuDetailJson.optString("freeTrialPeriod"));
                trialTime = freePeriod.d;
            }
            if (!skuDetailJson.optString("introductoryPricePeriod").isEmpty()) {
                iw0 introPeriod = iw0.a(skuDetailJson.optString("introductoryPricePeriod"));
                introTime = introPeriod.d;
            }
            if (!skuDetailJson.optString("subscriptionPeriod").isEmpty()) {
                iw0 subscriptionPeriod = iw0.a(skuDetailJson.optString("subscriptionPeriod"));
                subscriptionTime = subscriptionPeriod.d;
            }

            // Worked case: purchaseTime 1,000,000, trial d 3, subscription d 30, no intro period.
            // 33 × 86,400,000 gives 2,851,200,000, so expiresDate is 2,852,200,000. The operands
            // are long, so the product does not overflow int.
            long expireTime = purchaseJson.optLong("purchaseTime") + (introTime + trialTime + subscriptionTime) * 24 * 60 * 60 * 1000;
            JSONObject object = new JSONObject();
            //    orderid 购买记录的唯一标识符
            object.put("orderId", purchaseJson.optString("orderId"));
            //    sku   商品id
            object.put("sku", productId);
            //    purchaseTime 购买记录的时间戳(毫秒)
            object.put("purchaseTime", purchaseJson.optLong("purchaseTime") + "");
            //    isAutoRenewing  是否自动续订
            object.put("isAutoRenewing", purchaseJson.optBoolean("autoRenewing"));
            //    expiresDate 过期日期
            object.put("expiresDate", expireTime + "");
            //    isIntroPeriod 是否有价格优惠阶段。
            object.put("isIntroPeriod", introTime > 0 ? 1 : 0);
            //    isTrialPeriod    是否有试用阶段。
            object.put("isTrialPeriod", trialTime > 0 ? 1 : 0);

            // Time values are written as strings, while the intro and trial flags are integers 1
            // or 0.
            return object.toString();
        } catch (JSONException ignored) {

        }
        return "";
    }

    /**
     * Inlined connection start. The listener runs executeOnSuccess only on code 0 and then
     * requests a fresh details query, and every setup result is also passed to logErrorType. Early
     * exits report f.l when b() passes, f.d while state 1 (connecting), and f.m in state 3
     * (closed).
     */
    private void startServiceConnection(final Runnable executeOnSuccess) {
        BillingClient myBillingClient = this.myBillingClient;
        m9 listener = new m9() {

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                AppUtils.log("Setup finished");
                // A failed setup never runs executeOnSuccess, so tasks queued through
                // executeServiceRequest are dropped rather than retried.
                if (billingResult.a == 0) {
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                    IAPUtils.querySkuDetailsAndPurchases();
                }
                logErrorType(billingResult);
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        };
        BillingClientImpl myBillingClient2 = (BillingClientImpl) myBillingClient;
        if (myBillingClient2.b()) {
            zza.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            listener.onBillingSetupFinished(f.l);
            return;
        }
        int clientState = myBillingClient2.a;
        if (clientState == 1) {
            zza.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            listener.onBillingSetupFinished(f.d);
            return;
        }
        if (clientState == 3) {
            zza.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            listener.onBillingSetupFinished(f.m);
            return;
        }
        // Setting state 1 before binding makes overlapping calls take the "already connecting"
        // exit above.
        myBillingClient2.a = 1;
        h32 receiverManager = myBillingClient2.d;
        v22 receiver = (v22) receiverManager.b;
        Context context = (Context) receiverManager.a;
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        // Flag b of the receiver guards against registering it a second time.
        if (!receiver.b) {
            context.registerReceiver((v22) receiver.c.b, intentFilter);
            receiver.b = true;
        }
        zza.zzj("BillingClient", "Starting in-app billing setup.");
        // The s02 connection holds the listener, so a successful bind reports setup later through
        // it rather than here.
        myBillingClient2.h = new s02(myBillingClient2, listener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Only the first resolved service is considered, and it must belong to com.android.vending
        // with a name set.
        List<ResolveInfo> billingServices = myBillingClient2.f_3.getPackageManager().queryIntentServices(intent, 0);
        if (billingServices != null && !billingServices.isEmpty()) {
            ServiceInfo serviceInfo = billingServices.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String serviceName = serviceInfo.name;
                if ("com.android.vending".equals(packageName) && serviceName != null) {
                    ComponentName componentName = new ComponentName(packageName, serviceName);
                    Intent intent2 = new Intent(intent);
                    intent2.setComponent(componentName);
                    intent2.putExtra("playBillingLibraryVersion", myBillingClient2.b);
                    // Flag 1 is Context.BIND_AUTO_CREATE. A successful bind returns here, and
                    // setup completes asynchronously.
                    if (myBillingClient2.f_3.bindService(intent2, myBillingClient2.h, 1)) {
                        zza.zzj("BillingClient", "Service was bonded successfully.");
                        return;
                    }
                    zza.zzk("BillingClient", "Connection to Billing service is blocked.");
                } else {
                    zza.zzk("BillingClient", "The device doesn't have valid Play Store.");
                }
            }
        }
        // State is reset to 0 so that a later call can try to connect again; the listener then
        // receives f.c.
        myBillingClient2.a = 0;
        zza.zzj("BillingClient", "Billing service unavailable on device.");
        listener.onBillingSetupFinished(f.c);
    }

    private boolean areSubscriptionsSupported() {
        BillingClientImpl myBillingClient = (BillingClientImpl) this.myBillingClient;
        // Worked cases: a client passing b() with flag i gives f.l, one passing b() without i
        // gives f.h, and one failing b() gives f.m. Only a chosen result with code 0 returns true.
        BillingResult result =
                myBillingClient.b() ? (myBillingClient.i ? f.l : f.h) : f.m;
        if (result.a != 0) {
            AppUtils.log("areSubscriptionsSupported() got an error response: " + result.a);
            notifyBillingError("Subscriptions are not supported");
        }
        return result.a == 0;
    }

    private void executeServiceRequest(Runnable runnable) {
        // When b() passes, the runnable executes synchronously on the caller's thread. Otherwise
        // it waits for a setup that reports code 0.
        if (myBillingClient.b()) {
            AppUtils.log("executeServiceRequest 1");
            runnable.run();
        } else {
            AppUtils.log("executeServiceRequest 2");
            startServiceConnection(runnable);
        }
    }


    public void initiatePurchaseFlow(@NonNull Activity activity, @NonNull SkuDetails skuDetails) {
        String SKUType = skuDetails.a();
        // && binds tighter than ||. Subscriptions therefore need support, in-app products always
        // proceed, and any other type does nothing, not even a failure report.
        if (SKUType.equals("subs") && areSubscriptionsSupported()
                || SKUType.equals("inapp")) {
            // Cached so that onPurchasesUpdated can name this product if the purchase fails.
            cachedPurcasingSkuDetails = skuDetails;

            executeServiceRequest(
                    new DetailsOrPurchaseFlowTask(
                            this,
                            skuDetails,
                            activity,
                            1
                    )
            );
        }
    }


    private void consumePurchaseAsync(Purchase purchase, zj consumeResponseListener) {
        String purchaseToken = purchase.b();
        // A missing token throws instead of reporting through the listener.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }


        yj consumeParams =
                new yj();
        consumeParams.a = purchaseToken;
        BillingClient myBillingClient = this.myBillingClient;
        BillingClientImpl myBillingClient2 = (BillingClientImpl) myBillingClient;
        // Both listener calls cast it to ActivateOrConsumeListener, which is the type
        // handleConsumablePurchasesAsync creates.
        if (!myBillingClient2.b()) {
            ((ActivateOrConsumeListener) consumeResponseListener).a(f.m, consumeParams.a);
            return;
        }

        // The h52 request is scheduled with 30000 ms, the w52 timeout handler, and the handler
        // from e(). A null future means scheduling failed, and g() supplies the result for the
        // listener.
        Future future = myBillingClient2.h(new h52(myBillingClient2, consumeParams, consumeResponseListener), 30000L, new w52(consumeParams, consumeResponseListener), myBillingClient2.e());
        if (future == null) {
            ((ActivateOrConsumeListener) consumeResponseListener).a(myBillingClient2.g(), consumeParams.a);
        }
    }

    /**
     * handle for consumables products.
     */
    private void handleConsumablePurchasesAsync(Purchase purchase) {
        //处理重复的消耗品请求
        if (tokensToBeConsumed == null) {
            // The first call creates an empty set, so there is nothing to check for duplicates
            // until the token is added below.
            tokensToBeConsumed = new HashSet<>();
        } else if (tokensToBeConsumed.contains(purchase.b())) {
            AppUtils.log("Token was already scheduled to be consumed - skipping...");
            return;
        }
        tokensToBeConsumed.add(purchase.b());

        // The listener carries the purchase so that the consume result can be tied back to it.
        zj listener = new ActivateOrConsumeListener(purchase);

        executeServiceRequest(new ConsumePurchaseTask(this, purchase, listener));

    }

    private static void logConsumeResult(Purchase purchase, BillingResult billingResult, String purchaseToken) {
        if (billingResult.a == 0) {
            AppUtils.log("onConsumeResponse, Purchase Token: " + purchaseToken + " json :" + purchase.a);

        } else {
            AppUtils.log("onConsumeResponse: " + billingResult.b);
        }
    }

    /**
     * Public static bridge for code outside this class; it forwards straight to
     * consumePurchaseAsync.
     */
    public static void consumePurchaseInner(BillingManager manager, Purchase purchase, zj listener) {
        manager.consumePurchaseAsync(purchase, listener);
    }

    public static void logConsumeResponse(Purchase purchase, BillingResult billingResult, String purchaseToken) {

        logConsumeResult(purchase, billingResult, purchaseToken);
    }


    private void restoreInappPurchasesInner() {
        // Called directly on the client without executeServiceRequest, so it does not wait for a
        // connection.
        myBillingClient.c("inapp", new DropResultOrHistoryListener());
    }
    public static void restoreInappPurchases(BillingManager manager) {

        manager.restoreInappPurchasesInner();
    }


    /**
     * 查询已购订单，用于补单。
     */
    public void queryPurchasesHistory() {
        // Returns quietly before any connection exists.
        if (!myBillingClient.b()) {
            return;
        }

        BillingClient myBillingClient = this.myBillingClient;

        BillingClientImpl myBillingClient2 = (BillingClientImpl) myBillingClient;
        Purchase.PurchasesResult purchasesResult;
        if (!myBillingClient2.b()) {
            purchasesResult =
                    new Purchase.PurchasesResult(f.m, null);
        } else if (TextUtils.isEmpty("inapp")) {
            zza.zzk("BillingClient", "Please provide a valid SKU type.");
            purchasesResult =
                    new Purchase.PurchasesResult(f.f, null);
        } else {
            // Runs the h task on handler c and blocks the caller for up to 5000 ms. Because
            // onResume calls this, a slow response holds up whichever thread resumes the manager.
            Future future = myBillingClient2.h(new h(myBillingClient2), 5000L, null, myBillingClient2.c);
            try {
                purchasesResult =
                        (Purchase.PurchasesResult) future.get(5000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException unused) {
                purchasesResult =
                        new Purchase.PurchasesResult(f.n, null);
            } catch (Exception unused2) {
                purchasesResult =
                        new Purchase.PurchasesResult(f.k, null);
            }
        }
        List<Purchase> list = purchasesResult.a;
        if (list != null && list.size() > 0) {
            for (Purchase purchase : list) {
                handlePurchasesHistory(purchase);
            }
        }
    }

    @Override
    public void addCallback(@NonNull BillingCallback callback) {
        // Registering a callback is what triggers a connection attempt.
        billingCallbacks.add(callback);
        connectToPlayBillingService();
    }

    @Override
    public void removeCallback(@NonNull BillingCallback callback) {
        billingCallbacks.remove(callback);
        // Removing the last callback calls onDestroy, which calls a() on the client.
        if (billingCallbacks.size() == 0) {
            onDestroy();
        }
    }

    private void notifyBillingError(@NonNull String error) {
    }

    private void getPurchaseHistory() {

        myBillingClient.c("subs", new lz0() {
            @Override
            public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                if (billingResult.a == 0) {
                    AppUtils.log("ss");
                    for (PurchaseHistoryRecord purchase : purchaseHistoryRecordList) {
                        JSONObject jsonObject = purchase.c;
                    }
                }
            }
        });
    }


    private void storePurchaseResultsLocally(List<Purchase> purchaseList) {
        // Each purchased product with cached details is reported as a new transaction. Products
        // without cached details are only logged.
        for (Purchase purchase : purchaseList) {
            AppUtils.log("NewTranstid:" + purchase.c.optString("orderId") + ";pid" + purchase.c() + ";time:" + purchase.c.optLong("purchaseTime"));
            for (String productId : purchase.c()) {
                SkuDetails skuDetails = localSkuDetailsMap.get(productId);
                String tarnsInfo = getTransInfo(purchase, productId);
                if (!tarnsInfo.isEmpty()) {
                    IAPUtils.runNativeOnNewTrans(tarnsInfo);
                } else {
                    AppUtils.log("新增本地订单失败！");
                }
            }

        }
    }

    private void storeSkuDetailsLocally(Map<String, SkuDetails> skuDetailsResult) {
        // Clears the cache and then copies in the new entries, so ids missing from the new map
        // disappear and an empty map empties the cache. For example, a cache of {A, B} stored with
        // {B, C} becomes {B, C}.
        localSkuDetailsMap.clear();
        for (String skuProductId : skuDetailsResult.keySet()) {
            SkuDetails skuDetails = skuDetailsResult.get(skuProductId);
            localSkuDetailsMap.put(skuProductId, skuDetails);
        }

    }

    public String getPrice(String productId) {
        AppUtils.log("getPrice:  productId :" + productId);
        // An empty cache and an unknown id both return "". A null id is allowed, because HashMap
        // accepts null keys.
        if (localSkuDetailsMap.size() == 0) {
            return "";
        }
        if (localSkuDetailsMap.containsKey(productId)) {
            SkuDetails skuDetails = localSkuDetailsMap.get(productId);
            JSONObject purchaseJson = skuDetails.b;

            return purchaseJson.optString("price");
        }
        return "";
    }

    /**
     * Set by initiatePurchaseFlow(SkuDetails) and cleared only when onPurchasesUpdated reports a
     * failure.
     */
    SkuDetails cachedPurcasingSkuDetails = null;

    public void onSignatureVerified(String productId) {
        // Every recorded purchase containing the verified product is settled: consumables are
        // consumed, everything else is acknowledged. Purchases stay in the list, so a repeated
        // call is blocked for consumables by tokensToBeConsumed but sends acknowledgement again.
        for (Purchase purchase : myPurchasesResultList) {
            AppUtils.log("onSignatureVerified: " + purchase.c() + " productId :" + productId);

            for (String sku : purchase.c()) {
                if (sku.equals(productId)) {
                    AppUtils.log("onSignatureVerified 1: " + sku + " productId :" + productId);

                    if (IAPUtils.getProductType(productId) == IAPUtils.ProductType.Consumables) {
                        handleConsumablePurchasesAsync(purchase);
                    } else {
                        acknowledgeNonConsumablePurchasesAsync(purchase);
                    }
                }
            }
        }
    }


    /**
     * Acknowledges a non-consumable purchase once the billing service is connected.
     */
    private void acknowledgeNonConsumablePurchasesAsync(Purchase purchase) {
        // Deferred behind executeServiceRequest. This AcknowledgeOrSubsDetailsTask gets the
        // purchase and 12, while the details query uses the map and 13.
        executeServiceRequest(
                new AcknowledgeOrSubsDetailsTask(
                        this,
                        purchase,
                        12
                )
        );
    }

    private void acknowledgePurchaseAsync(Purchase purchase) {
        // A null token throws, but an empty one is reported below as f.j.
        String purchaseToken = purchase.b();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        t1 params =
                new t1();
        params.a = purchaseToken;
        BillingClient myBillingClient = this.myBillingClient;
        FetchOrAcknowledgeListener listener = new FetchOrAcknowledgeListener();
        BillingClientImpl myBillingClient2 = (BillingClientImpl) myBillingClient;
        // Every outcome of this method is only logged; nothing returns to the native side from
        // here.
        if (!myBillingClient2.b()) {
            logAcknowledgeResult(f.m);
            return;
        }
        if (TextUtils.isEmpty(params.a)) {
            zza.zzk("BillingClient", "Please provide a valid purchase token.");
            logAcknowledgeResult(f.j);
            return;
        }
        // Acknowledgement needs client flag l; without it the request stops with f.b.
        if (!myBillingClient2.l) {
            logAcknowledgeResult(f.b);
            return;
        }
        // Scheduled with 30000 ms and a j42 built with 0; the SKU details query builds j42 with 1.
        // A null future means scheduling failed, and g() supplies the logged result.
        Future future = myBillingClient2.h(new v42(myBillingClient2, params, listener), 30000L, new j42(listener, 0), myBillingClient2.e());
        if (future == null) {
            logAcknowledgeResult(myBillingClient2.g());
        }
    }


    public static void logRestoredHistory(BillingResult billingResult, List<PurchaseHistoryRecord> queryPurchasesList) {
        logRestoredHistoryInner(billingResult, queryPurchasesList);
    }

    private static void logRestoredHistoryInner(BillingResult billingResult, List<PurchaseHistoryRecord> queryPurchasesList) {
        // Only code 0 forwards records, passing each record's a and b to
        // runNativeOnRestoreProduct. The logged token uses "token", falling back to
        // "purchaseToken".
        if (billingResult.a == 0) {
            AppUtils.log("要恢复的个数：" + queryPurchasesList.size());

            for (PurchaseHistoryRecord history : queryPurchasesList) {
                JSONObject jsonObject = history.c;
                AppUtils.log("要恢复的sku：" + jsonObject.optString("token", jsonObject.optString("purchaseToken")));
                IAPUtils.runNativeOnRestoreProduct(history.a, history.b);
            }
        }
    }

    public static void acknowledgePurchaseInner(BillingManager manager, Purchase purchase) {
        manager.acknowledgePurchaseAsync(purchase);
    }

    public void queryPurchasesHistoryEx() {
        if (!myBillingClient.b()) {
            return;
        }
        // The two history queries are issued back to back, and nothing here orders their
        // callbacks. A non-zero result is dropped without a log.
        myBillingClient.c("inapp", new lz0() {
            @Override
            public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                if (billingResult.a == 0) {
                    AppUtils.log("myBillingClient queryPurchaseHistoryAsync inapp return");
                    for (PurchaseHistoryRecord purchase : purchaseHistoryRecordList) {
                        IAPUtils.runNativeOnGetPurchasesHistory(purchase.a);
                    }
                }
            }
        });
        myBillingClient.c("subs", new lz0() {
            @Override
            public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                if (billingResult.a == 0) {
                    AppUtils.log("myBillingClient queryPurchaseHistoryAsync subs return");
                    for (PurchaseHistoryRecord purchase : purchaseHistoryRecordList) {
                        IAPUtils.runNativeOnGetPurchasesHistory(purchase.a);
                    }
                }
            }
        });
    }

    private void runSkuDetailsQueryInner(SkuDetailsParams.Builder paramsBuilder, String skuType, Map<String, SkuDetails> skuDetailsMap, Runnable onSkuDetailsResponseListener) {
        BillingClient myBillingClient = this.myBillingClient;
        // A builder missing its type or list throws here. Once the client passes b(), problems are
        // reported through the listener instead.
        if (paramsBuilder.a == null) {
            throw new IllegalArgumentException("SKU type must be set");
        }
        if (paramsBuilder.b == null) {
            throw new IllegalArgumentException("SKU list or SkuWithOffer list must be set");
        }
        SkuDetailsParams params =
                new SkuDetailsParams();
        params.a = paramsBuilder.a;
        params.b = paramsBuilder.b;
        // The listener carries the type, result map and follow-up task, which are the same values
        // the onSkuDetailsQueried bridge accepts.
        SkuDetailsListener listener = new SkuDetailsListener(this, skuType, skuDetailsMap, onSkuDetailsResponseListener);
        BillingClientImpl myBillingClient2 = (BillingClientImpl) myBillingClient;
        if (!myBillingClient2.b()) {
            listener.a(f.m, null);
            return;
        }
        String type = params.a;
        List<String> skus = params.b;
        if (TextUtils.isEmpty(type)) {
            zza.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.");
            listener.a(f.f, null);
            return;
        }
        if (skus == null) {
            zza.zzk("BillingClient", "Please fix the input params. The list of SKUs can't be empty - set SKU list or SkuWithOffer list.");
            listener.a(f.e, null);
            return;
        }
        ArrayList skuProducts = new ArrayList();
        for (String sku : skus) {
            // Any empty id throws, so one blank entry stops the whole query.
            if (TextUtils.isEmpty(sku)) {
                throw new IllegalArgumentException("SKU must be set.");
            }
            skuProducts.add(new b12(sku));
        }
        // The s52 request is scheduled with 30000 ms and j42(listener, 1) for timeout. A null
        // future means scheduling failed, and the listener gets g() with no list.
        Future future = myBillingClient2.h(new s52(myBillingClient2, type, skuProducts, listener), 30000L, new j42(listener, 1), myBillingClient2.e());
        if (future == null) {
            listener.a(myBillingClient2.g(), null);
        }
    }

    /**
     * Like the bridges that follow, this only forwards its arguments, so that classes outside this
     * one can reach the private step.
     */
    public static void runSkuDetailsQuery(BillingManager manager, SkuDetailsParams.Builder paramsBuilder, String skuType, Map<String, SkuDetails> skuDetailsMap, Runnable onSkuDetailsResponseListener) {
        manager.runSkuDetailsQueryInner(paramsBuilder, skuType, skuDetailsMap, onSkuDetailsResponseListener);
    }

    public static void logAndQuerySkuDetails(BillingManager manager, List<String> inAppSkuList, List<String> subScriptionSkuList) {
        manager.querySkuDetailsAndPurchasesInner(inAppSkuList, subScriptionSkuList);
    }

    public static void loadInappSkuDetails(BillingManager manager, Map<String, SkuDetails> skuDetailsResult) {
        manager.loadInappSkuDetailsInner(skuDetailsResult);
    }


    /**
     * Reaches launchPurchaseFlowInner, which blocks for up to 5000 ms, so the thread calling this
     * waits as well.
     */
    public static void launchPurchaseFlow(BillingManager manager, SkuDetails skuDetails, Activity activity) {
        manager.launchPurchaseFlowInner(skuDetails, activity);
    }

    /**
     * Reaches onSkuDetailsQueriedInner, which may replace the whole details cache.
     */
    public static void onSkuDetailsQueried(BillingManager manager, String skuType, Map<String, SkuDetails> skuDetailsResult, Runnable skuDetailsResponseTask, BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        manager.onSkuDetailsQueriedInner(skuType, skuDetailsResult, skuDetailsResponseTask, billingResult, skuDetailsList);
    }

    public static void purchaseInappAfterDetails(BillingManager manager, Map<String, SkuDetails> skuDetailsResult) {
        manager.purchaseInappAfterDetailsInner(skuDetailsResult);
    }

    public static void purchaseSubsAfterDetails(BillingManager manager, Map<String, SkuDetails> skuDetailsResult) {
        manager.purchaseSubsAfterDetailsInner(skuDetailsResult);
    }

    /**
     * Reaches queryPurchasesForTypeInner, which empties the purchases awaiting onSignatureVerified
     * before querying.
     */
    public static void queryPurchasesForType(BillingManager manager, String skuType) {
        manager.queryPurchasesForTypeInner(skuType);
    }

    public static void onFirstConnectSetup(BillingManager manager) {
        manager.firstConnectSetupInner();
    }
}
