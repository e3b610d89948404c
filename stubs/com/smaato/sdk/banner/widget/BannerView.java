/* Stand-in for the Smaato SDK (outside code, not served as a jar): the banner view. Once the SDK started, a usable ad space fills; a tap on a loaded banner is
 * a click. */
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.core.SmaatoSdk;

public class BannerView extends FrameLayout {
    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError bannerError);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }

    private EventListener listener;
    private boolean loaded;

    public BannerView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (loaded && listener != null) {
                    listener.onAdClicked(BannerView.this);
                }
            }
        });
    }

    public void setAutoReloadInterval(AutoReloadInterval interval) {}

    public void setEventListener(EventListener eventListener) {
        listener = eventListener;
    }

    public void loadAd(String adSpaceId, BannerAdSize size) {
        if (SmaatoSdk.getPublisherId() == null) {
            loaded = false;
            listener.onAdFailedToLoad(this, BannerError.INVALID_REQUEST);
        } else if (!standin.AdScreen.fills(adSpaceId)) {
            loaded = false;
            listener.onAdFailedToLoad(this, BannerError.NO_AD_AVAILABLE);
        } else {
            // The load answers inside this call and reports an impression at once, even while the
            // view is off screen; the Smaato SDK loads asynchronously and reports an impression
            // when the banner is viewed.
            loaded = true;
            listener.onAdLoaded(this);
            listener.onAdImpression(this);
        }
    }

    public void destroy() {
        loaded = false;
    }
}
