/* Stand-in for the Smaato SDK (outside code, not served as a jar): banner reload intervals. */
package com.smaato.sdk.banner.ad;

public enum AutoReloadInterval { DISABLED }
