/* Stand-in for Google Play services' Continuation (outside code, not served as a jar). */
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
