/*
 * Adapter for a native ad type that is not served: preload always reports the load error "Discard
 * ad type". Every native hook is empty, and getNatvieAdContentJson returns an empty string. The
 * nested NativeAdView stores its click listener so that code can fire it through onClick.
 */
package com.facebook.appevents.a.adapter.facebook;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.appevents.a.adapter.AdAdapter;

public class AdAdapterNativeFacebook extends AdAdapter {

    private static void log(String method, String msg) {
        StringBuilder infoBuilder = new StringBuilder();
        infoBuilder.append("AdAdapterNativeFacebook ").append(method).append(" ").append(msg);
    }

    public class NativeAdView extends View {
        private OnClickListener mClickListener;

        public NativeAdView(Context context) {
            super(context);
        }

        public NativeAdView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public NativeAdView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void setOnClickListener(final OnClickListener l) {
            // getParent() must be non-null, so a listener can only be set once the view is
            // attached. The parent is asked not to intercept touches.
            getParent().requestDisallowInterceptTouchEvent(true);
            mClickListener = l;
            super.setOnClickListener(l);
        }

        /**
         * Lets code trigger the stored listener without a touch; nothing happens if no listener
         * was set.
         */
        public void onClick() {
            if (mClickListener != null) {
                mClickListener.onClick(this);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The default handling still runs, but returning false reports the event as not
            // consumed.
            super.onTouchEvent(event);
            return false;
        }
    }

    @Override
    public void preload() {
        // Each preload fails immediately, so the load cycle ends at once for this type.
        onSdkAdLoadError("Discard ad type");
    }

    @Override
    public void nativeAdShow() {
    }

    @Override
    public String getNatvieAdContentJson() {
        String infoJson = "";
        return infoJson;
    }

    @Override
    public void nativeAdClicked() {
    }

    @Override
    public void nativeAdClosed() {
    }

    @Override
    public void nativeAdChoiceClicked() {
    }
}
