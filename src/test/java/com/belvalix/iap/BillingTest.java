/*
 * Robolectric tests for IAPUtils and its billing manager against FakePlayStore, which is bound as
 * the Play billing service. Messages to the game are caught by ShadowIAPUtils as strings of a name
 * and its arguments, and heard() matches them by prefix. Store work finishes asynchronously, so
 * tests wait with await(), which idles the main looper and sleeps until a condition holds.
 * startWithStore registers the store before it builds the activity, since the connection is made
 * at start; one test skips it to see a device without billing.
 */
package com.belvalix.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.android.billingclient.api.ProxyBillingActivity;
import com.belvalix.iap.billing.BillingManager;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.belvalix.iap"}, shadows = {ShadowIAPUtils.class})
public class BillingTest {
    // Fixed purchase time in milliseconds for every faked purchase; the expiry check counts from
    // it.
    private static final long BOUGHT_AT = 1700000000000L;
    // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
    private static final long DAY = 24L * 3600 * 1000;
    private static final String STICK = "billiards_pooking_release_stick_1001";
    private FakePlayStore store;
    private AppActivity activity;

    @Before
    public void clear() {
        ShadowIAPUtils.calls.clear();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 400 times, 10 ms apart (about 4 s); a condition still false after that
        // falls through to the asserts.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    private static boolean heard(String prefix) {
        return ShadowIAPUtils.calls.stream().anyMatch(c -> c.startsWith(prefix));
    }

    private static JSONObject purchase(String sku, String token, int state, boolean acknowledged) throws Exception {
        // Builds purchase JSON with Play's field names; the tests use state 0 for paid purchases
        // and 4 for the pending case, and the order id is GPA. plus the token.
        return new JSONObject().put("orderId", "GPA." + token).put("productId", sku).put("purchaseTime", BOUGHT_AT)
                .put("purchaseState", state).put("purchaseToken", token).put("acknowledged", acknowledged);
    }

