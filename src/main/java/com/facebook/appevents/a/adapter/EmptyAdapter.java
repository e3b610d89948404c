/*
 * Adapter that AdAdapter.create returns for Chartboost types below API 21; it loads nothing and
 * answers each request at once with a failure, so callers are not left waiting. preload reports a
 * load error, show and nativeAdShow report a close, and bidQueryPrice reports a price error.
 */
package com.facebook.appevents.a.adapter;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.bidding.IAdBidding;

public class EmptyAdapter extends AdAdapter implements IAdBidding {
    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        AppUtils.log("Ad " + adId + "is Empty");
    }

    @Override
    public void preload() {
        onSdkAdLoadError(false, "Android SDK Version is not supported.");
    }

    @Override
    public void show() {
        onSdkAdClosed();
    }

    /**
     * Overridden to do nothing, so unlike the base version it does not reach show and sends no
     * close callback.
     */
    @Override
    public void showWithAlpha(float alpha) {
    }

    @Override
    public void nativeAdShow() {
        onSdkAdClosed();
    }

    @Override
    public void hide() {
    }

    @Override
    public void hideBanner() {
    }

    @Override
    public void showBanner() {
    }

    @Override
    public void bidQueryPrice() {
        OnSdkPriceError("Android SDK Version is not supported.");
    }

    @Override
    public void notifyWin(float historyMaxPrice) {

    }

    @Override
    public void notifyLoss(float maxPrice) {

    }

    @Override
    public void destructCallback() {
    }

    @Override
    public int getAdType() {
        return super.getAdType();
    }

}
