/* Stand-in for Chartboost Mediation (outside code, not served as a jar): the banner view: load runs the auction, answered on the main thread; a tap on a loaded
 * banner is a click. */
package com.chartboost.heliumsdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;

import java.util.HashMap;
import java.util.Map;

public class HeliumBannerAd extends FrameLayout {
    public enum HeliumBannerSize { STANDARD }

    private final String placementName;
    private final HeliumBannerAdListener listener;
    private boolean loaded;

    /**
     * The size argument is ignored here, unlike Chartboost Mediation, which sizes the banner from
     * it.
     */
    public HeliumBannerAd(Context context, String placementName, HeliumBannerSize size, HeliumBannerAdListener listener) {
        super(context);
        this.placementName = placementName;
        this.listener = listener;
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (loaded) {
                    HeliumBannerAd.this.listener.onAdClicked(HeliumBannerAd.this.placementName);
                }
            }
        });
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    Map<String, String> bid = HeliumAuction.run(placementName);
                    loaded = true;
                    listener.onAdCached(placementName, bid.get("auction-id"), bid, null);
                } catch (ChartboostMediationAdException e) {
                    loaded = false;
                    listener.onAdCached(placementName, "", new HashMap<String, String>(), e);
                }
            }
        });
    }

    public void destroy() {
        loaded = false;
    }
}
