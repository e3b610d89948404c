/*
 * Only logs the dismissal. It adds the error's message when one was reported; a null error adds
 * nothing.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** Told when the privacy options form is dismissed. */
public final class PrivacyFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public void onConsentFormDismissed(FormError error) {
        AppUtils.log("privacy options form dismissed" + (error == null ? "" : ": " + error.getMessage()));
    }
}
