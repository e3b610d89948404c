/*
 * Stand-in for Play Billing's ProxyBillingActivity (outside code, not served as a jar): opens the
 * store's purchase screen (BUY_INTENT) and broadcasts its result as PURCHASES_UPDATED.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    private static final int REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), REQUEST_CODE, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException | RuntimeException e) {
            report(6, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            int code = data == null ? (resultCode == RESULT_OK ? 6 : 1) : data.getIntExtra("RESPONSE_CODE", resultCode == RESULT_OK ? 6 : 1);
            report(code, data);
        }
    }

    private void report(int code, Intent data) {
        Intent updated = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName());
        if (data != null && data.getExtras() != null) {
            updated.putExtras(data.getExtras());
        }
        updated.putExtra("RESPONSE_CODE", code);
        sendBroadcast(updated);
        finish();
    }
}
