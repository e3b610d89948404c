package com.facebook.appevents.a;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The game's way into the ads: it creates the platforms and the adapters under the game's keys,
 * passes the game's calls to them on the UI thread, and the activity's lifecycle to all of them.
 */
public class AdUtils {
    /**
     * Set by init; every runOnUiThread call below uses it, so init must run before any other
     * method.
     */
    public static Activity activity;
    /**
     * Platform adapters, keyed by the game's platform number; initAdPlatform writes this map on
     * the UI thread.
     */
    private static final Map<Integer, AdPlatformAdapter> platforms = new HashMap<>();
    /**
     * Ad adapters, keyed by the game's adapter key; a second createAdAdapter with the same key
     * replaces the first here, and later calls and lifecycle events then reach only the new
     * adapter.
     */
    private static final Map<String, AdAdapter> adapters = new HashMap<>();

    /** At start. */
    public static void init(Activity theActivity) {
        activity = theActivity;
    }

    public static AdPlatformAdapter getAdPlatformAdapter(int platform) {
        return platforms.get(platform);
    }

    /** Starts a platform with the game's id list; extra is a platform's own setting (AdMob's bid server url). */
    public static void initAdPlatform(final int platform, final String idList, final String extra) {
        // Tasks posted with runOnUiThread from another thread run in posting order, so a platform
        // initialised before createAdAdapter is already in the map when that adapter looks it up.
        runOnUiThread(new Runnable() {
            public void run() {
                // AdPlatformAdapter.create picks the concrete class from the platform number.
                AdPlatformAdapter adapter = AdPlatformAdapter.create(platform);
                adapter.init(activity, platform, idList, extra);
                platforms.put(platform, adapter);
            }
        });
    }

    /** Creates the adapter of an ad type under the game's key, and hands it to its platform. */
    public static void createAdAdapter(final String adapterKey, final String adId, final int adType) {
        runOnUiThread(new Runnable() {
            public void run() {
                AdAdapter adapter = AdAdapter.create(adType);
                adapter.init(activity, adapterKey, adId, adType);
                adapters.put(adapterKey, adapter);
                // The adapter is handed to the platform that serves its ad type; if that platform
                // has not been initialised yet, the adapter is still stored under its key but
                // never added to any platform.
                AdPlatformAdapter platform = platforms.get(AdPlatformAdapter.getAdPlatformForAdType(adType));
                if (platform != null) {
                    platform.addAdAdapter(adId, adapter);
                }
            }
        });
    }

    private static void runOnUiThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    /**
     * One action on an adapter, which call runs on the UI thread after the key lookup.
     */
    private interface Call {
        void on(AdAdapter adapter);
    }

    /**
     * An unknown key does nothing; the lookup happens on the UI thread at run time, so an adapter
     * created by an earlier posted createAdAdapter is found.
     */
    private static void call(final String adapterKey, final Call call) {
        runOnUiThread(new Runnable() {
            public void run() {
                AdAdapter adapter = adapters.get(adapterKey);
                if (adapter != null) {
                    call.on(adapter);
                }
            }
        });
    }

    /**
     * Bid calls reach only adapters that implement IAdBidding; for any other adapter they do
     * nothing and return nothing to the game.
     */
    private static void bid(String adapterKey, final Call call) {
        call(adapterKey, new Call() {
            public void on(AdAdapter adapter) {
                if (adapter instanceof IAdBidding) {
                    call.on(adapter);
                }
            }
        });
    }

    public static void preload(String adapterKey) {
        call(adapterKey, new Call() {
            public void on(AdAdapter adapter) {
                adapter.preload();
            }
        });
    }

    public static void show(String adapterKey) {
        call(adapterKey, new Call() {
            public void on(AdAdapter adapter) {
                adapter.show();
            }
        });
    }

    public static void showWithAlpha(String adapterKey, final float alpha) {
        call(adapterKey, new Call() {
            public void on(AdAdapter adapter) {
                adapter.showWithAlpha(alpha);
            }
        });
    }

    public static void hide(String adapterKey) {
        call(adapterKey, new Call() {
            public void on(AdAdapter adapter) {
                adapter.hide();
            }
        });
    }