    /** A device with the Play Store, whose billing service is the test's store. */
    private void startWithStore() throws Exception {
        store = new FakePlayStore(RuntimeEnvironment.getApplication());
        store.catalogue.put("coins_pack_small", new JSONObject().put("productId", "coins_pack_small").put("type", "inapp").put("price", "$0.99"));
        store.catalogue.put(STICK, new JSONObject().put("productId", STICK).put("type", "inapp").put("price", "$2.99"));
        store.catalogue.put("vip_weekly", new JSONObject().put("productId", "vip_weekly").put("type", "subs").put("price", "$1.99")
                .put("freeTrialPeriod", "P3D").put("introductoryPricePeriod", "P1W").put("subscriptionPeriod", "P1M"));
        // Gives the account one earlier, acknowledged STICK purchase, which the start is expected
        // to restore.
        store.history.add(purchase(STICK, "old1", 0, true));
        // Registering a service for the Play billing bind intent and mapping its component to the
        // store lets the billing client find and bind the fake.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(bind, info);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), store);
        // Built last, after the store is in place, so the connection at start reaches it.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The store's purchase screen answers, as Play would. */
    private void storeAnswers(int resultCode, JSONObject bought) {
        // A launched purchase shows up as a started ProxyBillingActivity; the test runs that proxy
        // and reads the request code it used for the purchase screen.
        Intent proxyIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), proxyIntent.getComponent().getClassName());
        ProxyBillingActivity proxy = Robolectric.buildActivity(ProxyBillingActivity.class, proxyIntent).setup().get();
        int requestCode = shadowOf(proxy).getLastIntentSenderRequest().requestCode;
        // A null purchase means no result data, as for a cancel; otherwise the data carry response
        // code 0, the purchase JSON and the signature sig.
        Intent data = bought == null ? null : new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", bought.toString()).putExtra("INAPP_DATA_SIGNATURE", "sig");
        // onActivityResult is protected, so it is called by reflection, with the proxy's own
        // request code, to deliver the answer.
        ReflectionHelpers.callInstanceMethod(Activity.class, proxy, "onActivityResult", ClassParameter.from(int.class, requestCode),
                ClassParameter.from(int.class, resultCode), ClassParameter.from(Intent.class, data));
    }

    @Test
    public void connectsAtStartKnowsPricesAndRestoresTheHistory() throws Exception {
        startWithStore();
        await(() -> !IAPUtils.getPrice("vip_weekly").isEmpty());
        assertEquals("$0.99", IAPUtils.getPrice("coins_pack_small"));
        assertEquals("$1.99", IAPUtils.getPrice("vip_weekly"));
        // A product the store does not sell gives an empty price.
        assertEquals("", IAPUtils.getPrice("not_sold"));
        assertTrue(heard("restore " + purchase(STICK, "old1", 0, true)));
    }

    @Test
    public void withoutABillingServiceTheBuyFailsAfterTheRetryAndTheProgressCloses() throws Exception {
        // No store is registered here, so the billing client has no service to bind.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertEquals("no details known", "", IAPUtils.getPrice("coins_pack_small"));
        IAPUtils.purchase("coins_pack_small");
        ShadowLooper.idleMainLooper();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // One drain is not enough, since the failure comes only after the retry, so the test then
        // waits.
        ShadowLooper.idleMainLooper();
        assertFalse(heard("failed"));
        await(() -> heard("failed"));
        // Exactly one message: failed with code 3, which logErrorMsg maps to billing unavailable,
        // and an empty argument after it.
        assertEquals("[failed 3 ]", ShadowIAPUtils.calls.toString());
        assertFalse(progress.isShowing());
    }

    @Test
    public void aPaidPurchaseReachesTheGameThenIsConsumedOrAcknowledged() throws Exception {
        startWithStore();
        await(() -> !IAPUtils.getPrice(STICK).isEmpty());
        JSONObject coins = purchase("coins_pack_small", "t1", 0, false);
        IAPUtils.purchase("coins_pack_small");
        storeAnswers(Activity.RESULT_OK, coins);
        await(() -> heard("purchased"));
        String purchased = ShadowIAPUtils.calls.stream().filter(c -> c.startsWith("purchased")).findFirst().get();
        // The purchased message is the name, a JSON object, a space, then the signature; the JSON
        // between the prefix and the last space holds the purchase JSON as oriJson and transaction
        // info with the order id.
        JSONObject info = new JSONObject(purchased.substring("purchased ".length(), purchased.lastIndexOf(' ')));
        assertEquals(coins.toString(), info.getString("oriJson"));
        assertEquals("GPA.t1", new JSONObject(info.getString("transInfo")).getString("orderId"));
        assertTrue(purchased.endsWith(" sig"));
        assertTrue(heard("newTrans "));
        // Consuming waits for the game's signature check: token t1 is consumed only after
        // onSignatureVerified.
        IAPUtils.onSignatureVerified("coins_pack_small");
        await(() -> !store.consumed.isEmpty());
        assertEquals("[t1]", store.consumed.toString());

        IAPUtils.purchase(STICK);
        storeAnswers(Activity.RESULT_OK, purchase(STICK, "t2", 0, false));
        await(() -> ShadowIAPUtils.calls.stream().filter(c -> c.startsWith("purchased")).count() == 2);
        // The stick is acknowledged instead of consumed, so the consumed list still holds only t1.
        IAPUtils.onSignatureVerified(STICK);
        await(() -> !store.acknowledged.isEmpty());
        assertEquals("[t2]", store.acknowledged.toString());
        assertEquals("[t1]", store.consumed.toString());
    }

    @Test
    public void cancelledAndPendingPurchasesAreReportedWithTheirCodes() throws Exception {
        startWithStore();
        await(() -> !IAPUtils.getPrice(STICK).isEmpty());
        IAPUtils.purchase(STICK);
        storeAnswers(Activity.RESULT_CANCELED, null);
        await(() -> heard("failed"));
        // A cancel reports code 1, followed by the product's catalogue JSON.
        assertTrue(heard("failed 1 " + store.catalogue.get(STICK)));

        IAPUtils.purchase("coins_pack_small");
        storeAnswers(Activity.RESULT_OK, purchase("coins_pack_small", "p1", 4, false));
        // Purchase state 4 reports failed with code 5 and never reaches purchased.
        await(() -> heard("failed 5"));
        assertFalse(heard("purchased"));
    }

    @Test
    public void historyQueriesReachTheGame() throws Exception {
        startWithStore();
        await(() -> !IAPUtils.getPrice("vip_weekly").isEmpty());
        store.owned.add(purchase("coins_pack_small", "u1", 0, false));
        store.owned.add(purchase(STICK, "a1", 0, true));
        ShadowIAPUtils.calls.clear();
        IAPUtils.queryPurchasesHistory();
        ShadowLooper.idleMainLooper();
        assertTrue("unacknowledged: bought", heard("purchased "));
        // The acknowledged stick is reported as altered, and as subscribed with true.
        assertTrue("owned non-consumable: altered", heard("alterTrans "));
        assertTrue(heard("subscribe " + STICK + " true"));

        JSONObject sub = purchase("vip_weekly", "s1", 0, true).put("type", "subs");
        store.history.add(sub);
        IAPUtils.queryPurchasesHistoryEx();
        // The extended query reports each history entry, here the old stick purchase and the new
        // subscription, so two history messages.
        await(() -> ShadowIAPUtils.calls.stream().filter(c -> c.startsWith("history")).count() == 2);
        assertTrue(heard("history " + sub));
    }

    @Test
    public void transactionExpiryCountsTrialIntroAndPeriodAndErrorsHaveMessages() throws Exception {
        startWithStore();
        await(() -> !IAPUtils.getPrice("vip_weekly").isEmpty());
        store.owned.add(purchase("vip_weekly", "s2", 0, true).put("type", "subs"));
        ShadowIAPUtils.calls.clear();
        IAPUtils.querySkuDetailsAndPurchases();
        await(() -> heard("alterTrans"));
        String alter = ShadowIAPUtils.calls.stream().filter(c -> c.startsWith("alterTrans")).findFirst().get();
        JSONObject trans = new JSONObject(alter.substring("alterTrans ".length()));
        // Expiry adds the trial, the intro and one period to the purchase time: P3D, P1W and P1M
        // count as 3, 7 and 30 days, so expiresDate is BOUGHT_AT + 40 × 86,400,000 = BOUGHT_AT +
        // 3,456,000,000.
        assertEquals(String.valueOf(BOUGHT_AT + (3 + 7 + 30) * DAY), trans.getString("expiresDate"));
        assertEquals(1, trans.getInt("isTrialPeriod"));
        assertEquals(1, trans.getInt("isIntroPeriod"));

        BillingManager manager = managerOf();
        assertEquals("User has cancelled Purchase!", manager.logErrorMsg(1));
        assertEquals("Billing unavailable. ", manager.logErrorMsg(3));
        assertEquals("Billing service timeout occurred", manager.logErrorMsg(-3));
        // An unknown code falls back to a general billing-unavailable message.
        assertEquals("Billing unavailable. Please check your device", manager.logErrorMsg(42));
    }

    private static BillingManager managerOf() {
        // The manager is held in a static field of IAPUtils, which is read by reflection.
        return ReflectionHelpers.getStaticField(IAPUtils.class, "mBillingManager");
    }
}
