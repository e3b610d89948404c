/*
 * Starts the Chartboost SDK from an id string split on "#", routes its interstitial callbacks to
 * entries of d keyed by location, and passes activity lifecycle calls on to the SDK. With at least
 * two id parts, init starts the SDK, turns off its logging and auto caching, installs a delegate,
 * then runs the SDK's onCreate, onStart and onResume. The static isInited flag is cleared at the
 * start of init and set again in didInitialize, which also calls setinited on every entry of d.
 * AdAdapterInterstitialChartboost reads the flag to pick its starting state. Rewarded video and
 * in-play callbacks are only logged or ignored.
 */
package com.facebook.appevents.a.adapter.chartboost;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.cyvebex.tool.Tool;

import java.util.Iterator;

/**
 * chartboost初始化，广告id，广告类型，广告是否加载完成
 */
public class AdAdapterChartboost extends AdPlatformAdapter {
	/**
	 * Starts true and is cleared by init until the SDK calls didInitialize, so interstitial
	 * adapters initialised in between begin in the Initing state.
	 */
	public static boolean isInited = true;

	/**
	 * 初始化chartboost广告，配置广告id
	 */
	@Override
	public void init(final Activity activity, final int int_adPlatform, String idList) {
		super.init(activity, int_adPlatform, idList);
		isInited = false;

		Tool.log_v("【ad】AdAdapterChartboost", "int_adPlatform:" + int_adPlatform + ",idList:" + idList);
		//初始化
		String[] idSplit = idList.split("#");
		// Only the first two parts are used and any further parts are ignored. Example: "app#sig"
		// starts the SDK with "app" and "sig". A string with no "#" gives one part, so the else
		// branch only logs and isInited stays false.
		if (idSplit.length >= 2) {
			Chartboost.startWithAppId(activity, idSplit[0], idSplit[1]);
			Chartboost.setLoggingLevel(CBLogging.Level.NONE);
			// With auto caching off, interstitials are fetched by explicit cacheInterstitial calls
			// such as the one in AdAdapterInterstitialChartboost.preload.
			Chartboost.setAutoCacheAds(false);
			//广告回调
			Chartboost.setDelegate(new ChartboostDelegate() {
				// Returning true lets every interstitial request and display go ahead for any
				// location.
				@Override
				public boolean shouldRequestInterstitial(String location) {
					Tool.log_v("【ad】chartboost", "shouldRequestInterstitial");
					return true;
				}

				@Override
				public boolean shouldDisplayInterstitial(String location) {
					Tool.log_v("【ad】chartboost", "shouldDisplayInterstitial");
					return true;
				}

				@Override
				public void didCacheInterstitial(String location) {
					// Each forwarding callback below checks d for the location first, so events
					// for a location with no entry are only logged.
					Tool.log_v("【ad】chartboost", "didCacheInterstitial:" + location);
					/**
					 * onSdkAdLoaded 广告加载完成
					 */
					if (d.containsKey(location)) {
						d.get(location).onSdkAdLoaded();
					}
				}

				@Override
				public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
					Tool.log_v("【ad】chartboost", "didFailToLoadInterstitial");
					/**
					 * onSdkAdLoadError 广告加载失败 ，输入失败原因
					 */
					if (d.containsKey(location)) {
						d.get(location).onSdkAdLoadError("location:" + location + "error"+error);
					}
				}

				@Override
				public void didDismissInterstitial(String location) {
					// On close, onSdkAdClosed is reported first and onPauseGameByAd second.
					// onPauseGameByAd is the same call also made on display and click.
					Tool.log_v("【ad】chartboost", "didDismissInterstitial");
					/**
					 * onSdkAdClosed 广告关闭
					 */
					/**
					 * onPauseGameByAd 双广告的一方关闭了，那么游戏恢复，暂停取决于另一方
					 */
					if (d.containsKey(location)) {
						d.get(location).onSdkAdClosed();
						d.get(location).onPauseGameByAd();
					}
				}

				@Override
				public void didCloseInterstitial(String location) {
					// Only logged; the close is forwarded from didDismissInterstitial instead.
					Tool.log_v("【ad】chartboost", "didCloseInterstitial");
				}

				@Override
				public void didClickInterstitial(String location) {
					Tool.log_v("【ad】chartboost", "didClickInterstitial");
					/**
					 * onSdkAdClicked 广告点击
					 */
					/**
					 * onPauseGameByAd 双广告有一方点击那么就暂停游戏
					 */
					if (d.containsKey(location)) {
						d.get(location).onSdkAdClicked();
						d.get(location).onPauseGameByAd();
					}
				}

				@Override
				public void didDisplayInterstitial(String location) {
					Tool.log_v("【ad】chartboost", "didDisplayInterstitial");
					/**
					 * onPauseGameByAd 广告开始显示那么暂停游戏
					 */
					if (d.containsKey(location)) {
						d.get(location).onPauseGameByAd();
					}
				}

				@Override
				public void didFailToRecordClick(String location, CBError.CBClickError error) {
					Tool.log_v("【ad】chartboost", "didFailToRecordClick");
				}

				@Override
				public boolean shouldDisplayRewardedVideo(String location) {
					Tool.log_v("【ad】chartboost", "shouldDisplayRewardedVideo");
					return true;
				}

				@Override
				public void didCacheRewardedVideo(String location) {
				}

				@Override
				public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
					Tool.log_v("【ad】chartboost", "didFailToLoadRewardedVideo");
				}

				@Override
				public void didDismissRewardedVideo(String location) {
					Tool.log_v("【ad】chartboost", "didDismissRewardedVideo");
				}

				@Override
				public void didCloseRewardedVideo(String location) {
					Tool.log_v("【ad】chartboost", "didCloseRewardedVideo");
				}

				@Override
				public void didClickRewardedVideo(String location) {
					Tool.log_v("【ad】chartboost", "didClickRewardedVideo");
				}

				@Override
				public void didCompleteRewardedVideo(String location, int reward) {
					Tool.log_v("【ad】chartboost", "didCompleteRewardedVideo");
				}

				@Override
				public void didDisplayRewardedVideo(String location) {
					Tool.log_v("【ad】chartboost", "didDisplayRewardedVideo");
				}

				@Override
				public void willDisplayVideo(String location) {
					Tool.log_v("【ad】chartboost", "willDisplayVideo");
				}

				@Override
				public void didCacheInPlay(String location) {
					Tool.log_v("【ad】chartboost", "didCacheInPlay");
				}

				@Override
				public void didFailToLoadInPlay(String location, CBError.CBImpressionError error) {
					Tool.log_v("【ad】chartboost", "didFailToLoadInPlay");
				}

				@Override
				public void didInitialize() {
					// The flag is set before the loop, so adapters initialised after this point
					// start as Inited rather than Initing.
					isInited = true;
					Tool.log_v("【ad】chartboost", "didInitialize");

					/**
					 * setinited 广告配置结束，往下可以加载广告了
					 */
					Iterator iterator = d.keySet().iterator();
					while (iterator.hasNext()) {
						// Keys of d are cast to String, the same type the other callbacks pass to
						// containsKey.
						String location = (String) iterator.next();
						d.get(location).setinited();
					}
				}
			});

			// After onCreate, onStart_afterInitAd gives the SDK its start and resume calls right
			// after setup.
			Chartboost.onCreate(activity);
			onStart_afterInitAd();
		} else {
			Tool.log_v("【ad】AdAdapterChartboost", "id不足两个，初始化失败");
		}
	}

	/**
	 * Calls this adapter's onStart and then onResume. Each of these runs the superclass hook first
	 * and then the matching Chartboost call with c.
	 */
	public void onStart_afterInitAd() {
		onStart();
		onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		Chartboost.onStart(c);
	}

	@Override
	public void onResume() {
		super.onResume();
		Chartboost.onResume(c);
	}

	@Override
	public void onPause() {
		super.onPause();
		Chartboost.onPause(c);
	}

	@Override
	public void onStop() {
		super.onStop();
		Chartboost.onStop(c);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Chartboost.onDestroy(c);

	}

	@Override
	public boolean onBackPressed() {
		super.onBackPressed();
		// The result comes from Chartboost alone; the superclass return value is discarded.
		return Chartboost.onBackPressed();
	}

}
