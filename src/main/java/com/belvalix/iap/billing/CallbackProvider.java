/*
 * Lets callers register and unregister callbacks of type T; both methods mark their argument as
 * non-null.
 */
package com.belvalix.iap.billing;

import androidx.annotation.NonNull;

public interface CallbackProvider<T> {
    void addCallback(@NonNull T callback);

    void removeCallback(@NonNull T callback);
}
