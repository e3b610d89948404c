/*
 * Connects Tapjoy for a platform and acts as the placement listener for its placements. Events go
 * to the adapter registered under the placement's name. init clears isInited and starts an
 * asynchronous connect with idList. On success it sets isInited and calls setinited on each
 * registered adapter. Content ready becomes a load and a request failure becomes a load error.
 * Dismissal becomes either a reward or a close, depending on the shared isAdRewardGot flag.
 * Activity start and stop are forwarded to Tapjoy.
 */
package com.facebook.appevents.a.adapter.tapjoy;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.cyvebex.tool.Tool;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class AdAdapterTapjoy extends AdPlatformAdapter implements TJPlacementListener {
    /**
     * Starts true and is set false only by init, so placements created before init start in the
     * Inited state. AdAdapterVideoTapjoy reads this flag to choose its starting state.
     */
    public static boolean isInited = true;
    /**
     * Static, so AdAdapterVideoTapjoy can set it when a video completes; onContentDismiss reads it
     * and clears it.
     */
    public static boolean isAdRewardGot = false;

    @Override
    public void init(Activity _activity, int int_adPlatform, String idList) {
        super.init(_activity, int_adPlatform, idList);
        isInited = false;
        Tool.log_v("【ad】AdAdapterUnity", "int_adPlatform:" + int_adPlatform + ",idList:" + idList);
        Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");
        Tapjoy.connect(_activity, idList, connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                Tool.log_v("TJPlacement", "init_onConnectSuccess");
                isInited = true;
                ///广播可加载
                for (String ele : adapters.keySet()) {
                    adapters.get(ele).setinited();
                }
            }

            @Override
            public void onConnectFailure() {
                // A failed connect is only logged. isInited stays false and no adapter gets
                // setinited.
                Tool.log_v("TJPlacement", "init_onConnectFailure");
            }
        });

        // Runs right after the connect request, without waiting for its result.
        onStart_afterInitAd();
    }

    public void onStart_afterInitAd() {
        // Runs onStart before onResume, so Tapjoy's activity start is reported during init.
        onStart();
        onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        Tapjoy.onActivityStart(activity);
    }

    @Override
    public void onStop() {
        /*
         * 调用此api
         * @param activity 当前上下文处于不活动状态,e.g.,Activity.onStop()
         */
        Tapjoy.onActivityStop(activity);

        super.onStop();
    }

    @Override
    public void onRequestSuccess(TJPlacement tjPlacement) {
        Tool.log_v("TJPlacement", "id:" + tjPlacement.getName() + ",onRequestSuccess");
    }

    @Override
    public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
        String id = tjPlacement.getName();
        Tool.log_v("TJPlacement", "id:" + id + ",onRequestFailure:" + tjError.message);
        // Placement names that no adapter is registered under are ignored.
        if (adapters.containsKey(id)) {

            adapters.get(id).onSdkAdLoadError(tjError.message);
        }
    }

    @Override
    public void onContentReady(TJPlacement tjPlacement) {
        String id = tjPlacement.getName();
        if (adapters.containsKey(id)) {
            adapters.get(id).onSdkAdLoaded();
        }
        Tool.log_v("TJPlacement", "id:" + id + ",onContentReady");
    }

    @Override
    public void onContentShow(TJPlacement tjPlacement) {
        Tool.log_v("TJPlacement", "id:" + tjPlacement.getName() + "onContentShow");
        ////用户点击播放广告视频opendialog
    }

    @Override
    public void onContentDismiss(TJPlacement tjPlacement) {
        String id = tjPlacement.getName();
        Tool.log_v("TJPlacement", "id:" + id + "onContentDismiss");


        //userclose
        if (adapters.containsKey(id)) {
            // Reward and close are exclusive. A completed video sets the flag, so the dismissal
            // reports the reward in place of a close.
            if (isAdRewardGot) {
                adapters.get(id).onSdkVideoAdRewardGot();
            } else {
                adapters.get(id).onSdkAdClosed();
            }
            // Reset only when a registered placement is dismissed.
            isAdRewardGot = false;
        }
    }

    @Override
    public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
        Tool.log_v("TJPlacement", "id:" + tjPlacement.getName() + "onPurchaseRequest");
        //不用处理
    }

    @Override
    public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
        Tool.log_v("TJPlacement", "id:" + tjPlacement.getName() + "onRewardRequest:" + s + ",i:" + i);
        //用户看完激励视频 发奖励，但是不在这里，这里什么都不处理
    }
}
