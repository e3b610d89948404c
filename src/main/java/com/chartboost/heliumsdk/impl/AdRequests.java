package com.chartboost.heliumsdk.impl;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Network requests of the ads: the executor that runs them, the listener that hears them,
 * and the GET of a win or loss notice.
 */
public class AdRequests {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface Listener {
        void onRequestSuccess(String response);

        void onRequestFailed(String responseCode);
    }

    /** Sends a notice to a url with the headers, off the calling thread. */
    public static void sendNotice(final String url, final Map<String, String> headers) {
        EXECUTOR.submit(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    AppUtils.log("notice " + url + " : " + connection.getResponseCode());
                    connection.disconnect();
                } catch (Exception e) {
                    AppUtils.log("notice failed " + url + " : " + e);
                }
            }
        });
    }
}
