/*
 * Loads and shows AdMob rewarded ads and decides whether a shown ad earned its reward. When
 * preload's callback delivers an ad, it is stored in rewardedVideoAd, its full-screen callback and
 * paid listener are attached, and the base class is told it is loaded. show clears isAdRewardGot,
 * records shownAd and shows the ad with a listener that sets the flag when the reward is earned.
 * On dismissal the flag chooses between onSdkVideoAdRewardGot and onSdkAdClosed. A missing ad or a
 * failed show reports closed, and each loaded ad is used once.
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
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdAdapterVideoAdmob extends AdAdapter implements OnPaidEventListener {
	/**
	 * Written by the earned-reward listener during a show, read when the ad is dismissed, and
	 * cleared at the start of each show.
	 */
	private boolean isAdRewardGot = false;
	/**
	 * The loaded ad not yet shown; null before a load completes, after a failure, and after
	 * dismissal or a failed show.
	 */
	RewardedAd rewardedVideoAd;
	// the ad on screen, whose paid events may come after it is dismissed or replaced
	private RewardedAd shownAd;
	/**************************************************************************************
	 * override
	 **************************************************************************************/
	@Override
	public void preload() {
		AdRequest adRequest = null;
		String pool_req_id = GBidRequestIdentifierGenerator.getPoolIdentifier(AdShowType.VIDEO);
		// An empty pool identifier gives a plain request; otherwise the identifier is sent as the
		// "placement_req_id" extra with a custom request agent.
		if(pool_req_id.isEmpty()){
			adRequest = new AdRequest.Builder()
					.build();
		}
		else
		{
			Bundle extras = BundleUtils.of("placement_req_id",pool_req_id);
			adRequest = new AdRequest.Builder().setRequestAgent("gbid_for_inhouse").addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		}
		RewardedAd.load(activity, adId, adRequest, new RewardedAdLoadCallback() {
					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						String errorMsg = loadAdError.getMessage();
						log(adId, "Failed to load. errorMsg : " + errorMsg);

						// Clearing here sends a later show to the closed branch instead of an
						// older ad.
						rewardedVideoAd = null;

						// Code 3 is the SDK's no-fill code; the text puts the code between two
						// escaped characters, followed by the message.
						onSdkAdLoadError(loadAdError.getCode() == 3,
								"\u3010" + loadAdError.getCode() + "\u3011" +
										loadAdError.getMessage());
					}

					@Override
					public void onAdLoaded(@NonNull RewardedAd ad) {
						log(adId, "Loaded.");
						rewardedVideoAd = ad;
						// Callbacks are attached before onSdkAdLoaded, so they exist before the
						// base class can call show.
						setRewardAdListener();
						rewardedVideoAd.setOnPaidEventListener(AdAdapterVideoAdmob.this);
						onSdkAdLoaded();
					}
				}
		);
		// RewardedAd.load is asynchronous, so the start is reported here and the result comes
		// through the callback above.
		onSdkAdStartLoading();
	}



	@Override
	public void show() {
		super.show();
		// Without a loaded ad, closed is reported at once and no reward is given.
		if (rewardedVideoAd != null) {
			onSdkAdShowing();
			// a reward from an earlier ad must not count for this one
			isAdRewardGot = false;
			shownAd = rewardedVideoAd;
			// The listener only sets the flag; the result is reported once, on dismissal, so the
			// reward arrives together with the close.
			rewardedVideoAd.show(activity, new OnUserEarnedRewardListener() {
				@Override
				public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
					log(adId, "Earned the reward.");
					isAdRewardGot = true;
				}
			});
		} else {
			onSdkAdClosed();
			AppUtils.log("AdMob Video : " + adId + " : Closed.");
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
		// Joins source name, ad unit id and currency code with underscores, for example "S_U_USD".
		params.putString("fb_encrypted_cpm", String.format("%s_%s_%s",
				loadedAdapterResponseInfo.getAdSourceName(),
				shownAd.getAdUnitId(), value.getCurrencyCode()));

		params.toString();
		AppData.logPaidAdImpression(params);
	}

	/**************************************************************************************
	 * reloadable
	 **************************************************************************************/
	private void setRewardAdListener() {
		rewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdDismissedFullScreenContent() {
				log(adId, "Dismissed.");
				rewardedVideoAd = null;
				// Example: if the user earns the reward and then closes, the flag is true and only
				// onSdkVideoAdRewardGot runs; if the user closes early, the flag is still false
				// and onSdkAdClosed runs instead.
				if (isAdRewardGot) {
					onSdkVideoAdRewardGot();
				} else {
					onSdkAdClosed();
				}
			}

			@Override
			public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
				// A failed show never checks the flag, so it always ends as a plain close without
				// a reward.
				rewardedVideoAd = null;
				log(adId, "Failed To Show, Close Ad.");
				onSdkAdClosed();
			}

			@Override
			public void onAdShowedFullScreenContent() {
				log(adId, "Show.");
				// The game stays paused while the full-screen ad is showing.
				onPauseGameByAd();
			}

			@Override
			public void onAdImpression() {
				log(adId, "Ad recorded an impression.");
			}

			@Override
			public void onAdClicked() {
				onSdkAdClicked();
				// A click pauses the game as well as being reported, since the user may leave the
				// app.
				onPauseGameByAd();
				log(adId, "Clicked.");
			}
		});
	}

	/**************************************************************************************
	 * utils
	 **************************************************************************************/
	private static void log(String id, String msg) {
		// Prefixes messages with the ad type and unit id so log lines can be traced to this
		// adapter.
		AppUtils.log("AdMob Video : " + id + " : " + msg);
	}
}
