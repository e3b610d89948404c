/* Stand-in for the Facebook SDK's LoggingBehavior (outside code, not served as a jar). */
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
