/*
 * Drives one Vungle interstitial placement through init, preload and show on top of the shared
 * adapter base. init picks the starting state from AdAdapterVungle.isInited; preload asks the SDK
 * to cache the placement or reports an already cached ad; show plays the cached ad and maps SDK
 * playback callbacks to the base class's showing, pause, reward and closed events. Load and
 * playback callbacks are matched against adId, so events for other placements are ignored. The
 * exception is playback errors, which close the ad whatever their id.
 */
package com.facebook.appevents.a.adapter.vungle;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.cyvebex.tool.Tool;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

public class AdAdapterInterstitialVungle extends AdAdapter {

	@Override
	public void init(Activity activity, String platformStr, String placementId, int adPlatform) {
		super.init(activity, platformStr, placementId, adPlatform);
		// isInited is false between the platform's Vungle.init call and its success callback, so
		// an adapter created in that window starts in Initing; that callback later calls setinited
		// on it.
		if(AdAdapterVungle.isInited){
			e = State.Inited;
		}else {
			e = State.Initing;
		}
	}
	@Override
	public boolean isReady() {
		boolean ready = false;
		// Beyond the base check, the SDK must be initialized and an ad for adId must already be
		// cached.
		if (super.isReady()&&Vungle.isInitialized()&&Vungle.canPlayAd(adId)) {
			ready = true;
		}
		Tool.log_v("【ad","AdAdapterVideoVungle_isReady:"+ready);
		return ready;
	}

	@Override
	public void preload() {
		if(!Vungle.isInitialized()){
			Tool.log_v("【ad","AdAdapterVideoVungle_preload_onSdkAdLoadError:"+adId);
			// Without an initialized SDK no load is attempted, and onSdkAdContinue is reported
			// instead of a load error.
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
						onSdkAdLoadError("【"+id+"】"+cause.getLocalizedMessage());
					}
				}
			});
		}else{
			Tool.log_v("【ad","AdAdapterVideoVungle_preload_onSdkAdLoaded:"+adId);
			// The placement is already cached, so it reports loaded at once without another
			// loadAd.
			onSdkAdLoaded();
		}
	}

	@Override
	public void show() {
		if(b()&&Vungle.canPlayAd(adId)){
			onSdkAdShowing();
			final AdConfig config = new AdConfig();
			config.setBackButtonImmediatelyEnabled(true);
			config.setAutoRotate(true);
			config.setMuted(false);
			Vungle.playAd(adId, config, new PlayAdCallback() {
				@Override
				public void onAdStart(String placementId) {
					if(placementId.equals(AdAdapterInterstitialVungle.this.adId)){
						onPauseGameByAd();
					}
				}

				@Override
				public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
					if(id.equals(adId)){
						// Here a click-through, not completion, decides whether a reward is
						// reported; any other end reports closed.
						if(isCTAClicked){
							onSdkVideoAdRewardGot();
						} else {
							onSdkAdClosed();
						}
					}
				}

				@Override
				public void onError(String id, Throwable t) {
					// A playback error closes the ad without checking the placement id.
					onSdkAdClosed();
				}
			});
			Tool.log_v("【ad","AdAdapterVideoVungle_show:"+adId);
		}else{
			Tool.log_v("【ad","AdAdapterVideoVungle_show:fail");
			// If b() fails or nothing is cached, closed is reported at once.
			onSdkAdClosed();
		}
	}
}
