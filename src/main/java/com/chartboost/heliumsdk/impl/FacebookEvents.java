package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.AppEventsLogger;

/** The Facebook events logger and its switch, set at start. */
public class FacebookEvents {
    public static AppEventsLogger logger;
    public static boolean enabled = false;
}
