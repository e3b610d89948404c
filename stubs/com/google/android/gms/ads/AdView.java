/* Stand-in for Google Mobile Ads (outside code, not served as a jar): the banner view. A load that fills shows the ad and counts its paid impression; a tap on the
 * view is a click that opens the ad's page, and the user's return from it closes it. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener listener = new AdListener() {};
    private OnPaidEventListener paidListener;
    private ResponseInfo responseInfo;
    private boolean loaded;
    private AdValue value;

    public AdView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (loaded) {
                    listener.onAdClicked();
                    listener.onAdOpened();
                    standin.AdScreen.open(new standin.AdScreen.Viewer() {
                        public void clicked() {}

                        public void closed() {
                            listener.onAdClosed();
                        }
                    });
                }
            }
        });
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize size) {}

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        paidListener = onPaidEventListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(final AdRequest request) {
        FullScreenAd.answer(new Runnable() {
            public void run() {
                LoadAdError error = request.load(adUnitId);
                responseInfo = new ResponseInfo(adUnitId, error == null);
                loaded = error == null;
                value = request.value(adUnitId);
                if (error != null) {
                    listener.onAdFailedToLoad(error);
                } else {
                    listener.onAdLoaded();
                    if (isAttachedToWindow()) {
                        impression();
                    }
                }
            }
        });
    }

    /** A loaded banner on screen makes an impression, paid with the ad's value. */
    private void impression() {
        listener.onAdImpression();
        if (paidListener != null) {
            paidListener.onPaidEvent(value);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            impression();
        }
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {
        loaded = false;
    }
}
