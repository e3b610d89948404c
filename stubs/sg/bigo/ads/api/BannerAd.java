/* Stand-in for the Bigo Ads SDK (outside code, not served as a jar): banners: the view shows the ad, a tap on it is a click. */
package sg.bigo.ads.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class BannerAd extends Ad {
    private View view;

    private BannerAd(String slotId) {
        super(slotId);
    }

    public static void load(String slotId, AdLoadListener<BannerAd> listener) {
        Ad.load(slotId, BannerAd::new, listener);
    }

    public View adView(Context context) {
        if (view == null) {
            view = new FrameLayout(context);
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }
            });
        }
        return view;
    }
}
