/*
 * Shows AdMob banner ads with two AdView instances used as a double buffer. init builds both views
 * with the same settings. preloadCacheAd loads the next ad into the hidden cache view, and swap
 * exchanges the two references. showCurrentAd then attaches whichever view is now current. A
 * loaded ad therefore reaches the screen only through the order preloadCacheAd, the loaded
 * callback, swap, then showCurrentAd. Listener events from either view go to the base class
 * callbacks, and paid events are logged to AppData.
 */
package com.facebook.appevents.a.adapter.admob;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.AppData;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.chartboost.heliumsdk.impl.BundleUtils;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.adapter.admob.bidding.GBidRequestIdentifierGenerator;
import com.facebook.appevents.a.cfg.AdBannerCfg;
import com.facebook.appevents.a.cfg.AdShowType;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public class AdAdapterBannerAdmob extends AdAdapterBanner implements OnPaidEventListener {
	/**
	 * The displayed view: showCurrentAd attaches it, the lifecycle methods pause and resume it,
	 * and onPaidEvent reads its response info.
	 */
	private AdView adView;
	/**
	 * Off-screen view that receives the next ad; swap trades it with adView.
	 */
	private AdView adViewCache;

	/**************************************************************************************
	 * override
	 **************************************************************************************/
	@Override
	public void init(Activity activity, String groupId, String id, int index) {
		super.init(activity, groupId, id, index);

		AppUtils.log("AdMob Banner : " + id + " : init");
		// Create Ad View
		adView = createAdView();
		adViewCache = createAdView();

		// The banner starts hidden; only showCurrentAd makes the layout visible.
		hideBanner();
	}

	@Override
	public void preloadCacheAd() {
		AdRequest adRequest = null;
		String pool_req_id = GBidRequestIdentifierGenerator.getPoolIdentifier(AdShowType.BANNER);
		// An empty pool identifier gives a plain request; otherwise the identifier is sent as the
		// "placement_req_id" network extra with a custom request agent.
		if(pool_req_id.isEmpty()){
			adRequest = new AdRequest.Builder()
					.build();
		}
		else
		{
			Bundle extras = BundleUtils.of("placement_req_id",pool_req_id);
			adRequest = new AdRequest.Builder().setRequestAgent("gbid_for_inhouse").addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		}

		// Marks loading as started; the result arrives later through onSdkAdLoaded or
		// onSdkAdLoadError from the listener set in createAdView.
		onSdkAdStartLoading();
		adViewCache.loadAd(adRequest);

		AppUtils.log("AdMob Banner : " + adId + " : start preload");
	}

	@Override
	public void swap() {
		// Only the references change and nothing moves in the layout, so the newly current view
		// appears only on the next showCurrentAd.
		AdView tempView;
		tempView = adView;
		adView = adViewCache;
		adViewCache = tempView;

		AppUtils.log("AdMob Banner : " + adId + " : Swap Ad.");
	}

	public void addView() {
		AppUtils.log("AdMob Banner : " + adId + " : Add View");
		// The container is chosen by isBannerWithBackgroundImage, and removeView uses the same
		// test, so a view is cleared from the container it was added to.
		if (!isBannerWithBackgroundImage()) {
			adViewLayout.addView(adView);
		} else {
			adViewBgLayout.addView(adView);
		}
	}

	public void removeView() {
		if (!isBannerWithBackgroundImage()) {
			adViewLayout.removeAllViews();
		} else {
			adViewBgLayout.removeAllViews();
		}
	}

	@Override
	public void showCurrentAd() {
		// A View can have only one parent, so clearing first keeps addView from failing when
		// adView is already attached and removes the previous banner after a swap.
		removeView();

		// add view
		addView();

		// show
		adLayout.setVisibility(View.VISIBLE);
		AppUtils.log("AdMob Banner : " + adId + " : Show");
		onSdkAdShowing();
	}

	@Override
	public void onDestroy() {
		// The null checks cover onDestroy running before init created the views; each view is
		// detached from its parent before it is destroyed.
		if (null != adView) {
			ViewGroup viewGroup = (ViewGroup) adView.getParent();
			if (null != viewGroup) {
				viewGroup.removeView(adView);
			}
			adView.destroy();
		}
		if (null != adViewCache) {
			ViewGroup viewGroup = (ViewGroup) adViewCache.getParent();
			if (null != viewGroup) {
				viewGroup.removeView(adViewCache);
			}
			adViewCache.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only the displayed view is resumed and paused; the cache view is left as it is.
		if (null != adView) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		if (null != adView) {
			adView.pause();
		}
		super.onPause();
	}

	/**************************************************************************************
	 * reloadable
	 **************************************************************************************/
	private AdView createAdView() {
		// Uses the base class's activity and adId, so super.init must have run first, as init
		// does.
		AdView ad = new AdView(activity);
		ad.setAdUnitId(adId);

		// load size
		ad.setAdSize(AdBannerCfg.getAdmobBannerAdSize());
		ad.setScaleX(AdBannerCfg.getBannerScale());
		ad.setScaleY(AdBannerCfg.getBannerScale());

		// set listener
		ad.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				AppUtils.log("AdMob Banner : " + adId + " : Loaded");
				super.onAdLoaded();
				onSdkAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				// The flag passed on below is true only for code 3, so the base class can tell an
				// empty fill from other errors.
				String errorMsg = loadAdError.getMessage();
				AppUtils.log("AdMob Banner : " + adId + " : Failed to load. errorMsg : " + errorMsg);

				super.onAdFailedToLoad(loadAdError);

				// error code 3 is "no fill"
				onSdkAdLoadError(loadAdError.getCode() == 3, "error " + loadAdError.getCode());
			}

			@Override
			public void onAdOpened() {
				AppUtils.log("AdMob Banner : " + adId + " : Opened");
				super.onAdOpened();
			}

			@Override
			public void onAdClicked() {
				AppUtils.log("AdMob Banner : " + adId + " : Clicked. Left Application");
				super.onAdClicked();
				onSdkAdClicked();
				// A click leaves the app, so the game is paused as well as the click being
				// reported.
				onPauseGameByAd();
			}

			@Override
			public void onAdClosed() {
				AppUtils.log("AdMob Banner : " + adId + " : Closed");
				super.onAdClosed();
				onSdkAdClosed();
			}
		});

		// The adapter itself receives paid events from both views.
		ad.setOnPaidEventListener(this);

		return ad;
	}

	@Override
	public void onPaidEvent(@NonNull AdValue value) {
		Bundle params = new Bundle();
		params.putLong("valueMicros", value.getValueMicros());
		params.putString("currencyCode", value.getCurrencyCode());
		params.putInt("precision", value.getPrecisionType());
		params.putString("adUnitId", adView.getAdUnitId());
		AdapterResponseInfo loadedAdapterResponseInfo = adView.getResponseInfo()
				.getLoadedAdapterResponseInfo();
		params.putString("adSourceName", loadedAdapterResponseInfo.getAdSourceName());
		params.putString("adSourceId", loadedAdapterResponseInfo.getAdSourceId());
		params.putString("adSourceInstanceName",
				loadedAdapterResponseInfo.getAdSourceInstanceName());
		params.putString("adSourceInstanceId", loadedAdapterResponseInfo.getAdSourceInstanceId());
		Bundle respExtras = adView.getResponseInfo().getResponseExtras();
		params.putString("mediationGroupName", respExtras.getString("mediation_group_name"));
		params.putString("mediationABTestName", respExtras.getString("mediation_ab_test_name"));
		params.putString("mediationABTestVariant", respExtras.getString("mediation_ab_test_variant"));
		// Joins three values with underscores; for example, source name S, unit U and currency USD
		// give "S_U_USD".
		params.putString("fb_encrypted_cpm", String.format("%s_%s_%s",
				loadedAdapterResponseInfo.getAdSourceName(),
				adView.getAdUnitId(), value.getCurrencyCode()));

		params.toString();
		AppData.logPaidAdImpression(params);
	}

	/**************************************************************************************
	 * utils
	 **************************************************************************************/
	private static void log(String id, String msg) {
		AppUtils.log("AdAdapterBannerAdmob " + id + " " + msg);
	}
}
