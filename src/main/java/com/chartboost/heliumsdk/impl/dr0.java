package com.chartboost.heliumsdk.impl;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Network requests of the ads: the executor a that runs them, the listener type a that hears
 * them, and c, the GET of a win or loss notice.
 */
public class dr0 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    public interface a {
        void onRequestSuccess(String response);

        void onRequestFailed(String responseCode);
    }

    /** Sends a notice to a url with the headers, off the calling thread. */
    public static void c(final String url, final Map<String, String> headers) {
        a.submit(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    ai1.j("notice " + url + " : " + connection.getResponseCode());
                    connection.disconnect();
                } catch (Exception e) {
                    ai1.j("notice failed " + url + " : " + e);
                }
            }
        });
    }
}
