package com.facebook.appevents.a.adapter.smaato;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.smaato.sdk.core.SmaatoSdk;

/**
 * Starts the Smaato SDK with the game's id list: the publisher id.
 */
public class AdAdapterSmaato extends AdPlatformAdapter {

    @Override
    public void init(Activity activity, int adPlatform, String idList) {
        super.init(activity, adPlatform, idList);
        AppUtils.log("init_adPlatform:" + adPlatform + ",idList:" + idList);
        SmaatoSdk.init(activity.getApplication(), idList);
    }
}
