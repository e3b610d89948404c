/*
 * Drives an AppLovin rewarded video: preload creates one incentivized interstitial on first use
 * and loads an ad into it. show plays the ad with reward and display listeners that turn SDK
 * events into AdAdapter callbacks. The rewarded flag is shared between those listeners, so a
 * verified reward and the hide that follows are not both reported. On unsupported API levels,
 * preload reports an error and show falls back to a close.
 */
package com.facebook.appevents.a.adapter.applovin;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.cyvebex.tool.Tool;

import java.util.Map;

public class AdAdapterVideoApplovin extends AdAdapter {

    /**
     * Created on the first preload that passes the API check and then reused; it stays null on
     * unsupported levels, which sends show to its close branch.
     */
    AppLovinIncentivizedInterstitial f = null;
    // a verified reward is reported in place of the close
    boolean rewarded = false;

	@Override
	public void preload() {
        if(!AdAdapterApplovin.isSupportAndroidAPI()) {
            Tool.log_v("【ad】AdAdapterApplovin", "请求失败，applovin在4.4系统崩溃率高");
            onSdkAdLoadError("errorState:" + e);
            return ;
        }
        if (f == null) {
            f = AppLovinIncentivizedInterstitial.create(a, AppLovinSdk.getInstance(d));
        }
        // The SDK object is created even when a() is false, but a load only starts when a() is
        // true.
        if (!a()) {
        	return;
        }
        onSdkAdStartLoading();
        f.preload(new AppLovinAdLoadListener() {

            @Override
            public void adReceived(AppLovinAd ad) {
                onSdkAdLoaded();
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                onSdkAdLoadError("error_code = " + errorCodeString(errorCode));
            }
        });
	}
	
	/**
	 * Maps known AppLovin error codes to names; for example, 204 gives NO_FILL and -103 gives
	 * NO_NETWORK, while any other code, such as 5, gives a fixed prefix followed by the number.
	 */
	private static String errorCodeString(int code) {
		String result = "";
		switch (code) {
		case 204:
			result = "NO_FILL";
			break;
		case -1:
			result = "UNSPECIFIED_ERROR";
			break;
		case -6:
			result = "UNABLE_TO_RENDER_AD";
			break;
		case -7:
			result = "INVALID_ZONE";
			break;
		case -8:
			result = "INVALID_AD_TOKEN";
			break;
		case -22:
			result = "SDK_DISABLED";
			break;
		case -102:
			result = "FETCH_AD_TIMEOUT";
			break;
		case -103:
			result = "NO_NETWORK";
			break;
		default:
			result = "未知 : " + code;
			break;
		}
		return result;
	}

	@Override
	public void show() {
        // Three checks must all pass: the adapter's own isReady, the object's existence and the
        // SDK's readiness to display.
        if (isReady() && f!=null && f.isAdReadyToDisplay()) {
            onSdkAdShowing();
            // The game is paused here because adDisplayed does nothing.
            onPauseGameByAd();
            // Reset on every show, so a reward from an earlier play cannot suppress the close for
            // this one.
            rewarded = false;
            f.show(d, new AppLovinAdRewardListener() {

				@Override
				public void userRewardVerified(AppLovinAd applovinAd, Map<String, String> arg) {
					log("userRewardVerified", arg.toString());
					rewarded = true;
					onSdkVideoAdRewardGot();
				}

				@Override
				public void userOverQuota(AppLovinAd applovinAd, Map<String, String> arg) {
					// Reward failures go through the load-error callback, each with its own
					// message.
					onSdkAdLoadError("Reward_Over_Quota");
				}

				@Override
				public void userRewardRejected(AppLovinAd applovinAd, Map<String, String> arg) {
					log("userRewardRejected", "");
					onSdkAdLoadError("Reward_Rejected");
				}

				@Override
				public void validationRequestFailed(AppLovinAd applovinAd, int responseCode) {
					log("validationRequestFailed", "");
					onSdkAdLoadError("play_error_code_" + responseCode);
				}

				@Override
				public void userDeclinedToViewAd(AppLovinAd applovinAd) {
					log("userDeclinedToViewAd", "");
					// Declining is reported as a click plus a pause, not as a close.
					onSdkAdClicked();
                    onPauseGameByAd();
				}
			}, null, new AppLovinAdDisplayListener() {

				@Override
				public void adDisplayed(AppLovinAd applovinAd) {
				}

				@Override
				public void adHidden(AppLovinAd applovinAd) {
					if (!rewarded) {
						onSdkAdClosed();
					}
				}
			});
        } else {
            onSdkAdClosed();
        }
	}

	// Builds the message only; it is not written anywhere.
	private static void log(String title, String log) {
		StringBuilder sb = new StringBuilder();
		sb.append("AdAdapterVideoApplovin").append(" ")
				.append(title).append(" ").append(log);
	}
}
