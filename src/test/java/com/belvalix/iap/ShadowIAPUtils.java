/*
 * A Robolectric shadow that replaces IAPUtils' native callbacks with static methods, each
 * appending one line of text naming the call and its values to a shared list that tests read and
 * clear.
 */
package com.belvalix.iap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The game's C++ side of IAPUtils' native callbacks: records each call with its values. */
@Implements(IAPUtils.class)
public class ShadowIAPUtils {
    /**
     * Static, so it outlives each test unless cleared; a copy-on-write list lets callbacks from
     * other threads add while a test reads.
     */
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    @Implementation protected static void nativeOnPurchased(String json, String signature) { calls.add("purchased " + json + " " + signature); }
    @Implementation protected static void nativeOnFailed(String message, int code) { calls.add("failed " + code + " " + message); }
    @Implementation protected static void nativeOnNewTrans(String info) { calls.add("newTrans " + info); }
    @Implementation protected static void nativeOnAlterTrans(String info) { calls.add("alterTrans " + info); }
    @Implementation protected static void nativeOnSetSubscribe(String productId, boolean on) { calls.add("subscribe " + productId + " " + on); }
    /**
     * The signature is not recorded for restored products.
     */
    @Implementation protected static void nativeOnRestoreProduct(String json, String signature) { calls.add("restore " + json); }
    @Implementation protected static void nativeOnGetPurchasesHistory(String json) { calls.add("history " + json); }
}
