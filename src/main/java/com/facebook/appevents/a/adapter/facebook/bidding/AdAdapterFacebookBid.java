/*
 * Facebook platform adapter. init runs the base initialisation and then starts BiddingKit with the
 * activity. getEncryptedCPMFromBid reads the "encrypted_cpm" string out of a bid's JSON payload.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.biddingkit.bridge.BiddingKit;
import com.facebook.biddingkit.gen.BidWithNotification;

import org.json.JSONException;
import org.json.JSONObject;

public class AdAdapterFacebookBid extends AdPlatformAdapter {
    public static String getEncryptedCPMFromBid(BidWithNotification bidWithNotification) {
        String payload = bidWithNotification.getPayload();
        String encryptedCPM = "";
        try {
            JSONObject body = new JSONObject(payload);
            encryptedCPM = body.getString("encrypted_cpm");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return encryptedCPM;
    }

    @Override
    public void init(Activity activity, int adData, String adId) {
        super.init(activity, adData, adId);
        // BiddingKit starts only after the base init, so Facebook bid adapters depend on this
        // platform adapter having been initialised.
        BiddingKit.init(activity);
        AppUtils.log("bid-int_adPlatform:" + adData + ",idList:" + adId);
    }

}
