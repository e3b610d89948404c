/*
 * Stand-in for the Facebook SDK's GraphRequest (outside code, not served as a jar). The Graph
 * service is not rebuilt: it answers "/{user}/friends" from the friend lists in FRIENDS (the
 * social graph it was given), for the signed-in user's token only; other paths are not found.
 * The callback runs on the main thread, as the real one does.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphRequest {
    public static final Map<String, List<String>> FRIENDS = new HashMap<>();

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    private GraphResponse answer() throws Exception {
        String[] parts = graphPath.split("/");
        if (accessToken == null || accessToken != AccessToken.getCurrentAccessToken()) {
            return new GraphResponse(null, "invalid access token");
        }
        if (parts.length != 3 || !parts[2].equals("friends") || !parts[1].equals(accessToken.getUserId())) {
            return new GraphResponse(null, "unknown path " + graphPath);
        }
        List<String> names = FRIENDS.get(parts[1]);
        JSONArray data = new JSONArray();
        if (names != null) {
            for (String name : names) {
                data.put(new JSONObject().put("name", name));
            }
        }
        JSONObject summary = new JSONObject().put("total_count", data.length());
        return new GraphResponse(new JSONObject().put("data", data).put("summary", summary), null);
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                GraphResponse response;
                try {
                    response = answer();
                } catch (Exception e) {
                    response = new GraphResponse(null, e.toString());
                }
                callback.onCompleted(response);
            }
        });
    }
}
