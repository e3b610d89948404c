package com.chartboost.heliumsdk.impl;

import com.cyvebex.tool.Tool;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A POST of a JSON body to a url; the listener hears the answer's body, or the failure's code
 * (the HTTP status, or -1 when there was none). The last number is the merge's case.
 */
public final class dt implements Runnable {
    private final String a;
    private final JSONObject b;
    private final dr0.a c;

    public dt(String url, JSONObject body, dr0.a listener, int d) {
        a = url;
        b = body;
        c = listener;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(a).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(b.toString().getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                c.onRequestSuccess(Tool.getStringForInputStream(connection.getInputStream()));
            } else {
                c.onRequestFailed(String.valueOf(code));
            }
            connection.disconnect();
        } catch (Exception e) {
            c.onRequestFailed("-1");
        }
    }
}
