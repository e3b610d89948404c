/*
 * Game activity that, on create, hands itself to each Java helper the C++ game uses and fills the
 * shared analytics, remote config and Facebook event holders. It also wires background, foreground
 * and Facebook events to C++ messages through platform.SendMessage2Cpp. Every override except
 * onBackPressed calls the base class first and then forwards to the helpers that need it.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import com.belvalix.ad.other.Other;
import com.belvalix.facebook.Facebook;
import com.belvalix.facebook.FacebookListener;
import com.belvalix.function.BackgroundListener;
import com.belvalix.function.Function;
import com.belvalix.function.VirtualKey;
import com.belvalix.iap.IAPUtils;
import com.belvalix.returned.Return;
import com.chartboost.heliumsdk.impl.AppData;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.chartboost.heliumsdk.impl.ConsentManager;
import com.chartboost.heliumsdk.impl.FacebookEvents;
import com.chartboost.heliumsdk.impl.RemoteConfigHolder;
import com.cyvebex.tool.Tool;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.TestAdManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import common.platform;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.tools.Shared;
import org.cocos2dx.tools.VGRes;

/**
 * The game's activity: starts each Java part the game's C++ calls and forwards the lifecycle to it.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tool and Shared are set up before the other helpers start; the shared preferences come
        // from the private AppPreferences file.
        Tool.mActivity = this;
        Shared.InitShared(this, getSharedPreferences("AppPreferences", MODE_PRIVATE));
        VGRes.InitResourceHelper(this);
        Function.init(this);
        // Background and foreground changes reach C++ as messages with an empty payload.
        Function.setBackgroundListener(new BackgroundListener() {
            @Override
            public void enterForeground() {
                platform.SendMessage2Cpp("enterForeground", "");
            }

            @Override
            public void enterBackground() {
                platform.SendMessage2Cpp("enterBackground", "");
            }
        });
        Other.activity = this;
        QCFaireBase.initWithActivity(this);
        // The application context for AppUtils is stored before platform.init and the ad code run.
        AppUtils.appContext = getApplicationContext();
        platform.init(this);
        Return.init(this);
        ConsentManager.activity = this;
        // The remote config, analytics and Facebook event holders are filled, and their enabled
        // flags set to true, before Facebook, in-app purchases and ads start.
        RemoteConfigHolder.instance = new FirebaseRemoteConfig(this);
        AppData.analytics = FirebaseAnalytics.getInstance(this);
        AppData.analyticsEnabled = true;
        FacebookEvents.logger = AppEventsLogger.newLogger(this);
        FacebookEvents.enabled = true;
        Facebook.init(this);
        Facebook.setFacebookListener(new FacebookListener() {
            @Override
            public void profileChange() {
                platform.SendMessage2Cpp("profileChange", "");
            }

            @Override
            public void shareSuccess() {
                platform.SendMessage2Cpp("shareSuccess", "");
            }

            @Override
            public void loginSuccess() {
                platform.SendMessage2Cpp("loginSuccess", "");
            }

            @Override
            public void userIconChange() {
                platform.SendMessage2Cpp("userIconChange", "");
            }

            @Override
            public void userFriendNumCallback(int totalNum, int friendNum) {
                // The two counts travel as one comma-joined string, e.g. a total of 12 and 5
                // friends give "12,5".
                platform.SendMessage2Cpp("userFriendNumCallback", totalNum + "," + friendNum);
            }
        });
        IAPUtils.init(this);
        // Ads start after in-app purchases, and the test ad manager is set up last.
        AdUtils.init(this);
        TestAdManager.initApplicationDebug(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        QCFaireBase.OnStart();
        AdUtils.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Function.onResume();
        Facebook.onResume();
        IAPUtils.onResume();
        AdUtils.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Facebook.onPause();
        AdUtils.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Function.onStop();
        AdUtils.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Return.onDestroy();
        Facebook.onDestroy();
        IAPUtils.onDestroy();
        AdUtils.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When AdUtils.onBackPressed returns true the key is consumed, and the default back
        // handling is skipped.
        if (!AdUtils.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Facebook part receives activity results.
        Facebook.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes go to VirtualKey after the base class has handled them.
        VirtualKey.onWindowFocusChanged(hasFocus);
    }
}
