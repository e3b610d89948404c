/* Stand-in for the Facebook SDK's FacebookException (outside code, not served as a jar). */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
