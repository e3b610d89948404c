/*
 * Turns ad-unit lifecycle events into numeric event codes and passes them, with attached data, to
 * an event sink. The constructor picks the sink by ad unit. It then fills four lookup tables, for
 * interstitial, rewarded video, banner and native ad, each pairing an event with a
 * mediation-origin code and a provider-origin code. Last, it builds six helper objects that
 * receive this instance. Method a(event, data, time) picks the table for the ad unit in h, reads
 * the code for the origin in i_3, merges data from the provider a with the caller's data, and
 * sends the result to j. The tables and j are final; a and the helper fields are public and can be
 * reassigned.
 */
package com.ironsource.mediationsdk.adunit.b;

import com.chartboost.heliumsdk.impl.aw;
import com.ironsource.mediationsdk.IronSource;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One instance serves one ad unit and one origin, both fixed at construction, so reporting for
 * both origins needs two instances.
 */
public final class d {

    /**
     * Selects which of the two codes in a table entry is used; a.a returns the first code only for
     * MEDIATION, and the second for PROVIDER or a null origin.
     */
    public enum b {
        MEDIATION,
        PROVIDER
    }

    /**
     * Sink that every built event is passed to; final and chosen once in the constructor from the
     * ad unit.
     */
    public final com.ironsource.mediationsdk.events.b j;
    /**
     * Decides which of k, l, m, n is consulted; an ad unit with no table here, such as OFFERWALL,
     * makes every call to a(event, data, time) return without sending.
     */
    public final IronSource.AD_UNIT h;
    /**
     * Origin used to pick the mediation or provider code from each table entry.
     */
    public final b i_3;
    /**
     * Supplies the base data for each event through a.a(event); when null, only the caller's data
     * is sent. Not final, so it can be replaced after construction.
     */
    public c a;

    /**
     * Helper objects built at the end of the constructor, each given this instance; public and
     * reassignable.
     */
    public g b_3;
    public h c;
    public i d_3;
    public e e_3;
    public com.ironsource.mediationsdk.adunit.b.a f;
    public j g;

    public d(IronSource.AD_UNIT adUnit,
             b origin,
             c dataProvider) {
        this.h = adUnit;
        this.i_3 = origin;
        this.a = dataProvider;

        // Rewarded video and offerwall share the sink from events.i.d(); interstitial, banner and
        // native ad use events.e.d(). The choice never changes later because j is final.
        if (adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) ||
                adUnit.equals(IronSource.AD_UNIT.OFFERWALL)) {
            j = com.ironsource.mediationsdk.events.i.d();
        } else {
            j = com.ironsource.mediationsdk.events.e.d();
        }

