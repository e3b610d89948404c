/*
 * Initializes the AppLovin SDK for the ad platform layer, but only on API levels that
 * isSupportAndroidAPI allows; on the others init only logs. The interstitial and video adapters
 * call the same static check before they touch the SDK.
 */
package com.facebook.appevents.a.adapter.applovin;

import app.game.sdk.platform;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.cyvebex.tool.Tool;

public class AdAdapterApplovin extends AdPlatformAdapter {

    @Override
    public void init(Activity activity, int int_adPlatform, String idList) {
        super.init(activity, int_adPlatform, idList);
        if (!isSupportAndroidAPI()) {
            Tool.log_v("【ad】","applovin在4.x系统崩溃率高");
        } else {
            AppLovinSdk.initializeSdk(activity);
            Tool.log_v("【ad】AdAdapterApplovin", "int_adPlatform:" + int_adPlatform + ",idList:" + idList);
        }
    }
    /**
     * 系统版本在4.x是崩溃最高的
     */
    public static boolean isSupportAndroidAPI() {
        // Only API levels 16, 17 and 19 are rejected, so level 18, for example, passes.
        return (platform.getAndroidAPIVersion() != 19 &&
                platform.getAndroidAPIVersion() != 17 &&
                platform.getAndroidAPIVersion() != 16);
    }

}
