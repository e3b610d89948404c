/*
 * Initializes the Vungle SDK for the platform from a '#'-separated config. The first field is the
 * app id and the rest are placement ids, so "app#p1#p2" gives app id "app" and placements [p1,
 * p2]. isInited is cleared before init and set on SDK success, when setinited is called on each
 * adapter in d. The per-placement adapters read isInited in their own init to choose a starting
 * state.
 */
package com.facebook.appevents.a.adapter.vungle;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.cyvebex.tool.Tool;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.List;

public class AdAdapterVungle extends AdPlatformAdapter {
	/**
	 * Starts true, so adapters created before this init runs start Inited.
	 */
	public static boolean isInited = true;

	@Override
	public void init(Activity activity, int int_adPlatform, String config) {
		super.init(activity, int_adPlatform, config);
		isInited = false;
		Tool.log_v("【ad】AdAdapterVungle","int_adPlatform:"+int_adPlatform+",idList:"+config);
		String[] splits = config.split("#");//0:appid
		// The guard tests the string's length: config "app" has length 3, so Vungle.init still
		// runs with an empty placement list.
		if(config.length()>1){
			List<String> placementIds = new ArrayList<>();
			for(int i = 1;i <splits.length;i++){
				placementIds.add(splits[i]);
				Tool.log_v("【ad】AdAdapterVungle","index:"+i+",id:"+splits[i]);
			}
			Vungle.init(placementIds, splits[0], activity, new InitCallback() {
				@Override
				public void onSuccess() {
					isInited = true;
					Tool.log_v("【ad","AdAdapterVungle_onSuccess");
					for(String key:d.keySet()){
						AdAdapter adapter = d.get(key);
						adapter.setinited();
					}
				}

				@Override
				public void onError(Throwable cause) {
					// On failure isInited stays false and setinited is not called.
					Tool.log_v("【ad","AdAdapterVungle_onFailure");
				}

				@Override
				public void onAutoCacheAdAvailable(String placementId) {

				}
			});
		}
	}

}
