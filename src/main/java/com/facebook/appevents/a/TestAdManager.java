/*
 * Holds process-wide test-mode switches for several ad networks and can register this device as an
 * AdMob test device. initApplicationDebug must run first: it sets isDebugMode from the app's
 * debuggable flag, and setAdmob and setSmaato return without doing anything while that flag is
 * false. setAdmob hashes the device's ANDROID_ID with md5, uppercases the result and hands it to
 * MobileAds as the only test device id. Other code reads the flags through the public fields and
 * getters.
 */
package com.facebook.appevents.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class TestAdManager {
    /**
     * Set to true only by setAdmob, and only in debug mode; nothing here resets it to false.
     */
    public static boolean isTestAdmob = false;
    private static boolean isTestSmaato = false;
    //是否开启chartboost测试模式
    public static boolean isTestChartboost = false;
    //是否开启所有广告的测试模式
    private static boolean isDebugMode = false;

    /**
     * Returns the MD5 of str's bytes, in the platform default charset, as 32 lowercase hex
     * characters, or an empty string if the MD5 algorithm is unavailable.
     */
    private static String md5(String str) {
        String result = "";
        try {
            // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 计算后获得字节数组
            byte[] bytes = md.digest(str.getBytes());
            // 把数组每一字节换成16进制连成md5字符串
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // 与运算
                int number = b & 0xff;
                StringBuilder hex = new StringBuilder(Integer.toHexString(number));
                // Pads single-digit values, so 10 becomes "a" and then "0a", which keeps every
                // byte exactly two characters wide.
                while (hex.length() < 2) {
                    hex.insert(0, "0"); // 采用增加0的填充方法
                }
                sb.append(hex);
            }
            result = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.toString();
        }
        return result;
    }

    //将本机注册为admob测试设备
    public static void setAdmob(boolean isTest, Activity activity) {
        if(!isDebugMode)
            return;
        if (isTest) {
            TestAdManager.isTestAdmob = true;
            String qdid = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            String my_devid = md5(qdid).toUpperCase();
            List<String> testDevices = new ArrayList<String>();
            testDevices.add(my_devid);
            RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDevices).build();
            MobileAds.setRequestConfiguration(requestConfiguration);
        }
    }

    public static void setFacebook(boolean isTest, String packageName) {
    }

    public static void setSmaato(boolean isTest) {
        if(!isDebugMode)
            return;
        isTestSmaato = isTest;
    }

    public static boolean getIsTestSmaato() {
        return isTestSmaato;
    }

    public static void setApplovin(Context ctx, boolean isTest, List<String> infos) {
    }

    public static void setUnity(boolean isTest) {
    }

    public static void setChartboost(boolean isTest) {
        // Unlike setAdmob and setSmaato, this setter is not gated by isDebugMode.
        isTestChartboost = isTest;
    }

    public static void initApplicationDebug(Context context) {
        // A null ApplicationInfo leaves debug mode off; otherwise the mode follows
        // FLAG_DEBUGGABLE, which is set for debuggable builds.
        isDebugMode = context.getApplicationInfo() != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isFacebookTestModeOn() {
        return isDebugMode;
    }

    public static void printTestModeState(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        adRequest.isTestDevice(activity);
    }
}
