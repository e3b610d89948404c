package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import com.cyvebex.tool.Tool;

import common.platform;

import org.json.JSONObject;

/**
 * The stored random UUID and the forced-update request.
 */
public class b11 {

    /** The random UUID under "RandomUUID", made and stored on first use. */
    public static String b() {
        if (ta.l.equals("")) {
            ta.l = ai1.g("RandomUUID");
            if (ta.l.equals("")) {
                ta.l = Tool.createRandomUUID();
                ai1.m("RandomUUID", ta.l);
            }
        }
        return ta.l;
    }

    /**
     * The game's update request: the json names the newest version code ("version") and where to
     * get it ("url"). Where this build is older, the update dialog opens.
     */
    public static void a(String type, String json, String force) throws Exception {
        JSONObject request = new JSONObject(json);
        Activity activity = platform.mActivity;
        if (ai1.h(activity) < request.getInt("version")) {
            platform.showUpdateGameDialog(request.getString("url"));
        }
    }
}
