/*
 * Robolectric shadow for platform's native methods that records calls. Each call adds its method
 * name and arguments, separated by spaces, to the static calls list. The list is shared by every
 * test in the JVM and keeps growing unless a test clears it.
 */
package common;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** The game's C++ side of platform's native callbacks: records each call with its values. */
@Implements(platform.class)
public class ShadowPlatform {
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    public static void nativeRemoteConfigFetchComplete() {
        calls.add("nativeRemoteConfigFetchComplete");
    }

    @Implementation
    public static boolean nativeBulldogRequestInterstitialAdMapCallback(String deviceId) {
        calls.add("nativeBulldogRequestInterstitialAdMapCallback " + deviceId);
        // Always answers true, whatever the device id.
        return true;
    }

    @Implementation
    protected static void nativeSendMessage2Cpp(String key, String value) {
        calls.add("nativeSendMessage2Cpp " + key + " " + value);
    }
}
