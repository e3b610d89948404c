/*
 * Stand-in for the Facebook SDK's ShareDialog (outside code, not served as a jar). Facebook's
 * share screen is not rebuilt: showing opens it for a result with the link, and its result,
 * forwarded to the callback manager, reports the post ("post_id"), a cancel or an error.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public enum Mode { AUTOMATIC }

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<?> contentType) {
        return contentType == ShareLinkContent.class;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        ((CallbackManager.Impl) callbackManager).registerCallback(CallbackManager.Impl.SHARE_REQUEST_CODE,
                new CallbackManager.ResultHandler() {
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode != Activity.RESULT_OK) {
                            callback.onCancel();
                        } else if (data == null || data.getStringExtra("post_id") == null) {
                            callback.onError(new FacebookException("share failed"));
                        } else {
                            callback.onSuccess(new Sharer.Result(data.getStringExtra("post_id")));
                        }
                    }
                });
    }

    public void show(ShareLinkContent content, Mode mode) {
        Intent share = new Intent("com.facebook.share.SHARE")
                .putExtra("link", String.valueOf(content.getContentUrl()))
                .putExtra("mode", mode.name());
        activity.startActivityForResult(share, CallbackManager.Impl.SHARE_REQUEST_CODE);
    }
}
