/*
 * Bridges a Cocos2d-x native game layer to Android services through static methods. It covers
 * preference storage, device and locale facts, a device id, Firebase Remote Config, consent forms,
 * analytics and Facebook app events. init must run first with the host activity, since many
 * methods dereference mActivity. requestDeviceId resolves an id either at once or through a
 * background thread that posts InterstitialAdMapRequest to the UI thread, which then calls the
 * native callback. SendMessage2Cpp stays silent until setGameLaunchFinished has run. Most Facebook
 * event methods do nothing unless FacebookEvents.enabled is true and FacebookEvents.logger is
 * non-null.
 */
package common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;

import com.chartboost.heliumsdk.impl.ActivateOrConsumeListener;
import com.chartboost.heliumsdk.impl.AesEncryptor;
import com.chartboost.heliumsdk.impl.AppData;
import com.chartboost.heliumsdk.impl.AppInfo;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.chartboost.heliumsdk.impl.BundleUtils;
import com.chartboost.heliumsdk.impl.ConsentManager;
import com.chartboost.heliumsdk.impl.DirectExecutor;
import com.chartboost.heliumsdk.impl.DropResultOrHistoryListener;
import com.chartboost.heliumsdk.impl.FacebookEvents;
import com.chartboost.heliumsdk.impl.FetchContinuation;
import com.chartboost.heliumsdk.impl.FetchOrAcknowledgeListener;
import com.chartboost.heliumsdk.impl.NotifyTask;
import com.chartboost.heliumsdk.impl.PermissionRequester;
import com.chartboost.heliumsdk.impl.PrivacyFormDismissedListener;
import com.chartboost.heliumsdk.impl.RemoteConfigHolder;
import com.chartboost.heliumsdk.impl.UpdateDialogTexts;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsConstants;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class platform {
    /**
     * Name of the SharedPreferences file that the bool and long accessors open; the int and string
     * accessors delegate to AppUtils and do not use this name here.
     */
    private static String settingName = "Cocos2dxPrefsFiles";

    /**
     * Set only by init; getLocalSharedDeviceId, getDeviceResolution, getPackageName,
     * isNetworkAvailable, sendMail and the dialog and market methods dereference it, so calling
     * them before init throws NullPointerException.
     */
    public static Activity mActivity;

    /**
     * Set to true by setGameLaunchFinished and never cleared in this class; while false,
     * SendMessage2Cpp drops every message instead of queueing it.
     */
    public static boolean mIsGameLaunchFinished;

    /**
     * Created lazily on the first getStringForAES call and then reused for every later call.
     */
    public static AesEncryptor mAes;


    /**
     * Native entry points bound to the game library; calling one before that library is loaded
     * throws UnsatisfiedLinkError.
     */
    public static native void nativeBulldogInterstitialAdCallback(String deviceid);
    public static native void nativeRemoteConfigFetchComplete();
    /**
     * Called both directly by requestDeviceId and through InterstitialAdMapRequest; its boolean
     * result is ignored in this class.
     */
    public static native boolean nativeBulldogRequestInterstitialAdMapCallback(String deviceid);
    public static native boolean nativeIsHasBulldogInterstitialAd(String deviceid);
    public static native boolean nativeIsBulldogHasDeviceId();

    /**
     * Reached only through SendMessage2Cpp, which runs it on the GL thread.
     */
    private static native void nativeSendMessage2Cpp(String message, String value);



    /**
     * Only stores the activity; the preference accessors read AppUtils.appContext instead, so they
     * depend on that being set rather than on this call.
     */
    public static void init(Activity activity) {
        mActivity = activity;
    }



    public static void setGameLaunchFinished() {
        mIsGameLaunchFinished = true;
    }

    public static void setLoadingFinished() {
        Activity consentActivity = ConsentManager.activity;
    }

    public static void setBannerShow(boolean isShow) {
    }

    /**
     * Turns on both AppUtils logging and Facebook SDK debug output; enabling also logs a marker
     * line and adds APP_EVENTS logging, but a later call with false does not remove that behavior.
     */
    public static void setLogMode(boolean enabled) {
        Activity consentActivity = ConsentManager.activity;
        AppUtils.logEnabled = enabled;
        FacebookSdk.setIsDebugEnabled(enabled);
        if (enabled) {
            AppUtils.log("\u6d4b\u8bd5\u6807\u51c6\u4e8b\u4ef6");
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        }
    }



    /**
     * Mode 0 is MODE_PRIVATE; a missing key yields false.
     */
    public static boolean getBoolForKey(String key) {
        SharedPreferences settings = AppUtils.appContext.getSharedPreferences(settingName,0);
        return settings.getBoolean(key, false);
    }

    /**
     * commit writes to disk synchronously, so the caller blocks until the write finishes.
     */
    public static void setBoolForKey(String key, boolean value) {
        SharedPreferences.Editor editor = AppUtils.appContext.getSharedPreferences(settingName,0).edit();
        editor.putBoolean(key, value);
        editor.commit(); //提交修改
    }

    /**
     * Reads a long and truncates it to int, so a stored 4294967297 comes back as 1; the int
     * default is widened to long for the lookup.
     */
    public static int getLongForKey(String key, int defeateValue) {
        SharedPreferences settings = AppUtils.appContext.getSharedPreferences(settingName,0);
        return (int) settings.getLong(key, defeateValue);
    }

    /**
     * A missing key yields 0.
     */
    public static long getLongForKey(String key) {
        SharedPreferences settings = AppUtils.appContext.getSharedPreferences(settingName,0);
        return settings.getLong(key, 0);
    }

    /**
     * The int is widened and stored as a long, so values from either setLongForKey overload can be
     * read by either getLongForKey overload.
     */
    public static void setLongForKey(String key, int value) {
        SharedPreferences.Editor editor = AppUtils.appContext.getSharedPreferences(settingName,0).edit();
        editor.putLong(key, value);
        editor.commit(); //提交修改
    }

    public static void setLongForKey(String key, long value) {
        SharedPreferences.Editor editor = AppUtils.appContext.getSharedPreferences(settingName,0).edit();
        editor.putLong(key, value);
        editor.commit(); //提交修改
    }


    /**
     * Delegates to AppUtils storage, not to the settingName file used by the bool and long
     * accessors.
     */
    public static int getIntForKey(String key, int defeateValue) {
        return AppUtils.getInt(key, defeateValue);
    }

    public static int getIntForKey(String key) {
        return getIntForKey(key, 0);
    }

    /**
     * Every write is logged; note that AppUtils.putInt takes the value first and the key second,
     * the reverse of this method.
     */
    public static void setIntForKey(String key, int value) {

        AppUtils.log("key:" + key + ",value:" + value);
        AppUtils.putInt(value, key);
    }


    public static void setStringForKey(String key, String value) {
        AppUtils.putString(key, value);
    }

    public static String getStringForKey(String key) {
        return AppUtils.getString(key);
    }

    /**
     * Encrypts the UTF-8 bytes of str; any exception is swallowed and the input is returned
     * unchanged, so the caller cannot tell ciphertext from plaintext, and a null str returns null
     * after its NullPointerException is caught.
     */
    public static String getStringForAES(String str) {
        try {
            if (mAes == null) {
                mAes = new AesEncryptor();
            }
            str = mAes.encrypt(str.getBytes("UTF8"));
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * Stores the id under a fixed string key before returning it, so every id-returning exit of
     * getLocalSharedDeviceId also records the result.
     */
    private static String _getLocalSharedDeviceIdSaveID(String deviceid) {
        platform.setStringForKey("diu_did_21038", deviceid);
        return deviceid;
    }

    public static String getRandomUUID()
    {
        return AppInfo.getRandomUUID();
    }

    /**
     * Chooses its source in order: no mounted external storage gives a fresh random UUID; on API
     * 23+ without write permission it asks once and returns "", and after that uses a fresh UUID;
     * otherwise the shared file is read, or created with a new UUID when absent.
     */
    public static String getLocalSharedDeviceId() {
        // 检查扩展内存是否可以
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 扩展内存不可用，用CP的uuid，存本地
            String uuid = getRandomUUID();
            return _getLocalSharedDeviceIdSaveID(uuid);
        }

        // Runtime permission checks only exist from API 23 (M); older versions go straight to the
        // file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteContactsPermission = mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                // The flag is read with default 0, and nothing in this class sets it, so the
                // permission request repeats on each call while the flag stays 0.
                if(getIntForKey(SP_KEY_UserPermission_WriteExternalStorage, 0)==0){
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // The permission result arrives asynchronously with request code 1, so this
                    // call returns "" and saves nothing.
                    PermissionRequester.request(mActivity, permissions, 1); // 申请权限
                    return  "";
                }else{
                    String uuid = getRandomUUID();
                    return _getLocalSharedDeviceIdSaveID(uuid);
                }
            }
        }

        // The file sits at a fixed name in the external storage root rather than in app-private
        // storage, so any code reading that path sees the same id.
        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "game_share_info_id.txt";

        File file = new File(folderPath);

        if (!file.exists()) {

            FileOutputStream fileOutputStream = null;
            String deviceUUID = getRandomUUID();

            try {
                // createNewFile returns false if the file already exists at this point; the fresh
                // UUID is then returned without being written, so it can differ from the file's
                // content.
                if (!file.createNewFile()) { // 创建文件
                    return _getLocalSharedDeviceIdSaveID(deviceUUID);
                }

                fileOutputStream = new FileOutputStream(folderPath);
                // Only the id bytes are written, with no newline, because the read branch takes
                // the whole file content as the id.
                fileOutputStream.write(deviceUUID.getBytes());

                return _getLocalSharedDeviceIdSaveID(deviceUUID);
            } catch (IOException e) {
                e.printStackTrace();
                // If the write fails after createNewFile succeeded, the empty file remains; the
                // next call then takes the read branch and returns "" as the id.
                return _getLocalSharedDeviceIdSaveID(deviceUUID);
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // read
            FileInputStream fileInputStream = null;
            StringBuilder device = new StringBuilder("");

            try {
                fileInputStream = new FileInputStream(folderPath);

                // Reads 1024-byte chunks until read returns -1 and appends each chunk, so ids of
                // any length are assembled whole.
                byte[] buff = new byte[1024];
                int length = fileInputStream.read(buff);
                while (length > 0) {
                    device.append(new String(buff, 0, length));
                    length = fileInputStream.read(buff);
                }

                // The content is used as-is with no trimming, so any trailing whitespace in the
                // file becomes part of the id.
                return _getLocalSharedDeviceIdSaveID(device.toString());
            } catch (IOException e) {
                e.printStackTrace();
                // A read failure yields a new UUID that overwrites the stored key but leaves the
                // file untouched.
                return _getLocalSharedDeviceIdSaveID(getRandomUUID());
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                        fileInputStream = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Formats the current time with pattern HH in the default time zone and parses it, giving the
     * local hour 0 to 23; at 14:05 local time the result is 14.
     */
    public static int getLocalTimeZoneHour() {
        Date zoneDate = new Date();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");

        return Integer.parseInt(simpleDateFormat.format(zoneDate));
    }


    /**
     * Can be an empty string when the default locale has no country.
     */
    public static String getDeviceCountryCode() {
        Locale locale = Locale.getDefault();
        return locale.getCountry();
    }

    public static String getDeviceLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }

    /**
     * AppData.subChannel is re-read from storage on every call while it stays empty; getSubChannel repeats this
     * exact logic.
     */
    public static String getUserSubChannel() {
        if (AppData.subChannel.equals("")) {
            AppData.subChannel = AppUtils.getString("ReturnSubChannel");
        }
        return AppData.subChannel;
    }

    /**
     * Same lazy-load rule as getUserSubChannel but for key ReturnChannel; when the stored value is
     * also empty, storage is read again on every call.
     */
    public static String getUserChannel() {
        if (AppData.channel.equals("")) {
            AppData.channel = AppUtils.getString("ReturnChannel");
        }
        return AppData.channel;
    }

    public static String getSubChannel() {
        if (AppData.subChannel.equals("")) {
            AppData.subChannel = AppUtils.getString("ReturnSubChannel");
        }

        return AppData.subChannel;
    }

    /**
     * getRealSize includes system bar areas and follows the current rotation, so a 1080 by 2400
     * panel reports "1080x2400" in portrait and "2400x1080" in landscape.
     */
    public static String getDeviceResolution() {
        Display display = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        int width = point.x;
        int height = point.y;

        return width + "x" + height;
    }

    public static int getAndroidAPIVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getAndroidVersion() { 
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }


    /**
     * Scans /proc/meminfo for the MemTotal line and converts its kB figure to MB; any failure,
     * including no such line (firstLine stays null), is caught and -1 is returned.
     */
    public static int getTotalMemory() {//获取的单位为M  
        int total = -1;
        String path = "/proc/meminfo";
        String firstLine = null;
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader localBufferedReader = new BufferedReader(
                    fileReader, 4 * 1024);
            String line = localBufferedReader.readLine();
            while (line != null) {
                if (line!= null && line.contains("MemTotal")) {
                    firstLine = line;
                    break;
                }
                line = localBufferedReader.readLine();
            }
            localBufferedReader.close();

            // Splitting on whitespace makes token 0 "MemTotal:" and token 1 the number; "MemTotal:
            // 3884876 kB" gives 3884876, and integer division by 1024 gives 3793.
            String totalString = firstLine.split("\\s+")[1];
            Integer value = Integer.valueOf(totalString);
            total = value / 1024;
            return total;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    public static String getPackageName() {
        return mActivity.getPackageName();
    }

    public static int getAppVersion() {
        return AppUtils.getVersionCode(mActivity);
    }

    /**
     * Returns "S" for portrait, "H" for landscape and "" for any other value such as
     * ORIENTATION_UNDEFINED.
     */
    public static String getScreenOrientation() {
        if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return "S";
        } else if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return "H";
        }
        return "";
    }

    public static void setCanShowAdXall() {
    }

    /**
     * Opens the Play Store app's URL handler with a market URI; if the store app is absent,
     * getLaunchIntentForPackage returns null, setComponent throws, and the catch opens the web
     * store URL instead.
     */
    public static void showMarketForBulldog(String packageName) {
        Activity activity = mActivity;
        try {
            Intent marketIntent = activity.getPackageManager().getLaunchIntentForPackage("com.android.vending");
            marketIntent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
            // The referrer value is URL-encoded, so the store receives pid=push.
            marketIntent.setData(Uri.parse("market://details?id=" + packageName + "&referrer=pid%3Dpush"));
            activity.startActivity(marketIntent);
        }
        catch (Exception e) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName + "&referrer=pid%3Dpush"));
            activity.startActivity(intent);
        }
    }


    /**
     * Opens the store page for this app's own package through AppUtils.openStoreOrUrl.
     */
    public static void showSelfMarket() {
        showMarket(getPackageName());
    }

    public static void showMarket(String packageName) {
        AppUtils.openStoreOrUrl(mActivity, packageName);
    }

    /**
     * Prefers the stored returnCountry value; only an exact "" or "unknown" falls back to the
     * locale, so "Unknown" is returned as stored.
     */
    public static String getCountryCode() {
        String country = AppUtils.getString("returnCountry");

        if (country.equals("") || country.equals("unknown")) {
            country = Locale.getDefault().getCountry();
        }
        return country;
    }


    /**
     * getApplicationInfo throws when the package is absent, which the catch turns into false;
     * GET_UNINSTALLED_PACKAGES also counts packages removed with their data kept.
     */
    public static boolean isInstalledApp(String packageName) {
        boolean installed = true;
        try {
            AppUtils.appContext.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }


    /**
     * Returns true only when some network is CONNECTED and is Wi-Fi or mobile; a connected
     * Ethernet or VPN network alone yields false.
     */
    public static boolean isNetworkAvailable() {
        Context context = mActivity;
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        if (info[i].getType() == ConnectivityManager.TYPE_WIFI
                                || info[i].getType() == ConnectivityManager.TYPE_MOBILE) {
                            return true;
                        }
                    }
                }
            }
        }


        return false;
    }

    /**
     * True only for status REQUIRED; NOT_REQUIRED and UNKNOWN both give false.
     */
    public static boolean isPrivacySettingsButtonEnabled()
    {
        return ConsentManager.getConsentInformation().getPrivacyOptionsRequirementStatus() ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * The form is shown from the UI thread, and with ConsentManager.activity rather than
     * mActivity.
     */
    public static void showPrivacySettings()
    {
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // When ConsentManager.activity is null the request is dropped with no form shown.
                Activity activity = ConsentManager.activity;
                if (activity != null) {
                    // Show the privacy options form
                    PrivacyFormDismissedListener onConsentFormDismissedListener = new PrivacyFormDismissedListener();

                    // PrivacyFormDismissedListener receives the dismissal or error once the form
                    // closes.
                    UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener);
                }
            }
        });
    }

    /**
     * With no config instance the fetch is skipped and NotifyTask(3) is posted to the GL thread instead.
     */
    public static void remoteConfigFetchAndActivate() {
        // With an instance it builds the fetch-then-activate chain itself from the config's fetch
        // handler, metadata and executors.
        FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.instance;
        if (remoteConfig == null) {
            Cocos2dxHelper.runOnGLThread(new NotifyTask(3));
        } else {
            com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
            ConfigMetadataClient metadataClient = fetchHandler.frcMetadata;
            long defaultFetchInterval = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
            // Uses the interval stored in the metadata preferences, or the handler's default
            // constant when none is stored, and hands it to FetchContinuation.
            long minimumFetchInterval = metadataClient.frcMetadata.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval);
            // Chaining on the cached-configs task makes the fetch step wait until the cache has
            // loaded.
            Task cachedConfigsTask = fetchHandler.fetchedConfigsCache.get();
            FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, minimumFetchInterval);
            // DropResultOrHistoryListener runs on DirectExecutor, that is on whichever thread
            // completes the fetch.
            Task fetchTask = cachedConfigsTask.continueWithTask(fetchHandler.executor, fetchContinuation).onSuccessTask(DirectExecutor.INSTANCE, new DropResultOrHistoryListener());
            ActivateOrConsumeListener activateContinuation = new ActivateOrConsumeListener(remoteConfig);
            // Activation runs only after the fetch succeeds, and FetchOrAcknowledgeListener is added as a completion
            // listener to the whole chain.
            fetchTask.onSuccessTask(remoteConfig.executor, activateContinuation).addOnCompleteListener(new FetchOrAcknowledgeListener());
        }
    }

    /**
     * Returns "" when no config instance exists; with an instance, Firebase supplies its own
     * default for an unknown key.
     */
    public static String getGoogleRemoteConfigString(String str) {
        FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.instance;
        if (remoteConfig == null) {
            return "";
        }
        return remoteConfig.getString(str);
    }
    /**
     * Returns false when no config instance exists.
     */
    public static Boolean getGoogleRemoteConfigBool(String str) {
        FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.instance;
        if (remoteConfig == null) {
            return Boolean.FALSE;
        }
        return remoteConfig.getBoolean(str);
    }
    /**
     * Returns 0.0 when no config instance exists.
     */
    public static Double getGoogleRemoteConfigDouble(String str) {
        FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.instance;
        if (remoteConfig == null) {
            return 0.0;
        }
        return remoteConfig.getDouble(str);
    }

    /**
     * Returns 0 when no config instance exists.
     */
    public static Long getGoogleRemoteConfigLong(String str) {
        FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.instance;
        if (remoteConfig == null) {
            return 0L;
        }
        return remoteConfig.getLong(str);
    }

    /**
     * AppData.googleId is cached after the first non-empty read. With an id it calls native on the calling
     * thread; otherwise the answer arrives later on the UI thread.
     */
    public static void requestDeviceId() {
        if (AppData.googleId == "") {
            AppData.googleId = AppUtils.getString("return_googleId");
        }
        AppUtils.log("getGoogleId:" + AppData.googleId);
        // An empty id after the stored read means no advertising id is known yet, so the lookup
        // below runs.
        String googleId = AppData.googleId;
        if (googleId.equals("")) {
            // Look up the advertising id off the main thread, falling back to the stored random UUID
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The looked-up value is saved through AppData.setGoogleId even when
                        // empty.
                        String deviceId = AppUtils.getAdvertisingId(platform.mActivity);
                        AppData.setGoogleId(deviceId);
                        if (deviceId.equals("")) {
                            AppUtils.log("GoogleAdId\u4e0d\u5b58\u5728");
                            // The random UUID is loaded from key RandomUUID at most once per
                            // process while it stays non-empty, and used as the id.
                            if (AppData.randomUUID.equals("")) {
                                AppData.randomUUID = AppUtils.getString("RandomUUID");
                            }
                            deviceId = AppData.randomUUID;
                        }
                        // The native callback runs on the UI thread through
                        // InterstitialAdMapRequest; any exception in this thread is swallowed, so
                        // a failed lookup produces no callback at all.
                        platform.mActivity.runOnUiThread(new InterstitialAdMapRequest(deviceId));
                    } catch (Exception e) {
                    }
                }
            }).start();
        } else {
            nativeBulldogRequestInterstitialAdMapCallback(googleId);
        }
    }

    /**
     * Messages sent before setGameLaunchFinished are lost; afterwards each one is posted to the GL
     * thread, where the native side runs.
     */
    public static void SendMessage2Cpp(final String message,final String value) {
        if (mIsGameLaunchFinished)
        {
            Cocos2dxHelper.runOnGLThread(new Runnable()
            {
                public void run()
                {
                    nativeSendMessage2Cpp(message, value);
                }
            });
        }
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to email apps, and subject and body
     * travel as extras.
     */
    public static void sendMail(final String address, final String subject, final String text) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + address));
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                platform.mActivity.startActivity(Intent.createChooser(intent, "love"));
            }
        });
    }

    /**
     * The flag is set before AppInfo.requestUpdate is called, so only the first call per process gets through,
     * even if that call throws.
     */
    public static void forceUpdateGame(String json) {
        try {
            if (isForceUpdateGame) {
                return;
            }

            isForceUpdateGame = true;
            AppInfo.requestUpdate("1", json, "1");
        } catch(Exception e)
        {

        }

    }

    /**
     * Set only by forceUpdateGame and never reset in this class.
     */
    public static boolean isForceUpdateGame;
    /**
     * Builds the dialog on the UI thread, reading the texts from UpdateDialogTexts at show time;
     * its only button opens the url and dismisses.
     */
    public static void showUpdateGameDialog(final String url) {

        //强制更新
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(platform.mActivity);
                builder.setMessage(UpdateDialogTexts.message);
                builder.setTitle(UpdateDialogTexts.title);
                builder.setPositiveButton(UpdateDialogTexts.button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.openStoreOrUrl(platform.mActivity, url);
                        dialog.dismiss();
                    }
                });

                // Non-cancelable, so back presses and outside touches cannot close it and only the
                // button can.
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    /**
     * Ignored unless AppData.analyticsEnabled is true; an empty id is dropped, and a null id throws.
     */
    public static void SetGoogleAnalyticsUserID(String userID) {
        if (AppData.analyticsEnabled) {
            if (userID.isEmpty())
                return;

            AppData.analytics.setUserId(userID);
        }
    }
    /**
     * Nothing is sent unless AppData.analyticsEnabled is true and the JSON object has a "user_id" key. Malformed
     * JSON is logged and dropped.
     */
    public static void SendGoogleAnalyticsEventLog(String eventName, String jsonParam) {
        if (AppData.analyticsEnabled) {
            try {
                JSONObject jsonObject = new JSONObject(jsonParam);
                if (!jsonObject.has("user_id"))
                    return;

                // For {"user_id":"u1","level":3,"score":2.5,"vip":true}, the bundle gets user_id
                // "u1", level int 3, score float 2.5 and vip "true"; user_id itself is sent too.
                Bundle bundle = new Bundle();
                for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    String key = iterator.next().toString();
                    Object value = jsonObject.get(key);
                    // Long values are sent as longs. Doubles lose precision as floats, and booleans
                    // and nested objects are sent as strings.
                    if (value instanceof Integer) {
                        bundle.putInt(key, jsonObject.getInt(key));
                    } else if (value instanceof Long) {
                        bundle.putLong(key, jsonObject.getLong(key));
                    } else if (value instanceof Double) {
                        bundle.putFloat(key, (float) jsonObject.getDouble(key));
                    } else {
                        bundle.putString(key, jsonObject.getString(key));
                    }
                }
                AppData.analytics.logEvent(eventName, bundle);
            } catch (JSONException e1) {
                e1.printStackTrace();
                AppUtils.log("Event log json error");
            }
        }
    }


    /**
     * Preference key for the flag that getLocalSharedDeviceId checks before asking for storage
     * permission.
     */
    public static final String SP_KEY_UserPermission_WriteExternalStorage = "diu_did_up_293";

    /**
     * Builds an agent string from fixed text and device fields, such as "AdMob/7.10.1 (Android 13
     * ; en-US <model> ; <manufacturer>;)"; an empty country leaves "en-".
     */
    public static String getGoogleS2SAgent()
    {
        String locale=Locale.getDefault().getLanguage()+'-'+Locale.getDefault().getCountry();

        return (new StringBuilder(128)).append("AdMob/7.10.1 (Android ").append(Build.VERSION.RELEASE).append(" ; ").append(locale).append(" ").append(Build.MODEL).append(" ; ").append(Build.MANUFACTURER).append(";)").toString();
    }


    /**
     * Logs StartTrial with value 0.1 and a fixed order id and currency; it has no try block, so
     * SDK exceptions reach the caller.
     */
    public static void EventUserAdWorthGet0005()
	{
		if (FacebookEvents.enabled)
		{
			if (FacebookEvents.logger != null)
			{
				Bundle  parameters = new Bundle();

                parameters.putString("fb_order_id", "Facebook001");
                parameters.putString("fb_currency", "USD");

                FacebookEvents.logger.logEvent("StartTrial", 0.1,parameters);
			}
		}
	}
    /**
     * Logs fb_mobile_rate with value 1.0 and fixed product and rating parameters; exceptions are
     * swallowed.
     */
    public static void EventUserDay0Mins20()
	{
		if (FacebookEvents.enabled)
		{
			try
			{
				if (FacebookEvents.logger != null)
				{
					Bundle parameters = new Bundle();

                    parameters.putString("fb_content_type", "product");
                    parameters.putString("fb_content_id", "001");
                    parameters.putString("fb_content", "[{\"id\": \"9527\", \"quantity\": 1}]");
                    parameters.putInt("fb_max_rating_value", 5);

					FacebookEvents.logger.logEvent("fb_mobile_rate", 1.0,parameters);
				}
			}catch (Exception e){}
		}
	}
    /**
     * Logs the SDK achieved-level event with a fixed level and no value.
     */
    public static void EventUserDay0Mins40()
	{
		if (FacebookEvents.enabled) {
			try{
				if (FacebookEvents.logger != null)
				{
					Bundle parameters = new Bundle();

                    parameters.putString("fb_level", "001");

                    FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, parameters);
				}
			}catch (Exception e){}
		}
    }
	/**
	 * Logs the SDK completed-registration event with a fixed method and no value.
	 */
	public static void EventUserDay0Mins60()
	{
		if (FacebookEvents.enabled) {
			try{
				if (FacebookEvents.logger != null)
				{
					Bundle parameters = new Bundle();

                    parameters.putString("fb_registration_method", "Facebook");

                    FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters);
				}
			}catch (Exception e){}
		}
	}
	/**
	 * Logs added-to-cart with value 0.1 and fixed product parameters.
	 */
	public static void EventUserDay1Mins120()
	{
		if (FacebookEvents.enabled) {
			try{
				if (FacebookEvents.logger != null)
				{
					Bundle parameters = new Bundle();

                    parameters.putString("fb_content_type", "product");
                    parameters.putString("fb_content_id", "001");
                    parameters.putString("fb_content", "[{\"id\": \"9527\", \"quantity\": 1}]");
                    parameters.putString("fb_currency", "USD");

                    FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, 0.1,parameters);
				}
			}catch (Exception e){}
		}
	}
	/**
	 * Logs added-to-wishlist with value 0.1; like EventUserAdWorthGet0005 it has no try block.
	 */
	public static void EventUserDay1Login()
	{
		if (FacebookEvents.enabled)
		{
			if (FacebookEvents.logger != null)
			{
				Bundle  parameters = new Bundle();

                parameters.putString("fb_content_type", "product");
                parameters.putString("fb_content_id", "001");
                parameters.putString("fb_content", "[{\"id\": \"9527\", \"quantity\": 1}]");
                parameters.putString("fb_currency", "USD");

                FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, 0.1,parameters);
			}
		}
	}

	/**
	 * Logs Subscribe with value 0.1 and a fixed order id.
	 */
	public static void EventUserEvery10Mins()
	{
		if (FacebookEvents.enabled)
		{
			try
			{
				if (FacebookEvents.logger != null)
				{
					Bundle parameters = new Bundle();

                    parameters.putString("fb_order_id", "EventEvery10m");
                    parameters.putString("fb_currency", "USD");

					FacebookEvents.logger.logEvent("Subscribe", 0.1,parameters);
				}
			}catch (Exception e){}
		}
	}

	/**
	 * Empty names are dropped and an empty param is sent as the literal "null". FacebookEvents.enabled is not
	 * checked here.
	 */
	public static void EventUserAdWorthLogCustomerEvent(String eventName, String eventParam)
	{
		try{
			if (FacebookEvents.logger != null)
			{
				if (eventName.isEmpty())
				{
					return;
				}
				if (eventParam.isEmpty())
				{
					eventParam = "null";
				}

				Bundle  parameters = new Bundle();

                // The param goes out unparsed as one string, unlike EventUserLogCustomerEvent,
                // which also spreads JSON keys; a null eventName throws and is swallowed.
                parameters.putString("fb_customer_event_param", eventParam);
				FacebookEvents.logger.logEvent(eventName,parameters);
			}
		}catch (Exception e){}
	}

	/**
	 * Maps type 1 to 23 onto fixed events; revenue is the value only for types 2, 3 and 9 to 14
	 * and the purchase amount for type 8, types 1 and 4 to 7 send 1.0, types 15 to 23 send no
	 * value, and other types do nothing.
	 */
	public static void EventUserAdWorthEventAllIn1(int type, float revenue)
	{
		 if (!FacebookEvents.enabled || FacebookEvents.logger == null)
			 return;

		String.format("event index = %d , send worth = %f",type, revenue);

		 switch (type)
		 {
			 case 1:
			 {
				 Bundle parameters = new Bundle();

				 parameters.putString("fb_content_type", "product");
				 parameters.putString("fb_content_id", "001");
				 parameters.putString("fb_content", "[{\"id\": \"9527\", \"quantity\": 1}]");
				 parameters.putInt("fb_max_rating_value", 5);

				 FacebookEvents.logger.logEvent("fb_mobile_rate", 1.0,parameters);
			 }
			 break;
			 case 2:
			 {
				 Bundle parameters = new Bundle();
				 parameters.putString("fb_level", "001");
				 parameters.putString("fb_currency", "USD");
				 FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL,revenue,parameters);
			 }
			 break;
			 case 3:
			 {
				 Bundle parameters = new Bundle();
				 parameters.putString("fb_registration_method", "Facebook");
				 parameters.putString("fb_currency", "USD");
				 FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION,revenue,parameters);
			 }
			 break;
			 case 4:
			 {
				 Bundle parameters = new Bundle();

				 parameters.putString("fb_content_type", "product");
				 parameters.putString("fb_content_id", "001");
				 parameters.putString("fb_content", "[{\"id\": \"9527\", \"quantity\": 1}]");
				 parameters.putString("fb_currency", "USD");

				 FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, 1.0,parameters);
			 }
			 break;
			 case 5:
			 {
				 Bundle parameters = new Bundle();

				 parameters.putString("fb_content_type", "product");
				 parameters.putString("fb_content_id", "001");
                 parameters.putString("fb_content", "[{\"id\": \"9527\", \"quantity\": 1}]");
				 parameters.putString("fb_currency", "USD");

				 FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, 1.0,parameters);
			 }
			 break;
			 case 6:
			 {
				 Bundle  parameters = new Bundle();
				 parameters.putString("fb_order_id", "EventEvery10m");
				 parameters.putString("fb_currency", "USD");
				 FacebookEvents.logger.logEvent("Subscribe",1.0,parameters);
			 }
			 break;
			 case 7:
			 {
				 Bundle  parameters = new Bundle();
				 parameters.putString("fb_order_id", "Facebook001");
				 parameters.putString("fb_currency", "USD");
				 FacebookEvents.logger.logEvent("StartTrial",1.0,parameters);
			 }
			 break;
			 case 8:
			 {
				 Bundle parameters = new Bundle();

				 parameters.putString("fb_content", "[{\"id\": \"9527\", \"quantity\": 1}]");
				 parameters.putInt("fb_num_items", 1);
				 parameters.putString("fb_content_type", "product");
				 parameters.putString("fb_content_id", "001");
				 parameters.putString("fb_currency", "USD");

				 // BigDecimal.valueOf takes a double, so a float revenue of 0.1f is widened and
				 // logged as 0.10000000149011612.
				 FacebookEvents.logger.logPurchase(BigDecimal.valueOf(revenue), Currency.getInstance("USD"), parameters);
			 }
			 break;
			 case 9:
			 {
				 Bundle parameters = new Bundle();
				 parameters.putString("fb_content_type", "product");
				 parameters.putString("fb_content_id", "001");
				 parameters.putString("fb_content", "[{\"id\": \"9527\", \"quantity\": 1}]");
				 parameters.putInt("fb_num_items", 1);
				 parameters.putInt("fb_payment_info_available", 1);
				 parameters.putString("fb_currency", "USD");
				 FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,revenue,parameters);
			 }
			 break;
			 case 10:
			 {
				 Bundle parameters = new Bundle();

				 parameters.putString("fb_content_type", "product");
				 parameters.putString("fb_search_string", "facebook001");
				 parameters.putString("fb_currency", "USD");
				 parameters.putInt("fb_success", 1);
				 FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED,revenue,parameters);
			 }
			 break;
			 case 11:
			 {
				 Bundle  parameters = new Bundle();

				 parameters.putInt("fb_success", 1);
				 parameters.putString("fb_content_id", "123456789");
				 parameters.putString("fb_content", "[{\"id\": \"9527\", \"quantity\": 1}]");
				 parameters.putString("fb_currency", "USD");

				 FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_TUTORIAL,revenue,parameters);
			 }
			 break;
			 case 12:
			 {
				 Bundle parameters = new Bundle();
				 parameters.putString("fb_currency", "USD");
				 parameters.putInt("fb_success", 1);
				 FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO,revenue,parameters);
			 }
			 break;
			 case 13:
			 {
				 Bundle  parameters = new Bundle();

				 parameters.putString("fb_currency", "USD");
				 parameters.putString("fb_content_type", "product");
				 parameters.putString("fb_content_id", "123456789");
				 parameters.putString("fb_content", "[{\"id\": \"9527\", \"quantity\": 1}]");

				 FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_SPENT_CREDITS,revenue,parameters);
			 }
			 break;
			 case 14:
			 {
				 Bundle parameters = new Bundle();

				 parameters.putString("fb_content_type", "product");
				 parameters.putString("fb_content_id", "123456789");
				 parameters.putString("fb_content", "[{\"id\": \"9527\", \"quantity\": 1}]");
				 parameters.putString("fb_currency", "USD");

				 FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,revenue,parameters);
			 }
			 break;
			 case 15:
			 {
				 Bundle parameters = new Bundle();
				 parameters.putString("fb_description", "login5days and play");

				 FacebookEvents.logger.logEvent(AppEventsConstants.EVENT_NAME_UNLOCKED_ACHIEVEMENT, parameters);
			 }
			 break;

			 case 16:
			 {
				 Bundle  parameters = new Bundle();

				 parameters.putString("ad_type", "0005");

				 FacebookEvents.logger.logEvent("AdClick",parameters);
			 }
			 break;
			 case 17:
			 {
				 Bundle  parameters = new Bundle();

				 parameters.putString("ad_type", "0005");

				 FacebookEvents.logger.logEvent("AdImpression",parameters);
			 }
			 break;
			 case 18:
				 FacebookEvents.logger.logEvent("Contact");
				 break;
			 case 19:
				 FacebookEvents.logger.logEvent("CustomizeProduct");
				 break;
			 case 20:
				 FacebookEvents.logger.logEvent("Donate");
				 break;
			 case 21:
				 FacebookEvents.logger.logEvent("FindLocation");
				 break;
			 case 22:
				 FacebookEvents.logger.logEvent("Schedule");
				 break;
			 case 23:
				 FacebookEvents.logger.logEvent("SubmitApplication");
			 break;
			 default:
				 break;
		 }

	}

    /**
     * Logs CustomizeProduct five times with no parameters.
     */
    public static void sendEventUserAdWorthTest11111()
    {
        if (FacebookEvents.enabled)
        {
            if (FacebookEvents.logger != null)
            {
                for (int i = 0; i < 5; i++)
                {
                    FacebookEvents.logger.logEvent("CustomizeProduct");
                }
            }
        }
    }
    /**
     * Logs AdImpression with the bundle BundleUtils.of builds for ad_type and interstitial.
     */
    public static void sendEventUserAdWorthTest22222()
    {
        if (FacebookEvents.enabled)
        {
            if (FacebookEvents.logger != null)
            {
                Bundle parameters = BundleUtils.of("ad_type", "interstitial");

                FacebookEvents.logger.logEvent("AdImpression", parameters);
            }
        }
    }
    /**
     * Logs AdClick with the same ad_type bundle as the impression test.
     */
    public static void sendEventUserAdWorthTest33333()
    {
        if (FacebookEvents.enabled)
        {
            if (FacebookEvents.logger != null)
            {
                Bundle parameters = BundleUtils.of("ad_type", "interstitial");

                FacebookEvents.logger.logEvent("AdClick", parameters);
            }
        }
    }

    public static void sendEventUserAdWorthTest44444()
    {
        if (FacebookEvents.enabled)
        {
            if (FacebookEvents.logger != null)
            {
                FacebookEvents.logger.logEvent("Contact");
            }
        }
    }
    public static void sendEventUserAdWorthTest55555()
    {
        if (FacebookEvents.enabled)
        {
            if (FacebookEvents.logger != null)
            {
                FacebookEvents.logger.logEvent("Donate");
            }
        }
    }



    /**
     * Logs a purchase in KRW; the float worth widens to double as in type 8 above, and exceptions
     * are swallowed.
     */
    public static void EventUserAdWorthChanged(float worth)
    {
        if (FacebookEvents.enabled)
        {
            try{
                if (FacebookEvents.logger != null)
                {
                    Bundle parameters = new Bundle();

                    parameters.putString("fb_content", "[{\"id\": \"9527\", \"quantity\": 1}]");
                    parameters.putInt("fb_num_items", 1);
                    parameters.putString("fb_content_type", "product");
                    parameters.putString("fb_content_id", "001");
                    parameters.putString("fb_currency", "KRW");

                    FacebookEvents.logger.logPurchase(BigDecimal.valueOf(worth), Currency.getInstance("KRW"), parameters);
                }
            }catch (Exception e){}
        }
    }

    /**
     * Does not check FacebookEvents.enabled; an empty param becomes the text "null" before
     * AppUtils.jsonToBundle converts it, and any exception is printed and not rethrown.
     */
    public static void logFacebookCustomEvent(String eventName, float revenue, String eventParam)
    {
        try{
            if (FacebookEvents.logger != null)
            {
                if (eventName.isEmpty())
                {
                    return;
                }
                if (eventParam.isEmpty())
                {
                    eventParam = "null";
                }

                Bundle parameters = AppUtils.jsonToBundle(eventParam);
                FacebookEvents.logger.logEvent(eventName, revenue, parameters);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Forwards straight to Cocos2dxHelper.
     */
    public static void setMultipleTouchEnabled(boolean p0) {
        Cocos2dxHelper.setMultipleTouchEnabled(p0);
    }

    public static void EventUserLogCustomerEvent(String eventName, String jsonParam)
    {
        try
        {
            // Unlike most event methods here, this one does not check FacebookEvents.enabled, only that FacebookEvents.logger is
            // non-null.
            if (FacebookEvents.logger != null)
            {
                if (eventName.isEmpty())
                {
                    return;
                }
                if (jsonParam.isEmpty())
                {
                    jsonParam = "null";
                }

                Bundle  parameters = new Bundle();

                // Each top-level JSON value is turned into a string, so {"a":1,"b":{"c":2}} yields
                // a "1" and b "{\"c\":2}"; invalid JSON, including the "null" substitute, is
                // logged and leaves this map empty.
                Map<String, String> keys = new HashMap<>();
                try {
                    JSONObject jsonObject = new JSONObject(jsonParam);
                    Iterator<String> keysItr = jsonObject.keys();
                    while (keysItr.hasNext()) {
                        String key = keysItr.next();
                        String value = jsonObject.getString(key);
                        keys.put(key, value);
                    }
                } catch (JSONException error) {
                    AppUtils.log(error.getMessage());
                }

                for (Map.Entry<String, String> entry : keys.entrySet()) {
                    parameters.putString(entry.getKey(), entry.getValue());
                }
                // Put after the spread keys, so the raw JSON wins if the payload has its own
                // fb_customer_event_param key.
                parameters.putString("fb_customer_event_param", jsonParam);

                // Always logs with the fixed value 1.0, whatever the payload holds.
                FacebookEvents.logger.logEvent(eventName, 1.0, parameters);
            }
        }
        catch (Exception e)
        {

        }
    }
}