    public static void showBanner(String adapterKey) {
        call(adapterKey, new Call() {
            public void on(AdAdapter adapter) {
                adapter.showBanner();
            }
        });
    }

    public static void hideBanner(String adapterKey) {
        call(adapterKey, new Call() {
            public void on(AdAdapter adapter) {
                adapter.hideBanner();
            }
        });
    }

    public static void nativeAdShow(String adapterKey) {
        call(adapterKey, new Call() {
            public void on(AdAdapter adapter) {
                adapter.nativeAdShow();
            }
        });
    }

    public static void nativeAdClicked(String adapterKey) {
        call(adapterKey, new Call() {
            public void on(AdAdapter adapter) {
                adapter.nativeAdClicked();
            }
        });
    }

    public static void nativeAdChoiceClicked(String adapterKey) {
        call(adapterKey, new Call() {
            public void on(AdAdapter adapter) {
                adapter.nativeAdChoiceClicked();
            }
        });
    }

    public static void nativeAdClosed(String adapterKey) {
        call(adapterKey, new Call() {
            public void on(AdAdapter adapter) {
                adapter.nativeAdClosed();
            }
        });
    }

    /**
     * Unlike the posted calls, this reads the map on the caller's thread and returns at once; an
     * unknown key gives an empty string.
     */
    public static String getNativeAdContentJson(String adapterKey) {
        AdAdapter adapter = adapters.get(adapterKey);
        return adapter == null ? "" : adapter.getNativeAdContentJson();
    }

    /**
     * An unknown key gives 0.
     */
    public static int getAdType(String adapterKey) {
        AdAdapter adapter = adapters.get(adapterKey);
        return adapter == null ? 0 : adapter.getAdType();
    }

    public static void bidQueryPrice(String adapterKey) {
        bid(adapterKey, new Call() {
            public void on(AdAdapter adapter) {
                ((IAdBidding) adapter).bidQueryPrice();
            }
        });
    }

    public static void notifyWin(String adapterKey, final float price) {
        bid(adapterKey, new Call() {
            public void on(AdAdapter adapter) {
                ((IAdBidding) adapter).notifyWin(price);
            }
        });
    }

    public static void notifyLoss(String adapterKey, final float price) {
        bid(adapterKey, new Call() {
            public void on(AdAdapter adapter) {
                ((IAdBidding) adapter).notifyLoss(price);
            }
        });
    }

    public static void destructCallback(String adapterKey) {
        bid(adapterKey, new Call() {
            public void on(AdAdapter adapter) {
                ((IAdBidding) adapter).destructCallback();
            }
        });
    }

    /**
     * Returns a copy of the adapters, so the lifecycle loops below do not iterate the live map.
     */
    private static List<AdAdapter> everyAdapter() {
        return new ArrayList<>(adapters.values());
    }

    public static void onResume() {
        // Platforms get each lifecycle event before the adapters do.
        for (AdPlatformAdapter p : platforms.values()) p.onResume();
        for (AdAdapter a : everyAdapter()) a.onResume();
    }

    public static void onPause() {
        for (AdPlatformAdapter p : platforms.values()) p.onPause();
        for (AdAdapter a : everyAdapter()) a.onPause();
    }

    public static void onStart() {
        for (AdPlatformAdapter p : platforms.values()) p.onStart();
        for (AdAdapter a : everyAdapter()) a.onStart();
    }

    public static void onStop() {
        for (AdPlatformAdapter p : platforms.values()) p.onStop();
        for (AdAdapter a : everyAdapter()) a.onStop();
    }

    public static void onDestroy() {
        for (AdPlatformAdapter p : platforms.values()) p.onDestroy();
        for (AdAdapter a : everyAdapter()) a.onDestroy();
    }

    /** True when a platform or an adapter took the back press. */
    public static boolean onBackPressed() {
        boolean taken = false;
        // The non-short-circuit |= makes sure every platform and every adapter is asked, even
        // after one of them has taken the press.
        for (AdPlatformAdapter p : platforms.values()) taken |= p.onBackPressed();
        for (AdAdapter a : everyAdapter()) taken |= a.onBackPressed();
        return taken;
    }
}
