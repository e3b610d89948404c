/* Stand-in for the Smaato SDK (outside code, not served as a jar): banner errors. */
package com.smaato.sdk.banner.widget;

public enum BannerError { NO_AD_AVAILABLE, INVALID_REQUEST }