        // interstitial event codes
        k = new HashMap<>();
        // Enum constants are held in locals so the same keys can be reused when filling l, m and n
        // below. Each entry pairs a mediation code with a provider code, given either through put
        // with a new a or through aw.g with the two codes, the map and the key as arguments.
        com.ironsource.mediationsdk.adunit.b.b initStarted = com.ironsource.mediationsdk.adunit.b.b.INIT_STARTED;
        aw.g(82312, -1, (HashMap) k, initStarted);
        com.ironsource.mediationsdk.adunit.b.b initEnded = com.ironsource.mediationsdk.adunit.b.b.INIT_ENDED;
        aw.g(82313, -1, (HashMap) k, initEnded);
        com.ironsource.mediationsdk.adunit.b.b sessionCapped = com.ironsource.mediationsdk.adunit.b.b.SESSION_CAPPED;
        // Session capping has only a provider code here (2401); a mediation-origin instance reads
        // -1 and skips it.
        aw.g(-1, 2401, (HashMap) k, sessionCapped);
        com.ironsource.mediationsdk.adunit.b.b placementCapped = com.ironsource.mediationsdk.adunit.b.b.PLACEMENT_CAPPED;
        aw.g(2400, -1, (HashMap) k, placementCapped);
        com.ironsource.mediationsdk.adunit.b.b auctionRequest = com.ironsource.mediationsdk.adunit.b.b.AUCTION_REQUEST;
        aw.g(2000, -1, (HashMap) k, auctionRequest);
        com.ironsource.mediationsdk.adunit.b.b auctionSuccess = com.ironsource.mediationsdk.adunit.b.b.AUCTION_SUCCESS;
        aw.g(2301, -1, (HashMap) k, auctionSuccess);
        com.ironsource.mediationsdk.adunit.b.b auctionFailed = com.ironsource.mediationsdk.adunit.b.b.AUCTION_FAILED;
        aw.g(2300, -1, (HashMap) k, auctionFailed);
        com.ironsource.mediationsdk.adunit.b.b auctionRequestWaterfall = com.ironsource.mediationsdk.adunit.b.b.AUCTION_REQUEST_WATERFALL;
        aw.g(2310, -1, (HashMap) k, auctionRequestWaterfall);
        com.ironsource.mediationsdk.adunit.b.b auctionResultWaterfall = com.ironsource.mediationsdk.adunit.b.b.AUCTION_RESULT_WATERFALL;
        aw.g(2311, -1, (HashMap) k, auctionResultWaterfall);
        com.ironsource.mediationsdk.adunit.b.b initSuccess = com.ironsource.mediationsdk.adunit.b.b.INIT_SUCCESS;
        // INIT_SUCCESS and INIT_FAILED carry -1 for both origins, so they are present in the table
        // yet never sent.
        aw.g(-1, -1, (HashMap) k, initSuccess);
        com.ironsource.mediationsdk.adunit.b.b initFailed = com.ironsource.mediationsdk.adunit.b.b.INIT_FAILED;
        aw.g(-1, -1, (HashMap) k, initFailed);
        aw.g(-1, 2202, (HashMap) k, com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_SUCCESS);
        com.ironsource.mediationsdk.adunit.b.b adOpened = com.ironsource.mediationsdk.adunit.b.b.AD_OPENED;
        aw.g(-1, 2005, (HashMap) k, adOpened);
        com.ironsource.mediationsdk.adunit.b.b adClosed = com.ironsource.mediationsdk.adunit.b.b.AD_CLOSED;
        aw.g(-1, 2204, (HashMap) k, adClosed);
        com.ironsource.mediationsdk.adunit.b.b adClicked = com.ironsource.mediationsdk.adunit.b.b.AD_CLICKED;
        aw.g(-1, 2006, (HashMap) k, adClicked);
        com.ironsource.mediationsdk.adunit.b.b loadAd = com.ironsource.mediationsdk.adunit.b.b.LOAD_AD;
        // Load, load success, load failure and show carry distinct codes for each origin, so the
        // same event yields a different number depending on i_3.
        aw.g(2001, 2002, (HashMap) k, loadAd);
        com.ironsource.mediationsdk.adunit.b.b loadAdSuccess = com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_SUCCESS;
        aw.g(2004, 2003, (HashMap) k, loadAdSuccess);
        com.ironsource.mediationsdk.adunit.b.b loadAdFailedWithReason = com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_FAILED_WITH_REASON;
        aw.g(2110, 2200, (HashMap) k, loadAdFailedWithReason);
        com.ironsource.mediationsdk.adunit.b.b loadAdNoFill = com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_NO_FILL;
        aw.g(-1, 2213, (HashMap) k, loadAdNoFill);
        com.ironsource.mediationsdk.adunit.b.b showAd = com.ironsource.mediationsdk.adunit.b.b.SHOW_AD;
        aw.g(2100, 2201, (HashMap) k, showAd);
        com.ironsource.mediationsdk.adunit.b.b showAdFailed = com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_FAILED;
        aw.g(2111, 2203, (HashMap) k, showAdFailed);
        com.ironsource.mediationsdk.adunit.b.b adUnitCapped = com.ironsource.mediationsdk.adunit.b.b.AD_UNIT_CAPPED;
        aw.g(2303, -1, (HashMap) k, adUnitCapped);
        com.ironsource.mediationsdk.adunit.b.b collectToken = com.ironsource.mediationsdk.adunit.b.b.COLLECT_TOKEN;
        aw.g(2320, -1, (HashMap) k, collectToken);
        com.ironsource.mediationsdk.adunit.b.b collectTokensCompleted = com.ironsource.mediationsdk.adunit.b.b.COLLECT_TOKENS_COMPLETED;
        aw.g(2321, -1, (HashMap) k, collectTokensCompleted);
        com.ironsource.mediationsdk.adunit.b.b collectTokensFailed = com.ironsource.mediationsdk.adunit.b.b.COLLECT_TOKENS_FAILED;
        aw.g(2322, -1, (HashMap) k, collectTokensFailed);
        com.ironsource.mediationsdk.adunit.b.b instanceCollectToken = com.ironsource.mediationsdk.adunit.b.b.INSTANCE_COLLECT_TOKEN;
        aw.g(2020, -1, (HashMap) k, instanceCollectToken);
        com.ironsource.mediationsdk.adunit.b.b instanceCollectTokenSuccess = com.ironsource.mediationsdk.adunit.b.b.INSTANCE_COLLECT_TOKEN_SUCCESS;
        aw.g(2021, -1, (HashMap) k, instanceCollectTokenSuccess);
        com.ironsource.mediationsdk.adunit.b.b instanceCollectTokenFailed = com.ironsource.mediationsdk.adunit.b.b.INSTANCE_COLLECT_TOKEN_FAILED;
        aw.g(2022, -1, (HashMap) k, instanceCollectTokenFailed);
        com.ironsource.mediationsdk.adunit.b.b instanceCollectTokenTimedOut = com.ironsource.mediationsdk.adunit.b.b.INSTANCE_COLLECT_TOKEN_TIMED_OUT;
        aw.g(2023, -1, (HashMap) k, instanceCollectTokenTimedOut);
        com.ironsource.mediationsdk.adunit.b.b providerSettingsMissing = com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING;
        // Troubleshooting entries use one code for both origins, so they are sent whatever the
        // origin. 88001 and 88002 are the same in all four tables.
        aw.g(82040, 82040, (HashMap) k, providerSettingsMissing);
        com.ironsource.mediationsdk.adunit.b.b biddingDataMissing = com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_BIDDING_DATA_MISSING;
        aw.g(82041, 82041, (HashMap) k, biddingDataMissing);
        com.ironsource.mediationsdk.adunit.b.b unexpectedInitSuccess = com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS;
        aw.g(82050, 82050, (HashMap) k, unexpectedInitSuccess);
        com.ironsource.mediationsdk.adunit.b.b unexpectedInitFailed = com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_INIT_FAILED;
        aw.g(82051, 82051, (HashMap) k, unexpectedInitFailed);
        com.ironsource.mediationsdk.adunit.b.b unexpectedAuctionSuccess = com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS;
        aw.g(82060, 82060, (HashMap) k, unexpectedAuctionSuccess);
        com.ironsource.mediationsdk.adunit.b.b unexpectedAuctionFailed = com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED;
        aw.g(82061, 82061, (HashMap) k, unexpectedAuctionFailed);
        com.ironsource.mediationsdk.adunit.b.b unexpectedLoadSuccess = com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS;
        aw.g(82070, 82070, (HashMap) k, unexpectedLoadSuccess);
        com.ironsource.mediationsdk.adunit.b.b unexpectedLoadFailed = com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED;
        aw.g(82071, 82071, (HashMap) k, unexpectedLoadFailed);
        com.ironsource.mediationsdk.adunit.b.b unexpectedShowFailed = com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED;
        aw.g(82074, 82074, (HashMap) k, unexpectedShowFailed);
        com.ironsource.mediationsdk.adunit.b.b unexpectedClosed = com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_CLOSED;
        aw.g(82075, 82075, (HashMap) k, unexpectedClosed);
        com.ironsource.mediationsdk.adunit.b.b unexpectedTimeout = com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_TIMEOUT;
        aw.g(82073, 82073, (HashMap) k, unexpectedTimeout);
        com.ironsource.mediationsdk.adunit.b.b internalError = com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_INTERNAL_ERROR;
        aw.g(82072, 82072, (HashMap) k, internalError);
        com.ironsource.mediationsdk.adunit.b.b adapterRepositoryInternalError = com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR;
        aw.g(88001, 88001, (HashMap) k, adapterRepositoryInternalError);
        com.ironsource.mediationsdk.adunit.b.b auctionSuccessfulRecoveryError = com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR;
        aw.g(88002, 88002, (HashMap) k, auctionSuccessfulRecoveryError);
        com.ironsource.mediationsdk.adunit.b.b notificationError = com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_NOTIFICATION_ERROR;
        // Notification errors have only a mediation code; provider-origin instances drop them.
        k.put(notificationError, new a(82317, -1));

