package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** The consent manager: the activity it works on, set at start, and its consent information. */
public class ConsentManager {
    public static Activity activity;

    public static ConsentInformation getConsentInformation() {
        return UserMessagingPlatform.getConsentInformation(activity);
    }
}
