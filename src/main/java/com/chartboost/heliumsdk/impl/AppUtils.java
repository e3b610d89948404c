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
public class AppUtils {
    private static final String TAG = "platform";

    /** Log switch, set by platform.setLogMode. */
    public static boolean logEnabled = false;
    /** The application context, set at start. */
    public static Context appContext;
    public static final char[] ID_CHARS = "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();
    public static final Random RANDOM = new Random();

    public static void log(String msg) {
        if (logEnabled) {
            Log.d(TAG, msg);
        }
    }

    public static void logInfo(String msg) {
        if (logEnabled) {
            Log.i(TAG, msg);
        }
    }

    public static int getInt(String key, int defaultValue) {
        return Tool.getIntForKey(key, defaultValue);
    }

    public static void putInt(int value, String key) {
        Tool.putIntForKey(key, value);
    }

    public static void putString(String key, String value) {
        Tool.putStringForKeyPushOnly(appContext, key, value);
    }

    public static String getString(String key) {
        return Tool.getStringForKeyPushOnly(appContext, key);
    }

    public static int getVersionCode(Activity activity) {
        return Tool.getVersionCode(activity);
    }

    /** Opens a web page when given a url, else the store page of the package. */
    public static void openStoreOrUrl(Activity activity, String packageOrUrl) {
        if (packageOrUrl.contains("://")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(packageOrUrl)));
        } else {
            Tool.showMarket(activity, packageOrUrl);
        }
    }

    /** Each top-level value as a string; text that is no JSON object gives an empty Bundle. */
    public static Bundle jsonToBundle(String json) {
        Bundle bundle = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(json);
            for (Iterator<String> keys = jsonObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                bundle.putString(key, jsonObject.getString(key));
            }
        } catch (JSONException e) {
            log(e.getMessage());
        }
        return bundle;
    }

    /** The advertising id, or "" where the device has none. */
    public static String getAdvertisingId(Activity activity) {
        return Tool.getIdThread(activity);
    }
}
