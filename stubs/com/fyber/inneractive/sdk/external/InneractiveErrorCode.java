/* Stand-in for the Fyber Marketplace SDK (outside code, not served as a jar): request errors. */
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode { NO_FILL, SDK_NOT_INITIALIZED }
