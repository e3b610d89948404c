/*
 * Handles the interstitial for one Chartboost location through the SDK's static cache, check and
 * show calls. Its starting state follows AdAdapterChartboost.isInited, and the delegate installed
 * there reports load, click and close events for the location.
 */
package com.facebook.appevents.a.adapter.chartboost;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.cyvebex.tool.Tool;

import org.cocos2dx.lib.R;

public class AdAdapterInterstitialChartboost extends AdAdapter {

	/**
	 * 广告初始化,广告类型的id，广告id，广告对象
	 */
	@Override
	public void init( Activity _activity,  String _plat_key,final String _key,final int location) {
		super.init(_activity, _plat_key, _key, location);
		// Adapters set up after didInitialize start as Inited; adapters set up before it start as
		// Initing.
		if (AdAdapterChartboost.isInited) {
			//初始完成
			e = State.Inited;
		} else {
			//初始化中
			e = State.Initing;
		}
	}

	@Override
	public void preload() {
		if (a()) {
			/**
			 * onSdkAdStartLoading 广告开始加载
			 */
			onSdkAdStartLoading();

			// Cache the interstitial
			Tool.log_v("【ad", "chartboost请求广告adId:" + a);
			Chartboost.cacheInterstitial(a);

		} else {
			// When a() is false, only the Initing state leads to onSdkAdContinue; in any other
			// state preload does nothing.
			if (e == State.Initing) {
				// 尚在初始化中，等待超时
				Tool.log_v("【ad", "chartboost请求广告adId:失败，等待超时_key:" + b + ",lastState:" + e);
				onSdkAdContinue();
			}
		}
	}

	@Override
	public boolean isReady() {
		return b() && Chartboost.hasInterstitial(a);
	}

	@Override
	public void show() {
		// When no ad is ready, a close is reported at once instead of showing.
		if (isReady()) {
			onSdkAdShowing();// showing 广告开始展示
			Chartboost.showInterstitial(a);
		} else {
			onSdkAdClosed();// closed 广告关闭
		}
	}

	@Override
	public void showWithAlpha(final float fAlpha) {
		if (isReady()) {
			/**
			 * onSdkAdShowing 广告开始展示
			 */
			onSdkAdShowing();
			Chartboost.showInterstitial(a);

			int anim_in = R.anim.in1000;

			// fAlpha picks the enter animation in steps of 250. For example, 2600 maps to in2500
			// and 3400 maps to in3250. Anything below 1250, including negative values, keeps
			// in1000.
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
			/**
			 * onSdkAdClosed 广告关闭
			 */
			onSdkAdClosed();
		}
	}
}
