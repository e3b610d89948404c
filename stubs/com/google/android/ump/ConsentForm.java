/* Stand-in for the User Messaging Platform's ConsentForm (outside code, not served as a jar). */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
