/*
 * Holds ResultListener, whose callback receives a CallbackResult that may be null.
 */
package androidx;

import androidx.annotation.Nullable;

public interface Callbacks {

    public interface ResultListener {
        void onResult(@Nullable CallbackResult result);
    }
}
