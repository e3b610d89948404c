/*
 * Stand-in for the Facebook SDK's Profile (outside code, not served as a jar): the signed-in
 * user's id and name; a change is reported to every tracking ProfileTracker. Pictures come from
 * the Graph host, which the setting "facebook.graph.host" (a system property) may point elsewhere.
 */
package com.facebook;

import android.net.Uri;

public final class Profile {
    private static Profile current;
    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile old = current;
        current = profile;
        if (old != profile) {
            ProfileTracker.notifyChanged(old, profile);
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getProfilePictureUri(int width, int height) {
        String host = System.getProperty("facebook.graph.host", "https://graph.facebook.com");
        return Uri.parse(host + "/" + id + "/picture?width=" + width + "&height=" + height);
    }
}