        // rewarded video event codes
        l = new HashMap<>();
        // Rewarded video uses its own codes, mostly in the 1xxx and 81xxx ranges. It adds events
        // the interstitial table lacks, such as AD_REWARDED, AD_VISIBLE, AD_STARTED, AD_ENDED,
        // SHOW_AD_CHANCE and the two availability changes.
        l.put(initStarted, new a(81312, -1));
        l.put(initEnded, new a(81313, -1));
        l.put(sessionCapped, new a(-1, 1401));
        l.put(placementCapped, new a(1400, -1));
        l.put(auctionRequest, new a(1300, -1));
        l.put(auctionSuccess, new a(1302, -1));
        l.put(auctionFailed, new a(1301, -1));
        l.put(auctionRequestWaterfall, new a(1310, -1));
        l.put(auctionResultWaterfall, new a(1311, -1));
        l.put(initSuccess, new a(-1, -1));
        aw.g(-1, -1, (HashMap) l, initFailed);
        l.put(com.ironsource.mediationsdk.adunit.b.b.AD_VISIBLE, new a(-1, 1206));
        l.put(adOpened, new a(-1, 1005));
        aw.g(-1, 1203, (HashMap) l, adClosed);
        aw.g(-1, 1204, (HashMap) l, com.ironsource.mediationsdk.adunit.b.b.AD_STARTED);
        l.put(com.ironsource.mediationsdk.adunit.b.b.AD_ENDED, new a(-1, 1205));
        aw.g(-1, 1006, (HashMap) l, adClicked);
        aw.g(-1, 1010, (HashMap) l, com.ironsource.mediationsdk.adunit.b.b.AD_REWARDED);
        // Availability changes carry both codes, e.g. the true case passes 1111 for mediation and
        // 1207 for provider.
        aw.g(1111, 1207, (HashMap) l, com.ironsource.mediationsdk.adunit.b.b.AD_AVAILABILITY_CHANGED_TRUE);
        l.put(com.ironsource.mediationsdk.adunit.b.b.AD_AVAILABILITY_CHANGED_FALSE, new a(1112, 1208));
        l.put(loadAd, new a(1000, 1001));
        aw.g(1003, 1002, (HashMap) l, loadAdSuccess);
        l.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_FAILED, new a(-1, 1200));
        l.put(loadAdFailedWithReason, new a(1220, 1212));
        l.put(loadAdNoFill, new a(-1, 1213));
        aw.g(1100, 1201, (HashMap) l, showAd);
        l.put(com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_CHANCE, new a(-1, 1209));
        l.put(showAdFailed, new a(1113, 1202));
        l.put(adUnitCapped, new a(1303, -1));
        l.put(collectToken, new a(1320, -1));
        l.put(collectTokensCompleted, new a(1321, -1));
        l.put(collectTokensFailed, new a(1322, -1));
        l.put(instanceCollectToken, new a(1020, -1));
        // Instance token results use the same code for both origins (1021, 1022, 1023), while
        // INSTANCE_COLLECT_TOKEN itself is mediation-only (1020, -1).
        l.put(instanceCollectTokenSuccess, new a(1021, 1021));
        l.put(instanceCollectTokenFailed, new a(1022, 1022));
        l.put(instanceCollectTokenTimedOut, new a(1023, 1023));
        l.put(providerSettingsMissing, new a(81040, 81040));
        l.put(biddingDataMissing, new a(81041, 81041));
        l.put(unexpectedInitSuccess, new a(81050, 81050));
        l.put(unexpectedInitFailed, new a(81051, 81051));
        l.put(unexpectedAuctionSuccess, new a(81060, 81060));
        l.put(unexpectedAuctionFailed, new a(81061, 81061));
        l.put(unexpectedLoadSuccess, new a(81070, 81070));
        l.put(unexpectedLoadFailed, new a(81071, 81071));
        l.put(unexpectedShowFailed, new a(81074, 81074));
        l.put(unexpectedTimeout, new a(81073, 81073));
        aw.g(81075, 81075, (HashMap) l, unexpectedClosed);
        l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_LOAD_FAILED, new a(81001, 81001));
        l.put(internalError, new a(81072, 81072));
        aw.g(88001, 88001, (HashMap) l, adapterRepositoryInternalError);
        l.put(auctionSuccessfulRecoveryError, new a(88002, 88002));
        l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOTING_WATERFALL_OVERHEAD, new a(81318, 81318));
        aw.g(81317, -1, (HashMap) l, notificationError);
        l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_AD_EXPIRED, new a(81323, 81323));

        // banner event codes
        m = new HashMap<>();
        // Banner has no SESSION_CAPPED entry, so that event is never sent for banners. It adds
        // reload, destroy, skip-reload, left-application and screen events.
        m.put(initStarted, new a(83312, -1));
        m.put(initEnded, new a(83313, -1));
        m.put(placementCapped, new a(3400, -1));
        m.put(auctionRequest, new a(3500, -1));
        m.put(auctionSuccess, new a(3502, -1));
        m.put(auctionFailed, new a(3501, -1));
        m.put(auctionRequestWaterfall, new a(3510, -1));
        m.put(auctionResultWaterfall, new a(3511, -1));
        m.put(initSuccess, new a(-1, -1));
        m.put(initFailed, new a(-1, -1));
        m.put(adOpened, new a(3119, 3009));
        m.put(adClicked, new a(3112, 3008));
        aw.g(3001, 3002, (HashMap) m, loadAd);
        // Reload events get codes separate from load events, e.g. RELOAD_AD gives 3011 for
        // mediation and 3012 for provider, against the 3001 and 3002 passed for LOAD_AD.
        m.put(com.ironsource.mediationsdk.adunit.b.b.RELOAD_AD, new a(3011, 3012));
        aw.g(3110, 3005, (HashMap) m, loadAdSuccess);
        m.put(com.ironsource.mediationsdk.adunit.b.b.RELOAD_AD_SUCCESS, new a(3116, 3015));
        aw.g(3111, 3300, (HashMap) m, loadAdFailedWithReason);
        m.put(com.ironsource.mediationsdk.adunit.b.b.RELOAD_AD_FAILED_WITH_REASON, new a(3201, 3301));
        aw.g(-1, 3306, (HashMap) m, loadAdNoFill);
        m.put(com.ironsource.mediationsdk.adunit.b.b.RELOAD_AD_NO_FILL, new a(-1, 3307));
        m.put(adUnitCapped, new a(3506, -1));
        m.put(collectToken, new a(3520, -1));
        m.put(collectTokensCompleted, new a(3521, -1));
        m.put(collectTokensFailed, new a(3522, -1));
        m.put(instanceCollectToken, new a(3020, -1));
        m.put(instanceCollectTokenSuccess, new a(3021, 3021));
        m.put(instanceCollectTokenFailed, new a(3022, 3022));
        aw.g(3023, 3023, (HashMap) m, instanceCollectTokenTimedOut);
        // Kept in a local so the native ad table can reuse the same key.
        com.ironsource.mediationsdk.adunit.b.b destroyAd = com.ironsource.mediationsdk.adunit.b.b.DESTROY_AD;
        aw.g(3100, 3305, (HashMap) m, destroyAd);
        aw.g(3200, -1, (HashMap) m, com.ironsource.mediationsdk.adunit.b.b.SKIP_RELOAD_AD);
        aw.g(3115, 3304, (HashMap) m, com.ironsource.mediationsdk.adunit.b.b.AD_LEFT_APPLICATION);
        aw.g(3113, 3302, (HashMap) m, com.ironsource.mediationsdk.adunit.b.b.AD_PRESENT_SCREEN);
        m.put(com.ironsource.mediationsdk.adunit.b.b.AD_DISMISS_SCREEN, new a(3114, 3303));
        m.put(providerSettingsMissing, new a(83040, 83040));
        m.put(biddingDataMissing, new a(83041, 83041));
        m.put(unexpectedInitSuccess, new a(83050, 83050));
        m.put(unexpectedInitFailed, new a(83051, 83051));
        m.put(unexpectedAuctionSuccess, new a(83060, 83060));
        m.put(unexpectedAuctionFailed, new a(83061, 83061));
        m.put(unexpectedLoadSuccess, new a(83070, 83070));
        aw.g(83071, 83071, (HashMap) m, unexpectedLoadFailed);
        aw.g(83074, 83074, (HashMap) m, com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_RELOAD_SUCCESS);
        m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_RELOAD_FAILED, new a(83075, 83075));
        aw.g(83073, 83073, (HashMap) m, unexpectedTimeout);
        // Kept in a local so the native ad table can reuse the same key.
        com.ironsource.mediationsdk.adunit.b.b unexpectedOpened = com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_OPENED;
        m.put(unexpectedOpened, new a(83076, 83076));
        m.put(internalError, new a(83072, 83072));
        m.put(adapterRepositoryInternalError, new a(88001, 88001));
        m.put(auctionSuccessfulRecoveryError, new a(88002, 88002));
        m.put(notificationError, new a(83317, -1));

        // native ad event codes
        n = new HashMap<>();
        // Native ad uses codes in the 4xxx and 84xxx ranges. Like banner, it has no SESSION_CAPPED
        // entry, and unlike banner it has no reload, skip-reload or screen entries.
        n.put(initStarted, new a(84312, -1));
        n.put(initEnded, new a(84313, -1));
        n.put(placementCapped, new a(4400, -1));
        n.put(auctionRequest, new a(4500, -1));
        n.put(auctionSuccess, new a(4502, -1));
        n.put(auctionFailed, new a(4501, -1));
        n.put(auctionRequestWaterfall, new a(4510, -1));
        n.put(auctionResultWaterfall, new a(4511, -1));
        n.put(initSuccess, new a(-1, -1));
        n.put(initFailed, new a(-1, -1));
        n.put(adOpened, new a(4119, 4009));
        n.put(adClicked, new a(4112, 4008));
        n.put(loadAd, new a(4001, 4002));
        n.put(loadAdSuccess, new a(4110, 4005));
        n.put(loadAdFailedWithReason, new a(4111, 4300));
        n.put(loadAdNoFill, new a(-1, 4306));
        n.put(adUnitCapped, new a(4506, -1));
        n.put(collectToken, new a(4520, -1));
        n.put(collectTokensCompleted, new a(4521, -1));
        n.put(collectTokensFailed, new a(4522, -1));
        n.put(instanceCollectToken, new a(4020, -1));
        n.put(instanceCollectTokenSuccess, new a(4021, 4021));
        n.put(instanceCollectTokenFailed, new a(4022, 4022));
        n.put(instanceCollectTokenTimedOut, new a(4023, 4023));
        n.put(destroyAd, new a(4100, 4305));
        n.put(providerSettingsMissing, new a(84040, 84040));
        n.put(biddingDataMissing, new a(84041, 84041));
        n.put(unexpectedInitSuccess, new a(84050, 84050));
        n.put(unexpectedInitFailed, new a(84051, 84051));
        n.put(unexpectedAuctionSuccess, new a(84060, 84060));
        n.put(unexpectedAuctionFailed, new a(84061, 84061));
        n.put(unexpectedLoadSuccess, new a(84070, 84070));
        n.put(unexpectedLoadFailed, new a(84071, 84071));
        n.put(unexpectedTimeout, new a(84073, 84073));
        n.put(unexpectedOpened, new a(84076, 84076));
        n.put(internalError, new a(84072, 84072));
        n.put(adapterRepositoryInternalError, new a(88001, 88001));
        n.put(auctionSuccessfulRecoveryError, new a(88002, 88002));
        n.put(notificationError, new a(84317, -1));

        // Helpers are created last, after j and all four tables are set, so anything they read
        // from this instance while being built is already in place.
        b_3 = new g(this);
        c = new h(this);
        d_3 = new i(this);
        e_3 = new e(this);
        f = new com.ironsource.mediationsdk.adunit.b.a(this);
        g = new j(this);
    }

    // event codes for the mediation and the provider origin; -1 means the event is not reported
    public static final class a {
        /**
         * Code used when the origin is MEDIATION; -1 suppresses the event.
         */
        public final int a;
        /**
         * Code used for any other origin; -1 suppresses the event.
         */
        public final int b_3;

        public a(int mediationCode, int providerCode) {
            this.a = mediationCode;
            this.b_3 = providerCode;
        }

        /**
         * Example: an entry new a(1000, 1001) yields 1000 for MEDIATION, and 1001 for PROVIDER or
         * null.
         */
        public final int a(b origin) {
            return b.MEDIATION.equals(origin) ? a : b_3;
        }
    }

    /**
     * Sends one event if the ad unit and origin map it to a code other than -1. Example: a
     * rewarded video instance with PROVIDER origin given LOAD_AD finds new a(1000, 1001) in l and
     * sends code 1001. The same instance with MEDIATION origin given SESSION_CAPPED finds a(-1,
     * 1401), gets -1 and sends nothing.
     */
    public final void a(com.ironsource.mediationsdk.adunit.b.b event, Map<String, Object> data, long time) {

        // Stays -1 when no branch matches: an ad unit without a table, an event absent from its
        // table, or a lookup that throws.
        int eventCode = -1;

        try {
            // containsKey is checked before get so that a missing event falls through to -1
            // instead of calling a on null.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(h) && k.containsKey(event)) {
                eventCode = k.get(event).a(i_3);
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(h) && l.containsKey(event)) {
                eventCode = l.get(event).a(i_3);
            } else if (IronSource.AD_UNIT.BANNER.equals(h) && m.containsKey(event)) {
                eventCode = m.get(event).a(i_3);
            } else if (IronSource.AD_UNIT.NATIVE_AD.equals(h) && n.containsKey(event)) {
                eventCode = n.get(event).a(i_3);
            }
        } catch (Exception e) {
            // Lookup failures are only printed; the code remains -1 and the event is dropped
            // below.
            e.printStackTrace();
        }

        // Events with no code end here, before any data is gathered from the provider.
        if (-1 == eventCode) {
            return;
        }

        // Data goes into a fresh map, so neither source map is changed. Provider data goes in
        // first and caller data second, so on a duplicate key the caller's value wins.
        Map<String, Object> eventData = new HashMap<>();
        if (null != a) {
            eventData.putAll(a.a(event));
        }
        // Null or empty caller data adds nothing.
        if (null != data && !data.isEmpty()) {
            eventData.putAll(data);
        }

        // The merged map becomes a JSONObject, wrapped with the event code and the caller's time,
        // which passes through unchanged.
        com.ironsource.environment.c.a eventObject = new com.ironsource.environment.c.a(eventCode, time, new JSONObject(eventData));
        // Hands the event to the sink picked in the constructor.
        j.a(eventObject);

    }

    /**
     * Tables keyed by event: k for interstitial, l for rewarded video, m for banner and n for
     * native ad. All are final and filled once in the constructor; a(event, data, time) reads only
     * the one matching h.
     */
    public final Map<com.ironsource.mediationsdk.adunit.b.b, a> k;
    public final Map<com.ironsource.mediationsdk.adunit.b.b, a> l;
    public final Map<com.ironsource.mediationsdk.adunit.b.b, a> m;
    public final Map<com.ironsource.mediationsdk.adunit.b.b, a> n;


}
