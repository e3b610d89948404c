/* Stand-in for the Pangle SDK (outside code, not served as a jar): banners: the view shows the ad, a tap on it is a click. */
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.PAGAd;

public class PAGBannerAd extends PAGAd {
    private final FrameLayout view;
    private PAGBannerAdInteractionListener listener;

    private PAGBannerAd(String slotId, Context context) {
        super(slotId);
        view = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (listener != null && markShown()) {
                    listener.onAdShowed();
                }
            }
        };
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
    }

    /**
     * Answers the listener before loadAd returns, unlike Pangle, which calls back only after its
     * network load.
     */
    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        String error = loadError(slotId);
        if (error != null) {
            listener.onError(20001, error);
        } else {
            listener.onAdLoaded(new PAGBannerAd(slotId, com.bytedance.sdk.openadsdk.api.init.PAGSdk.getContext()));
        }
    }

    public View getBannerView() {
        return view;
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    public void destroy() {
        listener = null;
    }
}
