package com.chartboost.heliumsdk.impl;

import android.app.Application;

import com.facebook.appevents.a.adapter.admob.AdAdapterAppOpenAdmob;

/** The app's Application: the app open ad keeps it. */
public class fq0 extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdAdapterAppOpenAdmob.myApplication = this;
    }
}
