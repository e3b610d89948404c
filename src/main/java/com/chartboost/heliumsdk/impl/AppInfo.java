package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import com.cyvebex.tool.Tool;

import common.platform;

import org.json.JSONObject;

/**
 * The stored random UUID and the forced-update request.
 */
public class AppInfo {

    /** The random UUID under "RandomUUID", made and stored on first use. */
    public static String getRandomUUID() {
        if (AppData.randomUUID.equals("")) {
            AppData.randomUUID = AppUtils.getString("RandomUUID");
            if (AppData.randomUUID.equals("")) {
                AppData.randomUUID = Tool.createRandomUUID();
                AppUtils.putString("RandomUUID", AppData.randomUUID);
            }
        }
        return AppData.randomUUID;
    }

    /**
     * The game's update request: the json names the newest version code ("version") and where to
     * get it ("url"). Where this build is older, the update dialog opens.
     */
    public static void requestUpdate(String type, String json, String force) throws Exception {
        JSONObject request = new JSONObject(json);
        Activity activity = platform.mActivity;
        if (AppUtils.getVersionCode(activity) < request.getInt("version")) {
            platform.showUpdateGameDialog(request.getString("url"));
        }
    }
}
