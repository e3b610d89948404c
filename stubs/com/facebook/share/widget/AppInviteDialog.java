/*
 * Stand-in for the Facebook SDK's AppInviteDialog (outside code, not served as a jar): opens
 * Facebook's invite screen with the app link.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {
    public static final int REQUEST_CODE = 64213;

    public static boolean canShow() {
        return true;
    }

    public static void show(Activity activity, AppInviteContent content) {
        Intent invite = new Intent("com.facebook.share.APP_INVITE")
                .putExtra("applink_url", content.getApplinkUrl())
                .putExtra("preview_image_url", content.getPreviewImageUrl());
        activity.startActivityForResult(invite, REQUEST_CODE);
    }
}
