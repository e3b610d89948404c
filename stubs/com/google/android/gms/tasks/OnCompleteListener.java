/* Stand-in for Google Play services' OnCompleteListener (outside code, not served as a jar). */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
