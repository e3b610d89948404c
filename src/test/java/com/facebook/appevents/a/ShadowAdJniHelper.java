/*
 * Replaces the game's native ad callbacks with recorders that append one line per call to a shared
 * static list, shaped as the event word, a space, the key, and any extra values. Tests read it
 * through of(), which returns a key's entries without the key and deletes them, so each read sees
 * only what arrived since the last one.
 */
package com.facebook.appevents.a;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** The game's C++ side of the ad callbacks: records each call with its values. */
@Implements(AdJniHelper.class)
public class ShadowAdJniHelper {
    /**
     * Shared by all the recorders and tests; AdsTestBase clears it before each test, and of()
     * removes entries as they are read.
     */
    public static final List<String> calls = new ArrayList<>();

    @Implementation public static void nativeOnAdStartLoading(String key) { calls.add("start " + key); }
    @Implementation public static void nativeOnAdLoaded(String key) { calls.add("loaded " + key); }
    @Implementation public static void nativeOnAdLoadError(String key, boolean nofill, String error) { calls.add("error " + key + " " + nofill + " " + error); }
    @Implementation public static void nativeOnAdShow(String key, String adId) { calls.add("show " + key); }
    @Implementation public static void nativeOnAdClosed(String key, String adId) { calls.add("closed " + key); }
    @Implementation public static void onSdkAdContinue(String key) { calls.add("continue " + key); }
    @Implementation public static void nativeOnChangeLoadedState2Failed(String key, String adId) { calls.add("expired " + key); }
    @Implementation public static void nativeOnAdClicked(String key, String adId) { calls.add("clicked " + key); }
    @Implementation public static void nativeOnVideoAdRewardGot(String key, String adId) { calls.add("reward " + key); }
    @Implementation public static void nativeOnPauseGameByAd(String key, String adId) { calls.add("pause " + key); }
    /**
     * The float is printed by string concatenation, so expected prices must be built as floats to
     * compare equal as text.
     */
    @Implementation public static void nativeCallbackOnPriceReady(String key, float price) { calls.add("price " + key + " " + price); }
    @Implementation public static void nativeCallbackOnPriceError(String key, String error) { calls.add("priceError " + key + " " + error); }
    @Implementation public static void nativeCallbackOnFacebookGotEncryptCPM(String key, String cpm) { calls.add("cpm " + key + " " + cpm); }
    /**
     * These two calls carry no key, so the second field of their entries is a number.
     */
    @Implementation public static void nativeOnGoogleBidRequest(int request, int session, int banner, int inter, int video) {
        calls.add("bidRequest " + request + " " + session + " " + banner + " " + inter + " " + video);
    }
    @Implementation public static void nativeOnGoogleBidResponse(int code, int elapsed, int count) { calls.add("bidResponse " + code + " " + count); }

    /** The calls that reached the game for a key, without the key, and forgets them. */
    public static List<String> of(String key) {
        List<String> got = new ArrayList<>();
        for (String call : calls) {
            // A limit of 3 keeps a trailing empty field: "start " for key "" splits into ["start",
            // ""], and "error  false x" into ["error", "", "false x"], which is kept as "error
            // false x".
            String[] parts = call.split(" ", 3);
            if (parts.length > 1 && parts[1].equals(key)) {
                got.add(parts.length > 2 ? parts[0] + " " + parts[2] : parts[0]);
            }
        }
        // Removes exactly the entries copied above, by the same test, leaving other keys' calls
        // for later reads.
        calls.removeIf(c -> c.split(" ", 3).length > 1 && c.split(" ", 3)[1].equals(key));
        return got;
    }
}
