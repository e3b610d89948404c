/* Stand-in for IronSource demand-only (outside code, not served as a jar): an error; 1158 is an interstitial's no fill, 1058 a rewarded video's. */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
