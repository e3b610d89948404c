/*
 * Collects bid signals for banner, interstitial and rewarded ads, posts them in batches to a
 * configured bidding server, and keeps the returned bids in per-format queues that the bid
 * adapters read. A caller reports a request timing through generateRequestTiming.
 * QueryInfo.generate then produces a signal asynchronously, and addPoints wraps it into a JSON
 * point that is appended to the shared points array. startRequestRedSever posts every pending
 * point at once, resets the per-format indices and empties the array. Parsed bids go into the
 * price-sorted, size-capped queue of their format, and request and response outcomes are passed to
 * native code on the GL thread. All state is static, so every instance shares it.
 */
package com.facebook.appevents.a.adapter.admob;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.AdRequests;
import com.chartboost.heliumsdk.impl.AppData;
import com.chartboost.heliumsdk.impl.AppInfo;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.chartboost.heliumsdk.impl.JsonPostTask;
import com.facebook.appevents.a.AdJniHelper;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.TestAdManager;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterBannerAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterInterstitialAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterVideoAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.GBidRequestIdentifierGenerator;
import com.facebook.appevents.a.cfg.AdShowType;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import common.platform;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdAdapterAdmob extends AdPlatformAdapter {
    public static final String AUCTION_PRICE = "${AUCTION_PRICE}";
    public static final String AUCTION_LOSS = "${AUCTION_LOSS}";
    public static final String AUCTION_MIN_TO_WIN = "${AUCTION_MIN_TO_WIN}";

    /**
     * Becomes true only when the SDK's initialization callback fires, which can be after init has
     * returned.
     */
    private boolean isInitialized = false;

    /**
     * Empty until the four-argument init stores a URL. startRequestRedSever refuses to send while
     * it is empty.
     */
    private static String _url = "";
    /**
     * Ad unit ids per format, set through the setters. An empty id makes generateRequestTiming
     * ignore that format and is also sent as the point's tagid.
     */
    static String bannerId = "";
    static String interId = "";
    static String videoId = "";
    /**
     * Per-format counts of points added since the last sent request. The first point of each batch
     * gets index 0, and clearPointIdx resets these counts after each send.
     */
    static int _bannerPointIdx = 0;
    static int _interPointIdx = 0;
    static int _videoPointIdx = 0;
    /**
     * requestIdx persists across launches through the stored key, while sessionRequestIdx starts
     * at 0 in each process.
     */
    static int requestIdx = 0;
    static int sessionRequestIdx = 0;
    public static Bundle extras;
    static {
        extras = new Bundle();
        extras.putString("query_info_type", "requester_type_2");
    }
    /**
     * Built once and shared by every QueryInfo generation, so all signals carry the same agent and
     * extras.
     */
    public static AdRequest adRequest = new AdRequest.Builder()
            .setRequestAgent("gbid_for_inhouse")
            .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    /**
     * The batch of points waiting to be sent. It is replaced with a new array after a send
     * attempt, or when the network or URL is missing.
     */
    static JSONArray points = new JSONArray();
    /**
     * The maximum number of bids kept in each format's queue.
     */
    static final int maxQuerySize = 3;

    static {
        // The counter starts from the value under the same key that startRequestRedSever stores
        // the next index under.
        requestIdx = AppUtils.getInt("RedGoogleBidRequestIdx", 0);
    }

    /**
     * compareTo compares the other price against this one, so sorting puts the highest price
     * first. For example, prices 1.2, 3.5 and 2.0 sort to 3.5, 2.0, 1.2.
     */
    public static class GoogleBidAd implements Comparable<GoogleBidAd> {
        public String adString;
        public String winUrl;
        public String lostUrl;
        public float price;

        @Override
        public int compareTo(@NonNull GoogleBidAd o) {
            return Float.compare(o.price, this.price);
        }

        @Override
        @NonNull
        public String toString() {
            return String.format(Locale.ENGLISH, "Price: %f\nwinUrl: %s\nlostUrl: %s\nadString: %s", price, winUrl, lostUrl, adString);
        }
    }

    /**
     * Any type that is neither Unknown, BANNER nor INTERSTITIAL lands in the video queue. For
     * example, a queue holding 3.5, 2.0 and 1.2 that receives 2.8 sorts to 3.5, 2.8, 2.0, 1.2, and
     * because its size 4 exceeds 3, the 1.2 bid is dropped.
     */
    private static void addGoogleBid(AdShowType showType, GoogleBidAd googleBidAd) {
        if (showType == AdShowType.Unknown) {
            AppUtils.logInfo("AdMob addGoogleBid : Unknown AdShowType");
            return;
        }

        AppUtils.log(" AdMob 请求Google Bid成功! AdShowType: " + showType.getName()
                + "\nAd Price: " + googleBidAd.price);

        LinkedList<GoogleBidAd> bidQueue;
        if (showType == AdShowType.BANNER) {
            bidQueue = AdAdapterBannerAdmobBid.bidQuery;
        } else if (showType == AdShowType.INTERSTITIAL) {
            bidQueue = AdAdapterInterstitialAdmobBid.bidQuery;
        } else {
            bidQueue = AdAdapterVideoAdmobBid.bidQuery;
        }
        bidQueue.add(googleBidAd);

        // Sorting after each insert keeps the cheapest bid last, which is what removeLast relies
        // on.
        Collections.sort(bidQueue);

        if (bidQueue.size() > maxQuerySize) {
            bidQueue.removeLast();
        }
    }

    @Override
    public void init(Activity activity, int adPlatform, String idList) {
        // The base init runs first, and SDK initialization then proceeds asynchronously.
        super.init(activity, adPlatform, idList);

        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AppUtils.log("AdMob Initialization : Complete");
                isInitialized = true;
            }
        });

        AppUtils.log("init_adPlatform:" + adPlatform + ",idList:" + idList);

    }

    @Override
    public void init(Activity activity, int adPlatform, String idList, String url) {
        this.init(activity, adPlatform, idList);
        // The URL is stored after the base init, so a bidding request can only be sent once this
        // overload has been used.
        _url = url;
    }

    /**
     * The point index is taken from the counter here, inside the success callback, so indices
     * follow the order in which signals arrive, not the order of the timing requests.
     */
    private static void addPoints(AdShowType showType, int timing, QueryInfo queryInfo) {
        AppUtils.log(String.format(Locale.ENGLISH, "AdMob 生成QueryInfo成功! Request Timing: %s %d", showType.getName(), timing));
        try {
            JSONObject point = new JSONObject();
            int pointIdx = getPointIdx(showType);
            point.put("points_index", pointIdx);
            // Only the first point of a format in a batch (index 0) is flagged isReuseInPool, and
            // the identifier generator receives the same flag.
            point.put("isReuseInPool", pointIdx == 0);

            String adId = GBidRequestIdentifierGenerator.generateIdentifier(showType, pointIdx == 0);
            point.put("id", adId);

            point.put("ad_type", showType.getGbType());

            JSONObject ext = new JSONObject();
            ext.put("gdem_signals", queryInfo.getQuery());
            point.put("ext", ext);

            JSONArray imps = new JSONArray();
            JSONObject impObj =new JSONObject();
            // Only banner impressions carry a size, fixed at 320x50. Other formats send just the
            // tagid.
            if(showType == AdShowType.BANNER){
                JSONObject size = new JSONObject();
                size.put("w", 320);
                size.put("h", 50);
                impObj.put("banner", size);
            }
            impObj.put("tagid", getAdId(showType));
            imps.put(impObj);
            point.put("imp", imps);

            point.put("test", TestAdManager.isTestAdmob ? 1 : 0);
            // Both timestamps in this payload are Unix seconds, not milliseconds.
            point.put("timestamp_gen", System.currentTimeMillis() / 1000);
            point.put("timing", timing);
            points.put(point);

            AppUtils.log(" AdMob 当前Points: " + points.length());
        } catch (JSONException e) {
            // A JSON error drops this point, but the format's counter has already advanced if
            // getPointIdx ran.
            AppUtils.logInfo("AdMob addPoints : " + e.getMessage());
        }

    }

    /**
     * VIDEO is requested as a REWARDED format. Only a successful async callback adds a point, and
     * a failure just logs, leaving the batch and counters unchanged.
     */
    private static void generateQueryInfo(AdShowType showType, int timing) {
        AdFormat adFormat;
        if (showType == AdShowType.BANNER) {

            adFormat = AdFormat.BANNER;
        } else if (showType == AdShowType.INTERSTITIAL) {

            adFormat = AdFormat.INTERSTITIAL;
        } else if (showType == AdShowType.VIDEO) {

            adFormat = AdFormat.REWARDED;
        } else {
            AppUtils.logInfo("AdMob GenerateQueryInfo : Unknown AdShowType!!!!");
            return;
        }

        QueryInfo.generate(
                AdUtils.activity,
                adFormat,
                adRequest,
                new QueryInfoGenerationCallback() {
                    @Override
                    public void onSuccess(@NonNull QueryInfo queryInfo) {
                        addPoints(showType, timing, queryInfo);
                    }

                    @Override
                    public void onFailure(@NonNull String error) {
                        AppUtils.logInfo("AdMob Query Info failed : " + error);
                    }
                });
    }

    public static void generateRequestTiming(int showType, int timing) {
        AdShowType type = AdShowType.getByInteger(showType);
        // getAdId returns an empty string for Unknown, so an unknown type also stops at this
        // check.
        String adId = getAdId(type);
        if(adId.isEmpty()){
            return;
        }
        // A timing of -1 means no signal is generated.
        if (type == AdShowType.Unknown || timing == -1) {
            return;
        }
        AppUtils.log(String.format(Locale.ENGLISH, "AdMob 收到Request Timing: %s %d, 开始生成QueryInfo...", type.getName(), timing));
        generateQueryInfo(type, timing);
    }

    /**
     * Generates a video signal only when the video bid queue is empty and no video point has been
     * added since the last send.
     */
    public static void checkVideoBidIsExist(int timing) {
        if (AdAdapterVideoAdmobBid.bidQuery.size() == 0 && _videoPointIdx == 0) {
            AppUtils.log("Video当前没有可用广告, 开始生成QueryInfo...");
            generateRequestTiming(AdShowType.VIDEO.getType(), timing);
        }
    }

    /**
     * Post-increment returns the current count as the index and then advances it. Unknown returns
     * -1 and changes no counter.
     */
    private static int getPointIdx(AdShowType showType) {
        int ret = -1;
        switch (showType) {
            case BANNER:
                ret = _bannerPointIdx++;
                break;
            case INTERSTITIAL:
                ret = _interPointIdx++;
                break;
            case VIDEO:
                ret = _videoPointIdx++;
                break;
            default:
                break;
        }
        return ret;
    }

    private static String getAdId(AdShowType showType) {
        String ret = "";
        switch (showType) {
            case BANNER:
                ret = bannerId;
                break;
            case INTERSTITIAL:
                ret = interId;
                break;
            case VIDEO:
                ret = videoId;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Called after each sent request, so the next batch's points start again at index 0.
     */
    private static void clearPointIdx() {
        _videoPointIdx = 0;
        _interPointIdx = 0;
        _bannerPointIdx = 0;
    }

    /**
     * Expects an object with a "results" array whose entries carry bid_adm, bid_nurl, bid_lurl,
     * bid_price and ad_type. ad_type is mapped through getByGbType, so an unmapped value becomes
     * Unknown and the bid is skipped. A missing field stops the loop, but bids already queued stay
     * queued, and the event then reports a count of -1 with code 200.
     */
    private static void parseRedServerResponse(final String send, final int timestamp) {
        try {
            JSONObject jsonObject = new JSONObject(send);
            JSONArray response = jsonObject.getJSONArray("results");
            for (int i = 0; i < response.length(); i++) {
                JSONObject result = response.getJSONObject(i);
                GoogleBidAd googleBidAd = new GoogleBidAd();
                googleBidAd.adString = result.getString("bid_adm");
                googleBidAd.winUrl = result.getString("bid_nurl");
                googleBidAd.lostUrl = result.getString("bid_lurl");
                googleBidAd.price = (float) result.getDouble("bid_price");
                int gbAdType = result.getInt("ad_type");
                addGoogleBid(AdShowType.getByGbType(gbAdType), googleBidAd);
            }
            sendResponseEvent(200, timestamp, response.length());
        } catch (JSONException e) {
            AppUtils.logInfo("AdMob parseRedServerResponse : " + e.getMessage());
            sendResponseEvent(200, timestamp, -1);
        }
    }

    public static void setBannerId(String bannerId) {
        AdAdapterAdmob.bannerId = bannerId;
    }

    public static void setInterId(String interId) {
        AdAdapterAdmob.interId = interId;
    }

    public static void setVideoId(String videoId) {
        AdAdapterAdmob.videoId = videoId;
    }

    /**
     * The checks run in order: network, then URL, then points. A missing network or URL discards
     * the pending points, while an empty batch simply returns. The body starts from the adUnitTime
     * JSON and adds user, timestamp, validation, device, index and points fields. The post runs
     * asynchronously on the executor.
     */
    public static void startRequestRedSever(String adUnitTime) {

        if (!platform.isNetworkAvailable()) {
            points = new JSONArray();
            AppUtils.log("AdMob 网络未连接!请求Red Server失败");
            return;
        }

        if (_url.length() == 0) {
            points = new JSONArray();
            AppUtils.logInfo("AdMob 没有Url!");
            return;
        }

        if (points.length() == 0) {
            AppUtils.log("AdMob 没有RequestTiming!请求Red Server失败");
            return;
        }

        try {
            // Invalid adUnitTime JSON jumps to the catch block. The points are still discarded,
            // but the counters and request index stay as they were.
            JSONObject obj = new JSONObject(adUnitTime);
            obj.put("user_id", AppInfo.getRandomUUID());
            obj.put("user_reg_timestamp", platform.getIntForKey("BulldogFirstLaunchSec"));
            final long timestamp = System.currentTimeMillis() / 1000;
            obj.put("timestamp", timestamp);

            String plain_text = "r" + AppInfo.getRandomUUID() + "e" + timestamp + "d";
            String encrypt_txt = AppData.encryptValidation(plain_text);
            obj.put("validation", encrypt_txt);

            JSONObject device = new JSONObject();
            device.put("ua", System.getProperty("http.agent"));
            obj.put("device", device);

            obj.put("request_index", requestIdx);
            // The index after the one sent here is stored under the key, so a restart goes on
            // from it. The increment happens after this.
            AppUtils.putInt(requestIdx + 1, "RedGoogleBidRequestIdx");
            obj.put("points", points);

            AdRequests.Listener listener = new AdRequests.Listener() {
                @Override
                public void onRequestFailed(String responseCode) {
                    AppUtils.logInfo("AdMob onRequestFailed : " + responseCode);

                    // Seconds since the epoch, so the value passed on is the number of seconds
                    // since the request timestamp.
                    int elapsedTime = (int) (System.currentTimeMillis() / 1000);

                    // Stays -1 when the failure code is not numeric.
                    int responseCodeValue = -1;  // default invalid response code
                    try {
                        responseCodeValue = Integer.parseInt(responseCode);
                    } catch (NumberFormatException e) {
                        System.err.println("Invalid errorMessage. Cannot convert to int.");
                    }

                    sendResponseEvent(responseCodeValue, (int) (elapsedTime - timestamp), 0);
                }

                @Override
                public void onRequestSuccess(String responseCode) {
                    AppUtils.logInfo("AdMob onRequestSuccess");
                    int elapsedTime = (int) (System.currentTimeMillis() / 1000);
                    //code,time,cnt
                    parseRedServerResponse(responseCode, (int) (elapsedTime - timestamp));
                }
            };
            JsonPostTask request = new JsonPostTask(_url, obj, listener);
            AdRequests.EXECUTOR.submit(request);

            // Each counter minus 1 is the highest point index sent for that format, or -1 for
            // none. For example, two banner points leave _bannerPointIdx at 2, so 1 is reported.
            sendRequestEvent(requestIdx, sessionRequestIdx, _bannerPointIdx - 1, _interPointIdx - 1, _videoPointIdx - 1);
            requestIdx++;
            sessionRequestIdx++;
            clearPointIdx();
            AppUtils.logInfo("AdMob 开始请求Red Server : ");
        } catch (JSONException e) {
            AppUtils.logInfo("RequestRedSever failed");
        }
        // points is reassigned instead of cleared, so the array already placed in obj is untouched
        // for the posted body.
        points = new JSONArray();
    }

    public static void sendRequestEvent(int requestIdx, int sessionReqIdx, int bannerPointIdx, int interPointIdx, int videoPointIdx) {
        // The event is run on the GL thread so the native callback executes there.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnGoogleBidRequest(requestIdx, sessionReqIdx, bannerPointIdx, interPointIdx, videoPointIdx);
            }
        });
    }

    public static void sendResponseEvent(int responseCode, int elapsedTime, int resultCount) {
        // Like sendRequestEvent, this hands the result to native code on the GL thread.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnGoogleBidResponse(responseCode, elapsedTime, resultCount);
            }
        });
    }
}
