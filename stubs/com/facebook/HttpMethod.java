/* Stand-in for the Facebook SDK's HttpMethod (outside code, not served as a jar). */
package com.facebook;

public enum HttpMethod {
    GET
}
