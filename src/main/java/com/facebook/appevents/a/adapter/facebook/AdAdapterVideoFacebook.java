/*
 * Loads and shows a Facebook Audience Network rewarded video and reports whether the viewer earned
 * the reward. When a() is true, preload builds a new RewardedVideoAd and clears isAdRewardGot. The
 * completion callback sets that flag, and the close callback reads it to choose between
 * onSdkVideoAdRewardGot and onSdkAdClosed. show displays the ad only when b() is true; otherwise
 * it reports a close.
 */
package com.facebook.appevents.a.adapter.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.cyvebex.tool.Tool;

/**
 * 奖励广告
 */
public class AdAdapterVideoFacebook extends AdAdapter {
    /**
     * 奖励对象
     */
    private RewardedVideoAd rewardedVideoAd = null;

    /**
     * Set only by onRewardedVideoCompleted and reset on each loading preload, so it reflects the
     * current ad only.
     */
    private boolean isAdRewardGot = false;

    @Override
    public void preload() {
        Tool.log_v("", "bugAdVideo_preload:" + a() + "，state:" + e);
        if (a()) {
            // The previous ad is destroyed before the field is given a new one.
            if (null != rewardedVideoAd) {
                rewardedVideoAd.destroy();
                rewardedVideoAd = null;
            }

            /**
             * 创建奖励广告
             */
            rewardedVideoAd = new RewardedVideoAd(d, a);

            /**
             * 配置广告回调
             */
            rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
                @Override
                public void onAdClicked(final Ad ad) {
                    /**
                     * 广告点击
                     */
                    onSdkAdClicked();
                    /**
                     * 广告暂停游戏
                     */
                    onPauseGameByAd();
                }

                @Override
                public void onAdLoaded(final Ad ad) {
                    /**
                     * 加载完成等待展示
                     */
                    onSdkAdLoaded();
                }

                @Override
                public void onError(final Ad ad, final AdError adError) {
                    /**
                     * onSdkAdLoadError 广告加载失败，返回失败原因
                     */
                    onSdkAdLoadError("【" + adError.getErrorCode() + "】" + adError.getErrorMessage());
                }

                // Here the game is paused by the impression callback, not by a display callback.
                @Override
                public void onLoggingImpression(final Ad ad) {
                    /**
                     * 广告开始展示
                     */

                    //暂停游戏
                    onPauseGameByAd();
                }

                @Override
                public void onRewardedVideoClosed() {
                    /**
                     * 关闭奖励广告，如果完成看广告那么给奖励
                     */
                    if (isAdRewardGot) {
                        onSdkVideoAdRewardGot();
                    } else {
                        onSdkAdClosed();
                    }
                }

                @Override
                public void onRewardedVideoCompleted() {
                    /**
                     * 完成看完奖励广告，设置奖励值为true
                     */
                    isAdRewardGot = true;
                }
            });

            /**
             * 初始化值，广告开始加载
             */
            isAdRewardGot = false;
            // The flag is cleared just before this, so a reward from the previous ad cannot carry
            // over to the new one.
            onSdkAdStartLoading();
            rewardedVideoAd.loadAd();

            Tool.log_v("", "bugAdVideo_preload:finished");
        }
    }

    @Override
    public void show() {
        if (b()) {
            /**
             * 显示广告
             */
            onSdkAdShowing();
            rewardedVideoAd.show();
        } else {
            onSdkAdClosed();
        }
    }
}
