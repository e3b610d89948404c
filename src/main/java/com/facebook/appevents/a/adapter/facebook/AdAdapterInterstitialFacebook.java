/*
 * Loads and shows a Facebook Audience Network interstitial, building a fresh InterstitialAd on
 * each preload and turning its listener callbacks into the adapter's onSdk events. preload loads
 * only when a() is true. show and showWithAlpha display only when an ad object exists and b() is
 * true; otherwise they report a close at once. showWithAlpha also picks a timed enter animation
 * from its argument.
 */
package com.facebook.appevents.a.adapter.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.cyvebex.tool.Tool;

import org.cocos2dx.lib.R;

public class AdAdapterInterstitialFacebook extends AdAdapter {

	/**
	 * Null until the first preload that passes a(); after that it is replaced on every such
	 * preload.
	 */
	private InterstitialAd interstitialAd = null;

	@Override
	public void preload() {
		Tool.log_v("【ad】",  "facebookBug_preload_" + "lastState:" + e);

		if (a()) {
			Tool.log_v("【ad】", "facebookBug_preload_开始加载");

			// Any earlier ad is destroyed first, so it is not left alive when the field is
			// reassigned.
			if (null != interstitialAd) {
				interstitialAd.destroy();
				interstitialAd = null;
			}
			/**
			 * 创建广告
			 */
			interstitialAd = new InterstitialAd(d, a);
			/**
			 * 配置广告回调
			 */
			interstitialAd.setAdListener(new InterstitialAdListener() {
				// Display only pauses the game; the showing event is raised by show before the SDK
				// call.
				@Override
				public void onInterstitialDisplayed(final Ad ad) {
					/**
					 * 广告显示
					 */
					/**
					 * 暂停游戏-那么游戏暂停取决于另一方
					 */
					onPauseGameByAd();
				}

				@Override
				public void onInterstitialDismissed(final Ad ad) {
					/**
					 * 广告关闭
					 */
					onSdkAdClosed();
				}

				@Override
				public void onError(final Ad ad, final AdError adError) {
					/**
					 * 广告加载失败
					 */
					onSdkAdLoadError("【" + adError.getErrorCode() + "】" + adError.getErrorMessage());
				}

				@Override
				public void onAdLoaded(final Ad ad) {
					/**
					 * 广告加载完成
					 */
					onSdkAdLoaded();
				}

				@Override
				public void onAdClicked(final Ad ad) {
					/**
					 * 广告点击
					 */
					onSdkAdClicked();
				}

				@Override
				public void onLoggingImpression(final Ad ad) {

				}
			});

			/**
			 * 广告开始加载
			 */
			onSdkAdStartLoading();
			// CacheFlag.ALL asks the SDK to fetch all of the ad's media before reporting a load.
			interstitialAd.loadAd(CacheFlag.ALL);
		} else {
			Tool.log_v("【ad】", "facebookBug_preload_没有加载等待超时");
		}
	}

	@Override
	public void show() {
		super.show();
		if (interstitialAd != null && b()) {
			/**
			 * 广告开始展示
			 */
			onSdkAdShowing();
			interstitialAd.show();
			// The fade applies to the transition into the ad's screen; showWithAlpha uses a timed
			// animation instead.
			d.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else {
			/**
			 * 广告关闭
			 */
			onSdkAdClosed();
		}
	}

	@Override
	public void showWithAlpha(float fAlpha) {
		if (interstitialAd != null && b()) {
			/**
			 * 广告开始展示
			 */
			onSdkAdShowing();
			interstitialAd.show();

			int anim_in = R.anim.in1000;

			// These are the same thresholds the Chartboost adapter uses. For example, 1300 gives
			// in1250 and 900 keeps in1000.
			if (fAlpha >= 3250) {
				anim_in = R.anim.in3250;
			} else if (fAlpha >= 3000) {
				anim_in = R.anim.in3000;
			} else if (fAlpha >= 2750) {
				anim_in = R.anim.in2750;
			} else if (fAlpha >= 2500) {
				anim_in = R.anim.in2500;
			} else if (fAlpha >= 2250) {
				anim_in = R.anim.in2250;
			} else if (fAlpha >= 2000) {
				anim_in = R.anim.in2000;
			} else if (fAlpha >= 1750) {
				anim_in = R.anim.in1750;
			} else if (fAlpha >= 1500) {
				anim_in = R.anim.in1500;
			} else if (fAlpha >= 1250) {
				anim_in = R.anim.in1250;
			}

			d.overridePendingTransition(anim_in, R.anim.out);
		} else {
			onSdkAdClosed();
		}
	}
}
