package com.facebook.appevents.a.adapter.pangle;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;

public class AdAdapterPangle extends AdPlatformAdapter {
  private PAGConfig buildConfig(Context context) {
    // The app id comes from the inherited idList field, with multi-process support and debug
    // logging off and child-directed set to 0.
    return new PAGConfig.Builder()
      .appId(idList)
      .supportMultiProcess(false)
      .debugLog(false)
      .setChildDirected(0)
      .build();
  }

  public AdAdapterPangle() {
  }

  @Override
  public void init(Activity activity, int id, String appId) {
    super.init(activity, id, appId);
    final PAGConfig config = buildConfig(activity.getApplicationContext());
    PAGSdk.init(activity.getApplicationContext(), config, new PAGSdk.PAGInitCallback() {
      @Override
      public void success() {
      }
      @Override
      public void fail(int code, String msg) {
      }
    });
  }

  public static void turnOnPangleDebugModeLog(boolean isDebug) {
    // A static toggle, so it changes SDK debug logging without needing an adapter instance.
    PAGConfig.debugLog(isDebug);
  }
}
