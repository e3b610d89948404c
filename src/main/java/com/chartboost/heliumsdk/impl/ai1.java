package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.cyvebex.tool.Tool;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Random;

/**
 * Log, the game's preferences (the Cocos2dxPrefsFiles file of the application context b), app
 * facts and the store.
 */
public class ai1 {
    private static final String TAG = "platform";
    private static final String SETTING_NAME = "Cocos2dxPrefsFiles";

    /** Log switch, set by platform.setLogMode. */
    public static boolean a = false;
    /** The application context, set at start. */
    public static Context b;
    public static final char[] c = "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();
    public static final Random d = new Random();

    public static void j(String msg) {
        if (a) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (a) {
            Log.i(TAG, msg);
        }
    }

    public static int c(String key, int defaultValue) {
        return b.getSharedPreferences(SETTING_NAME, 0).getInt(key, defaultValue);
    }

    public static void k(int value, String key) {
        b.getSharedPreferences(SETTING_NAME, 0).edit().putInt(key, value).commit();
    }

    public static void m(String key, String value) {
        b.getSharedPreferences(SETTING_NAME, 0).edit().putString(key, value).commit();
    }

    public static String g(String key) {
        return b.getSharedPreferences(SETTING_NAME, 0).getString(key, "");
    }

    public static int h(Activity activity) {
        return Tool.getVersionCode(activity);
    }

    /** Opens a web page when given a url, else the store page of the package. */
    public static void n(Activity activity, String packageOrUrl) {
        if (packageOrUrl.contains("://")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(packageOrUrl)));
        } else {
            Tool.showMarket(activity, packageOrUrl);
        }
    }

    /** Each top-level value as a string; text that is no JSON object gives an empty Bundle. */
    public static Bundle a(String json) {
        Bundle bundle = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(json);
            for (Iterator<String> keys = jsonObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                bundle.putString(key, jsonObject.getString(key));
            }
        } catch (JSONException e) {
            j(e.getMessage());
        }
        return bundle;
    }

    /** The advertising id, or "" where the device has none. */
    public static String b(Activity activity) {
        return Tool.getIdThread(activity);
    }
}
