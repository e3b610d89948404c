/*
 * Drives one Vungle rewarded-video placement with the same init, preload and show flow as the
 * interstitial adapter. init reads AdAdapterVungle.isInited for the starting state, preload loads
 * or reports a cached ad, and show plays it and maps SDK callbacks to base-class events. The
 * reward decision rests on whether playback completed rather than on a click.
 */
package com.facebook.appevents.a.adapter.vungle;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.cyvebex.tool.Tool;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

public class AdAdapterVideoVungle extends AdAdapter {

	@Override
	public void init(Activity activity, String platformStr, String placementId, int adPlatform) {
		super.init(activity, platformStr, placementId, adPlatform);
		if(AdAdapterVungle.isInited){
			e = State.Inited;
		}else {
			e = State.Initing;
		}
	}

	@Override
	public void preload() {
		if(!Vungle.isInitialized()){
			Tool.log_v("【ad","AdAdapterVideoVungle_preload_onSdkAdLoadError:"+adId);
			// An uninitialized SDK skips loading and reports onSdkAdContinue rather than a load
			// error.
			onSdkAdContinue();
		}else if(!Vungle.canPlayAd(adId)){
			Tool.log_v("【ad","AdAdapterVideoVungle_preload_loadAd:"+adId);
			Vungle.loadAd(adId, new LoadAdCallback() {
				@Override
				public void onAdLoad(String id) {
					if(adId.equals(id)){
						onSdkAdLoaded();
					}
				}

				@Override
				public void onError(String id, Throwable cause) {
					if(adId.equals(id)){
						// Only errors for this placement are reported; the message is the id
						// wrapped in 【】 followed by the cause's localized message.
						onSdkAdLoadError("【"+id+"】"+cause.getLocalizedMessage());
					}
				}
			});
		}else{
			Tool.log_v("【ad","AdAdapterVideoVungle_preload_onSdkAdLoaded:"+adId);
			onSdkAdLoaded();
		}
	}

	@Override
	public void show() {
		// Playing needs both b() and a cached ad; otherwise closed is reported at once.
		if(b()&&Vungle.canPlayAd(adId)){
			onSdkAdShowing();
			final AdConfig config = new AdConfig();
			config.setBackButtonImmediatelyEnabled(true);
			config.setAutoRotate(true);
			config.setMuted(false);
			Vungle.playAd(adId, config, new PlayAdCallback() {
				@Override
				public void onAdStart(String placementId) {
					// A game pause is requested only when playback actually starts for this
					// placement.
					if(placementId.equals(AdAdapterVideoVungle.this.adId)){
						onPauseGameByAd();
					}
				}

				@Override
				public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
					if(id.equals(adId)){
						// A reward is reported when the video was watched to the end.
						if(completed){
							onSdkVideoAdRewardGot();
						} else {
							onSdkAdClosed();
						}
					}
				}

				@Override
				public void onError(String id, Throwable t) {
					// Errors close the ad whatever placement id they carry.
					onSdkAdClosed();
				}
			});
			Tool.log_v("【ad","AdAdapterVideoVungle_show:"+adId);
		}else{
			Tool.log_v("【ad","AdAdapterVideoVungle_show:fail");
			onSdkAdClosed();
		}
	}
}
