package com.chartboost.heliumsdk.impl;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Holds the remote config instance, created at start. */
public class RemoteConfigHolder {
    public static FirebaseRemoteConfig instance;
}
