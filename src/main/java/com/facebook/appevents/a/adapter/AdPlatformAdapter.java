/*
 * Per-network counterpart of AdAdapter: one object per ad platform, chosen by a factory from an
 * AdPlatform integer, which keeps the platform's id list and a map of the placement adapters
 * registered to it. Callers create it, call init with the activity, platform number and id list,
 * then forward lifecycle and back-press events; the defaults here do nothing.
 * getAdPlatformForAdType links the two sides by reading the platform name off the front of an
 * AdType name.
 */
package com.facebook.appevents.a.adapter;

import android.app.Activity;
import android.os.Build;

import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.facebook.appevents.a.adapter.bigo.bidding.AdAdapterBigoBid;
import com.facebook.appevents.a.adapter.chartboost.bidding.AdAdapterChartboost;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterFacebookBid;
import com.facebook.appevents.a.adapter.fyber.AdAdapterFyber;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterInmobiBid;
import com.facebook.appevents.a.adapter.iron_source.AdAdapterIronSource;
import com.facebook.appevents.a.adapter.pangle.AdAdapterPangle;
import com.facebook.appevents.a.adapter.smaato.AdAdapterSmaato;
import com.facebook.appevents.a.adapter.unity.AdAdapterUnity;
import com.facebook.appevents.a.adapter.verve.AdAdapterVerve;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.appevents.a.cfg.AdType;

import java.util.HashMap;
import java.util.Map;

public class AdPlatformAdapter {
    protected int adPlatform;
    /**
     * Stored exactly as passed to init and returned by getIdList; it is not parsed here.
     */
    protected String idList;

    protected Activity activity;
    /**
     * Placement adapters keyed by id; addAdAdapter keeps the first adapter registered for each id.
     */
    protected Map<String, AdAdapter> mapAdapter = new HashMap<String, AdAdapter>();

    public static AdPlatformAdapter create(int adPlatform) {
        AdPlatform adPlat = AdPlatform.getByInteger(adPlatform);
        AdPlatformAdapter adPlatformAdapter;
        switch (adPlat) {
            case Admob:
                adPlatformAdapter = new AdAdapterAdmob();
                break;
            case Facebook:
                adPlatformAdapter = new AdAdapterFacebookBid();
                break;
            // As in AdAdapter.create, Chartboost needs API 21 or later; below that the base class
            // is used, whose methods are no-ops.
            case Chartboost_Bid:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    adPlatformAdapter = new AdAdapterChartboost();
                } else {
                    adPlatformAdapter = new AdPlatformAdapter();
                }
                break;
            case Unity:
                adPlatformAdapter = new AdAdapterUnity();
                break;
            case Smaato:
                adPlatformAdapter = new AdAdapterSmaato();
                break;
            case Pangle:
                adPlatformAdapter = new AdAdapterPangle();
                break;
            case IronSource:
                adPlatformAdapter = new AdAdapterIronSource();
                break;
            case Bigo_Bid:
                adPlatformAdapter = new AdAdapterBigoBid();
                break;
            case Inmobi_Bid:
                adPlatformAdapter = new AdAdapterInmobiBid();
                break;
            case Fyber:
                adPlatformAdapter = new AdAdapterFyber();
                break;
            case Verve:
                adPlatformAdapter = new AdAdapterVerve();
                break;
            default:
                adPlatformAdapter = new AdPlatformAdapter();
                break;
        }
        return adPlatformAdapter;
    }

    public void init(Activity activity, int adPlatform, String idList) {
        this.activity = activity;
        this.adPlatform = adPlatform;
        this.idList = idList;
    }

    public void init(Activity activity, int adPlatform, String idList,String is_cn_data) {
        this.init(activity,adPlatform,idList);
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    public void onStart() {

    }

    public void onStop() {

    }

    /**
     * Derives the platform from the AdType's enum name: the text before the first underscore is
     * looked up as an AdPlatform name, so Pangle_Bid_Video gives "Pangle" and then
     * AdPlatform.Pangle's number. A name without an underscore makes substring throw and an
     * unknown prefix makes valueOf throw; either way the stack trace is printed and 999 is
     * returned.
     */
    public static int getAdPlatformForAdType(int adType) {
        int adPlatformInt = 999;
        try {
            String sType = AdType.getByInteger(adType).name();
            String sPlatform = sType.substring(0, sType.indexOf("_"));
            AdPlatform adPlatform = AdPlatform.valueOf(sPlatform);
            adPlatformInt = adPlatform.getPlatform();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adPlatformInt;
    }

    public void addAdAdapter(String id, AdAdapter adAdapter) {
        // A second registration under the same id is ignored, so the first adapter stays in place.
        if (!mapAdapter.containsKey(id)) {
            mapAdapter.put(id, adAdapter);
        }
    }

    public String getIdList() {
        return idList;
    }
}
