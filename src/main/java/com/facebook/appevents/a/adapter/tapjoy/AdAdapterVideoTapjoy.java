/*
 * Wraps one Tapjoy placement named by placementName. init sets the starting state from
 * AdAdapterTapjoy.isInited and fetches the platform adapter for id 8. It then creates the
 * placement with that adapter as listener, so load, failure and dismiss events arrive there. The
 * video listener here only marks the reward and pauses the game. preload requests content. isReady
 * and show both need the placement to exist and report content both available and ready. Without
 * the platform adapter, placement stays null and the ad never becomes ready.
 */
package com.facebook.appevents.a.adapter.tapjoy;

import android.app.Activity;

import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.cyvebex.tool.Tool;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

public class AdAdapterVideoTapjoy extends AdAdapter {
    TJPlacement placement = null;
    AdAdapterTapjoy tapjoyAdapter = null;

    @Override
    public void init(Activity activity, String int_name, String placementName, int int_adType) {
        super.init(activity, int_name, placementName, int_adType);
        // Before the connect succeeds, the state is Initing; AdAdapterTapjoy later calls setinited
        // on this adapter.
        if (AdAdapterTapjoy.isInited) {//直接可加载
            state = State.Inited;
        } else {//非初始化加载状态
            state = State.Initing;
        }
        AdPlatformAdapter temp = AdUtils.getAdPlatformAdapter(8);

        if (temp != null) {
            AdAdapterTapjoy temp2 = (AdAdapterTapjoy) temp;
            if (temp2 != null) {

                Tool.log_v("TJPlacement", "createtapjoy:" + placementName);
                tapjoyAdapter = temp2;
                // The platform adapter is the placement listener, so content and dismiss callbacks
                // go there and are matched back by placement name.
                placement = Tapjoy.getPlacement(placementName, temp2);
                placement.setVideoListener(new TJPlacementVideoListener() {
                    @Override
                    public void onVideoStart(TJPlacement tjPlacement) {
                        Tool.log_v("TJPlacement", "id:" + tjPlacement.getName() + "onVideoStart");
                    }

                    @Override
                    public void onVideoError(TJPlacement tjPlacement, String s) {
                        Tool.log_v("TJPlacement", "id:" + tjPlacement.getName() + "onVideoError:" + s);
                    }

                    @Override
                    public void onVideoComplete(TJPlacement tjPlacement) {
                        Tool.log_v("TJPlacement", "id:" + tjPlacement.getName() + "onVideoComplete");
                        // Sets the shared flag so the following dismissal reports a reward rather
                        // than a close.
                        AdAdapterTapjoy.isAdRewardGot = true;
                        // The game is paused here on completion, not when the video starts.
                        onPauseGameByAd();
                    }

                });
            }
        }


    }

    @Override
    public void preload() {
        if (placement != null) {
            // Only sends the request; onContentReady in AdAdapterTapjoy reports the load.
            placement.requestContent();
        }
    }
    // AdAdapterTapjoy 需要等待网页retrieved 内容

    @Override
    public boolean isReady() {
        // Logged only when a placement exists.
        if (placement != null) {
            Tool.log_v("TJPlacement", "state:" + state + ",isContentAvailable():" + placement.isContentAvailable() + ",isContentReady:" + placement.isContentReady());
        }

        // A null placement gives false; otherwise both SDK checks must pass on top of the base
        // check.
        return super.isReady() && placement != null && placement.isContentAvailable() && placement.isContentReady();
    }

    @Override
    public void show() {
        // Checks isInited() and the same SDK conditions as isReady, without calling isReady
        // itself.
        if (isInited() && placement != null && placement.isContentAvailable() && placement.isContentReady()) {
            onSdkAdShowing();
            placement.showContent();;
        } else {
            //!!意外情况没关闭，关闭
            onSdkAdClosed();
        }
    }
}
