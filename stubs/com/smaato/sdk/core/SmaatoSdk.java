/* Stand-in for the Smaato SDK (outside code, not served as a jar): its start with the publisher id. */
package com.smaato.sdk.core;

import android.app.Application;

public class SmaatoSdk {
    private static String publisherId;

    public static void init(Application application, String publisher) {
        publisherId = standin.AdScreen.fills(publisher) ? publisher : null;
    }

    public static String getPublisherId() {
        return publisherId;
    }
}
