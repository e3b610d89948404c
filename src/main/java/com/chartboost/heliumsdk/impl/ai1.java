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
 * Log, the game's preferences (Tool's, in the Cocos2dxPrefsFiles file), app facts and the store.
 */
public class ai1 {
    private static final String TAG = "platform";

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
        return Tool.getIntForKey(key, defaultValue);
    }

    public static void k(int value, String key) {
        Tool.putIntForKey(key, value);
    }

    public static void m(String key, String value) {
        Tool.putStringForKeyPushOnly(b, key, value);
    }

    public static String g(String key) {
        return Tool.getStringForKeyPushOnly(b, key);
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
