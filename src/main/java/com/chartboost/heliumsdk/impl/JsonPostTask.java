/*
 * Sends a JSON POST on whatever thread runs the task, with 10-second connect and read timeouts.
 * The body goes out as UTF-8 text. A 200 answer's stream is read into a string for
 * onRequestSuccess, and any other status goes to onRequestFailed as its number in text, such as
 * "404".
 */
package com.chartboost.heliumsdk.impl;

import com.cyvebex.tool.Tool;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A POST of a JSON body to a url; the listener hears the answer's body, or the failure's code
 * (the HTTP status, or -1 when there was none).
 */
public final class JsonPostTask implements Runnable {
    private final String url;
    private final JSONObject body;
    private final AdRequests.Listener listener;

    public JsonPostTask(String url, JSONObject body, AdRequests.Listener listener) {
        this.url = url;
        this.body = body;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            // This blocks until the answer's status arrives, and only 200 counts as success, so
            // even 204 goes to onRequestFailed.
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                listener.onRequestSuccess(Tool.getStringForInputStream(connection.getInputStream()));
            } else {
                listener.onRequestFailed(String.valueOf(code));
            }
            connection.disconnect();
        } catch (Exception e) {
            // Any exception ends here, including one thrown by onRequestSuccess, so the listener
            // can hear success and then "-1".
            listener.onRequestFailed("-1");
        }
    }
}
