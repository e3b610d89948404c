package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.AppEventsLogger;

/** The Facebook events logger and its switch, set at start. */
public class lw {
    public static AppEventsLogger c;
    public static boolean g = false;
}
