/*
 * Loads and shows AdMob interstitials one at a time. When preload's callback delivers an ad, it is
 * stored in mInterstitialAd, its full-screen callback and paid listener are attached, and the base
 * class is told it is loaded. show gives that ad to the SDK and records it in shownAd. Dismissal
 * or a failed show clears mInterstitialAd and reports closed, so each loaded ad is shown at most
 * once and preload must run again before the next show. Paid events are logged to AppData using
 * shownAd.
 */
package com.facebook.appevents.a.adapter.admob;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.AppData;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.chartboost.heliumsdk.impl.BundleUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.admob.bidding.GBidRequestIdentifierGenerator;
import com.facebook.appevents.a.cfg.AdShowType;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdAdapterInterstitialAdmob extends AdAdapter implements OnPaidEventListener{
	/**
	 * The loaded ad not yet shown; null before a load completes, after a load failure, and after
	 * the ad is dismissed or fails to show.
	 */
	private InterstitialAd mInterstitialAd = null;
	// the ad on screen, whose paid events may come after it is dismissed or replaced
	private InterstitialAd shownAd = null;

	/**************************************************************************************
	 * override
	 **************************************************************************************/
	@Override
	public void preload() {
		AdRequest adRequest = null;
		String pool_req_id = GBidRequestIdentifierGenerator.getPoolIdentifier(AdShowType.INTERSTITIAL);
		// Same rule as the other adapters: an empty pool identifier gives a plain request,
		// otherwise the identifier goes as the "placement_req_id" extra with a custom request
		// agent.
		if(pool_req_id.isEmpty()){
			adRequest = new AdRequest.Builder()
					.build();
		}
		else
		{
			Bundle extras = BundleUtils.of("placement_req_id",pool_req_id);
			adRequest = new AdRequest.Builder().setRequestAgent("gbid_for_inhouse").addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		}

		InterstitialAd.load(activity, adId, adRequest, new InterstitialAdLoadCallback() {
					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						String errorMsg = loadAdError.getMessage();
						log(adId, "Failed to load. errorMsg : " + errorMsg);

						// Clearing here means a later show takes the closed branch rather than
						// showing an older ad.
						mInterstitialAd = null;

						// Code 3 is the no-fill code in the Mobile Ads SDK; the message is the
						// numeric code between two escaped characters, followed by the SDK
						// message.
						onSdkAdLoadError(loadAdError.getCode() == 3,
								"\u3010" + loadAdError.getCode() + "\u3011" +
										loadAdError.getMessage());
					}

					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						mInterstitialAd = interstitialAd;

						log(adId, "Loaded.");
						// Callbacks are attached before onSdkAdLoaded, so they are in place by the
						// time the base class can call show.
						setInterstitialAdListener();
						mInterstitialAd.setOnPaidEventListener(AdAdapterInterstitialAdmob.this);
						onSdkAdLoaded();
					}
				}
		);
		// InterstitialAd.load works asynchronously, so loading is marked as started here and the
		// result comes later through the callback above.
		onSdkAdStartLoading();
	}

	@Override
	public void show() {
		super.show();
		// With no loaded ad, show reports closed at once, so the caller moves on as if an ad had
		// been dismissed.
		if (null != mInterstitialAd) {
			onSdkAdShowing();
			// Set before show so onPaidEvent already has the ad if a paid event arrives during
			// display.
			shownAd = mInterstitialAd;
			mInterstitialAd.show(activity);
		} else {
			onSdkAdClosed();
			AppUtils.log("AdMob Interstitial : " + adId + " : Closed");
		}
	}

	@Override
	public void onPaidEvent(@NonNull AdValue value) {
		Bundle params = new Bundle();
		params.putLong("valueMicros", value.getValueMicros());
		params.putString("currencyCode", value.getCurrencyCode());
		params.putInt("precision", value.getPrecisionType());
		params.putString("adUnitId", shownAd.getAdUnitId());
		AdapterResponseInfo loadedAdapterResponseInfo = shownAd.getResponseInfo()
				.getLoadedAdapterResponseInfo();
		params.putString("adSourceName", loadedAdapterResponseInfo.getAdSourceName());
		params.putString("adSourceId", loadedAdapterResponseInfo.getAdSourceId());
		params.putString("adSourceInstanceName",
				loadedAdapterResponseInfo.getAdSourceInstanceName());
		params.putString("adSourceInstanceId", loadedAdapterResponseInfo.getAdSourceInstanceId());
		Bundle respExtras = shownAd.getResponseInfo().getResponseExtras();
		params.putString("mediationGroupName", respExtras.getString("mediation_group_name"));
		params.putString("mediationABTestName", respExtras.getString("mediation_ab_test_name"));
		params.putString("mediationABTestVariant", respExtras.getString("mediation_ab_test_variant"));
		params.putString("fb_encrypted_cpm", String.format("%s_%s_%s",
				loadedAdapterResponseInfo.getAdSourceName(),
				shownAd.getAdUnitId(), value.getCurrencyCode()));

		params.toString();
		AppData.logPaidAdImpression(params);
	}

	/**************************************************************************************
	 * reloadable
	 **************************************************************************************/
	private void setInterstitialAdListener() {
		// The guard covers the case where mInterstitialAd is null when this is called.
		if (null != mInterstitialAd) {
			mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
				@Override
				public void onAdDismissedFullScreenContent() {
					log(adId, "Dismissed.");
					// Dropping the reference on dismissal consumes the ad; the next show reports
					// closed unless a new preload has completed.
					mInterstitialAd = null;
					onSdkAdClosed();
				}

				@Override
				public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
					// Called when fullscreen content failed to show.
					mInterstitialAd = null;
					// The failed show is reported as closed, so the caller follows the same path
					// as after a dismissal.
					super.onAdFailedToShowFullScreenContent(adError);
					log(adId, "Failed To Show, Close Ad.");
					onSdkAdClosed();
				}

				@Override
				public void onAdShowedFullScreenContent() {
					// Called when fullscreen content is shown.
					log(adId, "Show.");
					// While the full-screen ad covers the app, the game is paused.
					onPauseGameByAd();
				}

				@Override
				public void onAdImpression() {
					// Called when an impression is recorded for an ad.
					log(adId, "Ad recorded an impression.");
				}

				@Override
				public void onAdClicked() {
					// Called when ad is clicked.
					onSdkAdClicked();
					// A click pauses the game as well as being reported, because the user may
					// leave the app.
					onPauseGameByAd();
					log(adId, "Clicked.");
				}
			});
		}
	}

	/**************************************************************************************
	 * utils
	 **************************************************************************************/
	private static void log(String id, String msg) {
		// Prefixes every message with the ad type and unit id so lines from the different adapters
		// can be told apart.
		AppUtils.log("AdMob Interstitial : " + id + " : " + msg);
	}
}
