/*
 * Stand-in for the Facebook SDK's AccessToken (outside code, not served as a jar): the signed-in
 * user's token; a change is reported to every tracking AccessTokenTracker.
 */
package com.facebook;

public final class AccessToken {
    private static AccessToken current;
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        AccessToken old = current;
        current = token;
        if (old != token) {
            AccessTokenTracker.notifyChanged(old, token);
        }
    }

    public String getUserId() {
        return userId;
    }
}
